/*
 * A logout confirmation that can't be cancelled. Agree runs the caller's listener and then closes;
 * cancel and the close icon only close. show() sets a transparent window background.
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
 * 注销
 */
public class LogoutDialog extends AlertDialog {

    OnAgreeListener mListener;

    public LogoutDialog(@NonNull Context context, OnAgreeListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_logout);
        // Back presses and taps outside don't close the dialog; only its buttons do.
        setCancelable(false);

        findViewById(R.id.tv_agree)
                .setOnClickListener(view -> {
                    // The listener runs before dismiss, and a null listener would throw on tap.
                    mListener.onAgreeListener();
                    dismiss();
                });

        findViewById(R.id.tv_cancel)
                .setOnClickListener(view -> {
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
        // The transparent window background lets the rounded shape of dialog_logout show instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface OnAgreeListener {
        void onAgreeListener();
    }
}
