/*
 * A payment confirmation that can't be cancelled, showing text supplied by the caller. Agree calls
 * the listener's agree() and then closes; cancel and the close icon only close. show() makes the
 * window background transparent.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

/**
 * 支付
 */
public class PayDialog extends AlertDialog {
    private Context mContext;
    /**
     * Read only once in onCreate, and there is no setter, so the text is fixed for the life of the
     * dialog.
     */
    private String mContent;
    private OnAgreeListener mOnAgreeListener;

    public PayDialog(@NonNull Context context, String content, OnAgreeListener listener) {
        super(context);
        this.mContext = context;
        this.mContent = content;
        this.mOnAgreeListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pay);
        // Back presses and outside taps are ignored, so the user must choose a button.
        setCancelable(false);
        TextView mTvContent = findViewById(R.id.tv_content);
        // A null content shows as empty text, since TextView treats null as an empty string.
        mTvContent.setText(mContent);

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
        // The transparent window background lets the dialog_pay layout draw its own shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnAgreeListener {
        void agree();
    }
}
