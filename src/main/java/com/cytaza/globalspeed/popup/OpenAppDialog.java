/*
 * A cancelable notice dialog whose agree button and close icon both just close it; no callback is
 * given. show() makes the window background transparent.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

/**
 * 开服
 */
public class OpenAppDialog extends AlertDialog {

    private Context mContext;

    public OpenAppDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_open_app);
        // Being cancelable, back presses and outside taps close it as well.
        setCancelable(true);

        findViewById(R.id.tv_agree)
                .setOnClickListener(view -> {
                    // Agree does the same thing as the close icon: it only dismisses.
                    dismiss();
                });


        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // The transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
