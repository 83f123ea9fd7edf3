/*
 * A notice dialog with an image button and a close icon. The image button runs the caller's
 * callback and then closes; the close icon only closes. show() dims the background and makes the
 * window background transparent.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

/**
 * 私有IP上线
 */
public class PrivateIPOnlineDialog extends AlertDialog {


    private PrivateIPOnlineDialog.OnClickListener mOnClickListener;

    public PrivateIPOnlineDialog(@NonNull Context context, PrivateIPOnlineDialog.OnClickListener onClickListener) {
        super(context);
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setCancelable is never called, so the default applies: back presses and outside taps
        // close the dialog without running the callback.
        setContentView(R.layout.dialog_private_ip_online);

        ImageView ivButton = findViewById(R.id.iv_button);
        ImageView mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(view -> {
            dismiss();
        });
        ivButton.setOnClickListener(view -> {
            // The callback runs before dismiss; a null listener throws when the image button is
            // tapped.
            mOnClickListener.onClick();
            dismiss();
        });

    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Replaces all window flags with FLAG_DIM_BEHIND rather than adding it to them.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 定义回调接口
    public interface OnClickListener {
        void onClick();
    }
}
