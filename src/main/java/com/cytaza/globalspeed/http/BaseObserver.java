/*
 * Consumes a single BaseResponse. On code 200 the data goes to onSuccess; otherwise the message
 * text decides the reaction, and onFail then runs in every branch. Two token messages clear the
 * stored login and VPN data, broadcast a logout and restart login. Two other messages pass
 * silently, and any other message is toasted. The optional loading dialog opens on subscribe and
 * closes on error or completion.
 */
package com.cytaza.globalspeed.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytaza.globalspeed.popup.LoadingDialog;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.Utils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 自定义简单回调类
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    private Context context;
    private LoadingDialog mLoadingDialog;
    private boolean isShowLoading;


    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver(Context context, boolean isShowLoading) {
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
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            // token失效时清除登录信息并重新登录
            if (response.getMessage().equals("10021token已过期,请重新登录")
                    ||response.getMessage().equals("10020token为空")){
                // Local state is wiped and the logout event posted before login is started again
                // for the same context.
                logout();
                LoginTypeUtils.getInstance().login(context);
            }else if (response.getMessage().equals("请使用腾讯全链路加速")||response.getMessage().equals("配置名称不能为空")){

            } else {
                Toast.makeText(context.getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
            }
            onFail(response);
        }
    }


    /**
     * Clears the saved login object and the stored VPN account, password, gateway and line info,
     * and stops the countdown held in Utils. It then posts an intent with action LOGOUT_SUCCESS as
     * a sticky event, so EventBus subscribers that register later still receive it.
     */
    private void logout() {
        SPUtil.setObject(context, "login", null);
        SPUtil.putString(context, "vpn_account", "");
        SPUtil.putString(context, "vpn_password", "");
        SPUtil.putString(context, "vpn_gateway", "");
        SPUtil.putString(context, "speed_line_info", null);
        Utils.cancelCountdown();
        Intent intent = new Intent();
        intent.setAction("LOGOUT_SUCCESS");
        EventBus.getDefault().postSticky(intent);
    }

    @Override
    public void onError(Throwable e) {
        // Transport or parsing failures arrive here instead of onNext, so no code check runs. The
        // dialog is hidden first, and the subclass gets only the message text.
        hideLoading();
        Timber.e(e.getMessage());
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        // A successful stream ends here after onNext, so the dialog stays up while onSuccess or
        // onFail runs.
        hideLoading();
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(BaseResponse<T> response);

    public abstract void onError(String msg);

    /**
     * Keeps a single dialog: a new one is made only when none exists or the previous one was
     * dismissed. A null or empty msg falls back to the default text.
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
            // Reset so the next showLoading creates a new dialog rather than reusing a dismissed
            // one.
            mLoadingDialog = null;
        }
    }

    public boolean isLoadingShow() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

}
