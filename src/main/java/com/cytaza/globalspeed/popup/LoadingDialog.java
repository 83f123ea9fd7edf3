/*
 * A loading overlay that can't be cancelled, with an animated indicator and an optional message.
 * The layout is inflated in the constructor, so setMessage and setIndicatorColor work before show.
 * The static show builds, labels and shows the dialog in one call, and it returns the dialog so
 * the caller can dismiss it later. The show and dismiss overrides start and stop the indicator's
 * fade animation.
 */
package com.cytaza.globalspeed.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cytaza.globalspeed.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    private AVLoadingIndicatorView mAviLoading;
    private TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
        // Inflating here instead of in onCreate makes the view fields ready right after
        // construction.
        initView();
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * The caller must keep the returned instance, because the user can't cancel the dialog and
     * only dismiss closes it.
     */
    public static LoadingDialog show(Context context, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next line, this blocks the back key and outside taps, so only dismiss
        // closes the loading overlay.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_loading);
        mAviLoading = findViewById(R.id.avi_loading);
        mTvMessage = findViewById(R.id.tv_message);
    }

    public void setMessage(String message) {
        // A null or empty message keeps the layout's default text.
        if (mTvMessage != null && !TextUtils.isEmpty(message)) {
            mTvMessage.setText(message);
        }
    }

    public void setIndicatorColor(int color) {
        if (mAviLoading != null) {
            mAviLoading.setIndicatorColor(color);
        }
    }

    @Override
    public void show() {
        super.show();
        if (mAviLoading != null) {
            mAviLoading.smoothToShow();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mAviLoading != null) {
            // The hide animation is started after the window has already been dismissed.
            mAviLoading.smoothToHide();
        }
    }
}
