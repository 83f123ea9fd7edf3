/*
 * Consumes list-shaped responses. On code 200, onNext hands data.records and the default config
 * name to two onSuccess callbacks; otherwise it may toast the message and then calls onFail. A
 * loading dialog can open on subscribe and closes in onError or onComplete.
 */
package com.cytaza.globalspeed.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytaza.globalspeed.popup.LoadingDialog;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import timber.log.Timber;

/**
 * 自定义简单回调类
 */
public abstract class BaseListObserver<T> extends DisposableObserver<BaseListResponse<T>> {

    private Context context;
    private LoadingDialog mLoadingDialog;
    /**
     * Stays false unless the two-argument constructor sets it, so the one-argument form never
     * shows a dialog.
     */
    private boolean isShowLoading;


    public BaseListObserver(Context context) {
        this.context = context;
    }

    public BaseListObserver(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (context != null && isShowLoading) {
            showLoading();
        }
    }

    @Override
    public void onNext(BaseListResponse<T> response) {
        if (response.getCode() == 200) {
            // Both callbacks run on success, records first and then the default config name from
            // the same data, so subclasses must implement both.
            onSuccess(response.getData().records);
            onSuccess(response.data.getDefaultConfigName());
        } else {
            response.getMessage().equals("登录过期，请重新登录");
            // The toast is skipped only when the message is exactly "10020"; onFail runs either
            // way. context must be non-null here.
            if (!response.getMessage().equals("10020")) {
                Toast.makeText(context.getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
            }
            onFail(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Timber.e(e.getMessage());
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    public abstract void onSuccess(String t);

    public abstract void onSuccess(List<T> data);

    public abstract void onFail(BaseListResponse<T> response);

    public abstract void onError(String msg);

    /**
     * Keeps a single dialog: a new one is made only if none exists or the last one is no longer
     * showing. A null or empty msg uses the default text.
     */
    public void showLoading(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
                this.mLoadingDialog = LoadingDialog.show(context, msg);
            }
        } else {
            if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
                this.mLoadingDialog = LoadingDialog.show(context, "加载中...");
            }
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Cleared so that the next showLoading builds a fresh dialog.
            mLoadingDialog = null;
        }
    }

    public boolean isLoadingShow() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

}
