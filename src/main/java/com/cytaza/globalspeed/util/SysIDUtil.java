/*
 * Device identification. It prefers the OAID held in DeviceManager, falls back to the Android id,
 * and also exposes the model name.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class SysIDUtil {

    /**
     * The OAID when the device gave one, else the Android id.
     */
    public static String getDeviceId(Context context) {
        String oaid = DeviceManager.getInstance().getOaid();
        // isEmpty treats null and empty alike, so an OAID that has not arrived yet leads to the
        // Android id.
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
