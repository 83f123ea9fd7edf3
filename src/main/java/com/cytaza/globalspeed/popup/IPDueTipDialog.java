/*
 * A confirmation dialog that can't be cancelled. The confirm button runs the caller's callback and
 * then closes the dialog, while the cancel and close buttons only close it. show() dims what is
 * behind and makes the window background transparent so only the layout's own shape is drawn.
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

public class IPDueTipDialog extends AlertDialog {

    private OnClickListener onClickListener;

    public IPDueTipDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ip_due_tip);
        // Back presses and taps outside don't close it, so only the three buttons can end the
        // dialog.
        setCancelable(false);

        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // The callback runs before dismiss; a null listener throws here when confirm is
            // tapped.
            onClickListener.onClick();
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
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
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone rather
        // than adding it.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 定义回调接口
    public interface OnClickListener {
        void onClick();
    }
}
