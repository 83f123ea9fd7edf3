/*
 * Starts the app process. It stores itself in a static for getApplication, configures the
 * verification, ad, analytics and OAID SDKs, and watches every activity's lifecycle. The is_agree
 * flag decides what starts: verification setup and the Umeng pre-init always run, while the ad
 * SDK, the full Umeng init and the OAID helper start only after consent. The lifecycle callbacks
 * stamp each saved state with a flag and a time, log them back on recreation, and switch the
 * listed login-authorization activities to dark status-bar icons.
 */
package com.cytaza.globalspeed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.anythink.core.api.ATSDK;
import com.cytaza.globalspeed.util.OAIDHelper;
import com.cytaza.globalspeed.util.SPUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.commonsdk.UMConfigure;

import timber.log.Timber;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {


    private static MyApplication mApplication;



    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;




        // getProcessName exists only from API 28, so the per-process WebView suffix is applied
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                // 非主进程时给 webview 目录增加进程名后缀，以避免目录冲突
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // is_agree defaults to false. On a fresh install every consent-gated step below is skipped
        // until the value is saved as true and onCreate runs again in a new process.
        boolean  is_agree=SPUtil.getBoolean(this,"is_agree",false);
        // The verification SDK's collection authorization follows the same consent value as the
        // gated SDKs below.
        JCollectionAuth.setAuth(getApplicationContext(), is_agree);

        // 初始化前关闭获取地理位置权限
        JVerificationInterface.setLocationEanable(getApplicationContext(), false);

        //关闭debug日志
        JVerificationInterface.setDebugMode(false);

        // 初始化认证
        JVerificationInterface.init(this);

        //不采集
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        if (is_agree){
            //广告SDK，只在用户同意隐私政策之后才初始化SDK
            ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
            ATSDK.start();
            ATSDK.setNetworkLogDebug(false);
        }


        //umeng
        UMConfigure.setLogEnabled(false);
        //友盟预初始化SDK
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "xkbox");

        if (is_agree){
           //umeng
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xkbox", UMConfigure.DEVICE_TYPE_PHONE, "");
        }





        // Registering here delivers callbacks for every activity in this process, including the
        // SDK login screens matched in onActivityCreated.
        registerActivityLifecycleCallbacks(this);

        if (is_agree){
            //oaid
            new OAIDHelper().init(this);
        }

    }

    public static MyApplication getApplication() {
        return mApplication;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        Timber.e("savedInstanceState=" +savedInstanceState);
        // saveStateKey is true only in bundles written by onActivitySaveInstanceState, so this
        // branch marks a recreation and logs when that state was saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saveStateKey",false)){
            Long localTime = savedInstanceState.getLong("localTime");
            Timber.e("localTime --> "+localTime);

        }


        // The activities are matched by simple class name alone, so these login-authorization
        // screens get dark status-bar icons without this code referencing their classes.
        if (("GenLoginAuthActivity".equals(activity.getClass().getSimpleName())||
                ("CtLoginActivity".equals(activity.getClass().getSimpleName()))||
                ("LoginAuthActivity".equals(activity.getClass().getSimpleName())))){
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  WindowInsetsControllerCompat windowInsetsController =
                          WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
                  windowInsetsController.setAppearanceLightStatusBars(true);
            }


        }




    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.e("myapp onActivityStopped  " );
        if (activity instanceof MainActivity) {
            Timber.d("Destroyed  :MainActivity stop");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Every activity's saved state receives these two keys, which onActivityCreated reads back
        // when the activity is recreated.
        outState.putBoolean("saveStateKey", true);
        outState.putLong("localTime", System.currentTimeMillis());

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.e("myapp onActivityDestroyed  " );
        Timber.e("onActivityDestroyed time=" + System.currentTimeMillis());
        if (activity instanceof MainActivity) {
            Timber.d("Destroyed  :MainActivity已经销毁");
        }
    }
}
