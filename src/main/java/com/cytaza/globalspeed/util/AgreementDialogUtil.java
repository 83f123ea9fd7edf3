package com.cytaza.globalspeed.util;

import android.content.Context;

public class AgreementDialogUtil {

    public static void showDialog(Context context) {
    }
}
