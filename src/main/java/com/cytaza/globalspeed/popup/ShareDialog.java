/*
 * A bottom sheet with three share rows. Each row reports an int code to the listener and then
 * closes: 0, 1 and -1 in the order the rows are set up. The cancel button closes without calling
 * the listener.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

/**
 * 分享
 */
public class ShareDialog extends AlertDialog {

    OnShareTypeSelectListener mSelectListener;


    public ShareDialog(@NonNull Context context, OnShareTypeSelectListener selectListener) {
        // AlertDialog_PopupWindow is the same style as the sheet in GameServiceDialog; together
        // with show(), it gives the bottom-anchored popup look.
        super(context, R.style.AlertDialog_PopupWindow);
        this.mSelectListener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_share);

        findViewById(R.id.ll_wx_friend).setOnClickListener(view -> {
            // Code 0 comes from the ll_wx_friend row; the listener must switch on these exact
            // values.
            mSelectListener.onSelectListener(0);
            dismiss();
        });

        findViewById(R.id.ll_wx_circle).setOnClickListener(view -> {
            mSelectListener.onSelectListener(1);
            dismiss();
        });

        findViewById(R.id.ll_copy_link).setOnClickListener(view -> {
            // The ll_copy_link row reports -1, which sets it apart from the two non-negative
            // codes.
            mSelectListener.onSelectListener(-1);
            dismiss();
        });

        // Cancel, like a back press, closes without a listener call, so the caller gets no code in
        // that case.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Bottom gravity and full width with wrap-content height anchor the sheet to the bottom
        // edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    //分享回调
    public interface OnShareTypeSelectListener {
        void onSelectListener(int type);
    }
}
