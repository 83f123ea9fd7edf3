/*
 * Provides a single static entry point to the privacy consent dialog, supplying the work to run
 * once the user agrees.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;

import com.cytaza.globalspeed.popup.AgreementDialog;
import com.umeng.commonsdk.UMConfigure;

public class AgreementDialogUtil {

    /**
     * Shows the privacy consent. Agreeing stores is_agree, reports the grant to Umeng and fetches
     * the ad configuration; refusing ends the app in AgreementDialog.
     */
    public static void showDialog(Context context) {
        new AgreementDialog(context, () -> {
            // The flag is stored first, so it is already set when the Umeng call and the ad fetch
            // run.
            SPUtil.putBoolean(context, "is_agree", true);
            UMConfigure.submitPolicyGrantResult(context, true);
            new AdsCommUtils(context).getAdscomm();
        }).show();
    }
}
