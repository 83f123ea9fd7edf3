/*
 * A confirmation that can't be cancelled, for cancelling a subscription. Agree calls the
 * listener's agree() and then closes; cancel and the close icon only close. show() makes the
 * window background transparent.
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
 * 取消订阅
 */
public class SubscribeCancelDialog extends AlertDialog {

    private Context mContext;
    private OnAgreeListener mOnAgreeListener;

    public SubscribeCancelDialog(@NonNull Context context, OnAgreeListener listener) {
        super(context);
        this.mContext = context;
        this.mOnAgreeListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_sub_cancel);
        // Back presses and outside taps are ignored, so closing always goes through one of the
        // three buttons.
        setCancelable(false);

        findViewById(R.id.tv_agree)
                .setOnClickListener(view -> {
                    // agree() runs before dismiss; a null listener would throw when agree is
                    // tapped.
                    mOnAgreeListener.agree();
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
        // The transparent window background lets the dialog_sub_cancel layout draw its own rounded
        // shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnAgreeListener {
        void agree();
    }

}
