/*
 * Asks whether a subscription is running once the views are found, then sets the status line and
 * the cancel button to match. Cancelling goes through a confirmation dialog whose callback calls
 * unsubscribe. On success the screen switches to the not-subscribed state locally, without loading
 * again.
 */
package com.cytaza.globalspeed.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.SubscribeCancelDialog;

/**
 * The user's bank-card subscription, and its cancellation.
 */
public class SubscribeManagerActivity extends BaseSecondActivity {

    private TextView mTvStatus;
    private TextView mTvCancel;

    @Override
    protected void initViews() {
        mTvStatus = findViewById(R.id.tv_status);
        mTvCancel = findViewById(R.id.tv_cancel);
        // load is called after both views are found, since its success callback writes to them.
        load();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The tap itself sends nothing; the request goes out when the dialog runs this callback.
        mTvCancel.setOnClickListener(v -> new SubscribeCancelDialog(this, this::unsubscribe).show());
    }

    private void load() {
        NetWorkUtils.isSubscriptioning(new BaseObserver<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean subscribed) {
                // Boolean.TRUE.equals treats a null body as not subscribed instead of throwing on
                // unboxing.
                boolean running = Boolean.TRUE.equals(subscribed);
                mTvStatus.setText(running ? "您已开通银行卡连续包月" : "您当前没有订阅");
                mTvCancel.setVisibility(running ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(BaseResponse<Boolean> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void unsubscribe() {
        NetWorkUtils.unsubscribe(new BaseObserver<String[]>(this, true) {
            @Override
            public void onSuccess(String[] data) {
                Toast.makeText(getBaseContext(), "已取消订阅", Toast.LENGTH_SHORT).show();
                // Uses the same text that load shows for the not-subscribed case.
                mTvStatus.setText("您当前没有订阅");
                mTvCancel.setVisibility(View.GONE);
            }

            @Override
            public void onFail(BaseResponse<String[]> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_subscribe_manager;
    }

    @Override
    protected String getTitleText() {
        return "订阅管理";
    }
}
