/*
 * Gets the OAID, VAID and AAID device identifiers from the mdid SDK and stores them in
 * DeviceManager. The constructor loads the native library. getDeviceIds sets up the certificate
 * once from a PEM asset, sets a 5-second timeout, calls InitSdk with this object as listener and
 * branches on the returned code. onSupport gets results either directly, with a fresh
 * IdSupplierImpl for the failure codes, or asynchronously from the SDK for the delayed code.
 * isCertInit persists between calls.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OAIDHelper implements IIdentifierListener {
    public static final String TAG = "OAIDHelper";
    /**
     * Asset read by loadPemFromAssetFile and passed to InitCert.
     */
    public static final String ASSET_FILE_NAME_CERT = "com.cytaza.globalspeed.cert.pem";
    /**
     * Compared with the SDK's own version code in the constructor; a mismatch only logs a warning.
     */
    public static final int HELPER_VERSION_CODE = 20230202;

    /**
     * Becomes true only when InitCert returns true. After a failure it stays false, so the next
     * getDeviceIds call tries the certificate again.
     */
    private boolean isCertInit = false;
    public boolean isSDKLogOn = true; // 是否打开 SDK 日志

    public OAIDHelper() {
        // The native library must be loaded before any MdidSdkHelper call; if it is missing,
        // loadLibrary throws from the constructor.
        System.loadLibrary("msaoaidsec");
        if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }
    }

    public void init(Context context) {
        getDeviceIds(context, true, true, true);
    }

    public void getDeviceIds(Context cxt, boolean isOAID, boolean isVAID, boolean isAAID) {
        int errCode;
        if (!isCertInit) {
            // Only Error is caught, such as linkage errors from the SDK; in that case isCertInit
            // keeps its false value.
            try {
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);//设置oaid sdk全局超时时间限制
        } catch (Error e) {
            e.printStackTrace();
        }


        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isOAID, isVAID, isAAID, this);
        } catch (Error e) {
            // If InitSdk throws an Error, errCode is set to 0. No branch below matches 0, so it
            // ends in the unknown-code warning.
            errCode = 0;
            e.printStackTrace();
        }

        // For the failure codes, this fresh supplier goes to onSupport so DeviceManager is still
        // written with whatever values it reports.
        IdSupplier idSupplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            // With this code, onSupport is called later by the SDK through the listener passed to
            // InitSdk.
            Log.i(TAG, "result delay (async)");
            //结果会通过下面 OnSupport 异步返回
        } else if (errCode == 1008610) {
            //获取成功(同步返回)
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // A null supplier returns before DeviceManager is touched, so previously stored IDs
        // remain.
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        boolean isSupported = idSupplier.isSupported();
        boolean isLimited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();

        // The IDs are stored whatever isSupported and isLimited say; those two flags are only
        // logged.
        DeviceManager.getInstance().setOaid(oaid);
        DeviceManager.getInstance().setVaid(vaid);
        DeviceManager.getInstance().setAaid(aaid);

        String msg = "support: " + (isSupported ? "true" : "false") + "\n" +
                "limit: " + (isLimited ? "true" : "false") + "\n" +
                "OAID: " + oaid + "\n" +
                "VAID: " + vaid + "\n" +
                "AAID: " + aaid + "\n";
        Log.d(TAG, "onSupport: ids: \n" + msg);
    }

    /**
     * 读取assets下文本文件
     */
    public static String loadPemFromAssetFile(Context cxt, String assetName) {
        try {
            InputStream in = cxt.getAssets().open(assetName);
            // BufferedReader将字符输入流，缓冲到内存，提高读取效率
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            StringBuilder builder = new StringBuilder();
            // A '\n' follows every line, so the result ends with a newline even if the asset does
            // not. On IOException the method returns "".
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

}
