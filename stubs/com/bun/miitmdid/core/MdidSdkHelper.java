/*
 * Stand-in for the MSA OAID SDK (not served by any registry). The device does not support OAID:
 * InitSdk answers that code, on which the caller hands an unsupported supplier to its onSupport.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230202;

    /** InitSdk's answer: the device does not support OAID. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Passes any non-empty text, while the MSA SDK checks the certificate itself.
     */
    public static boolean InitCert(Context context, String pem) {
        return pem != null && !pem.isEmpty();
    }

    public static void setGlobalTimeout(long timeout) {
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
