/*
 * Checkout screen. It shows the price passed in the Intent, lets the user pick Alipay or WeChat
 * Pay, and runs a 15-minute countdown after which the pay button only shows a toast. The pay
 * button calls startPay, which picks aliPay or wxPay from mPayment. That method asks the server
 * for a payment order (productId from combo_id, plus region if given) and hands the reply to the
 * matching pay SDK. On the SDK's success code, updateVip fetches fresh VIP data, writes it into
 * the stored login object, then posts a sticky RECHARGE_SUCCESS Intent on EventBus.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.PayDialog;
import com.cytaza.globalspeed.util.CountDownTimerUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.paylib.alipay.AlipayUtils;
import com.cytaza.paylib.wxpay.WxPayEntity;
import com.cytaza.paylib.wxpay.WxPayUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务：收银台界面
 */
public class PayActivity extends BaseSecondActivity implements View.OnClickListener{

    private ImageView aliImg;
    private ImageView wxImg;

    /**
     * Only 1 and 2 are ever assigned. startPay does nothing for any other value.
     */
    private int mPayment=2;//1 微信 2 支付宝 默认为支付宝

    /**
     * WeChat API handle created in initViews. It is used for the install and support checks and to
     * send the pay request.
     */
    private IWXAPI mApi;

    private LinearLayout aliLayout;
    private LinearLayout wxLayout;

    private TextView amountTextView;

    //  倒计时的类
    private CountDownTimerUtils mCountTimer;

    private TextView timeTextView;

    private ImageView closeImageView;

    private TextView payTextView;

    //是否倒计时结束
    private boolean isTimeOut=false;

    /**
     * Optional region from the Intent. It is added to order requests only when it is non-null.
     */
    private String regionId;

    @Override
    protected void initViews() {
        amountTextView = findViewById(R.id.tv_amount);
        timeTextView = findViewById(R.id.tv_time);
        aliLayout = findViewById(R.id.ll_ali);
        wxLayout = findViewById(R.id.ll_wx);
        aliImg = findViewById(R.id.iv_ali);
        wxImg = findViewById(R.id.iv_wx);
        payTextView = findViewById(R.id.tv_pay);
        closeImageView = findViewById(R.id.iv_close);
        // salePrice is shown exactly as passed, with no formatting.
        amountTextView.setText(getIntent().getStringExtra("salePrice"));
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        regionId = getIntent().getStringExtra("regionId");
        // 15 minutes: 1000 ms × 60 × 15 = 900000 ms.
        startTimer(1000 * 60 * 15);
    }


    @Override
    protected void setListener() {
        super.setListener();
        closeImageView.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        payTextView.setOnClickListener(this);
    }


    /**
     * Starts a countdown that ticks every second. If a timer already exists, it is cancelled and
     * restarted with the new length instead of a second one being created.
     */
    private void startTimer(int millisInFuture) {
        if (mCountTimer == null) {
            mCountTimer = new CountDownTimerUtils(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timeTextView != null) {
                        // Example: 125000 ms left gives totalSecond 125, mm 2 and ss 5, which is
                        // shown as "2 : 05".
                        long totalSecond = millisUntilFinished / 1000;
                        int mm = (int) (Math.floor(totalSecond / 60));
                        int ss = (int) (totalSecond - mm * 60);
                        // Single-digit seconds get a leading zero.
                        if (ss < 10) {
                            timeTextView.setText(mm + " : 0" + ss);
                        } else {
                            timeTextView.setText(mm + " : " + ss);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                    timeTextView.setText("00:00");
                    // isTimeOut makes the pay button refuse payment. The timer is nulled so
                    // onDestroy skips it and a later startTimer builds a new one.
                    isTimeOut=true;
                    mCountTimer = null;
                    payTextView.setBackgroundResource(R.drawable.shape_bg_20_button_gray);
                }
            };
            mCountTimer.start();
        } else {
            mCountTimer.cancel();
            mCountTimer.setMillisInFuture(millisInFuture);
            mCountTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCountTimer is null once the countdown has finished, so only a running countdown is
        // cancelled here.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected String getTitleText() {
        return "收银台";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_ali:
                // Tapping the option that is already selected does nothing. Otherwise both icons
                // and mPayment switch together.
                if(1==mPayment){
                    wxImg.setImageResource(R.drawable.ic_unselected);
                    aliImg.setImageResource(R.drawable.ic_selected);
                    mPayment=2;
                }
                break;
            case R.id.ll_wx:
                if(2==mPayment){
                    wxImg.setImageResource(R.drawable.ic_selected);
                    aliImg.setImageResource(R.drawable.ic_unselected);
                    mPayment=1;
                }
                break;
            case R.id.tv_pay:
                // After the countdown ends, only a toast is shown and no order request is sent.
                if (isTimeOut){
                    Toast.makeText(PayActivity.this, "订单超时未支付请重新下单", Toast.LENGTH_SHORT).show();
                    return;
                }
                startPay();
                break;
        }

    }

    /**
     * 弹出支付提示框
     * @param money
     */
    private void payDialog(String money){
        // The dialog gets startPay as its confirm action.
        PayDialog dialog = new PayDialog(this, money, this::startPay);
        dialog.show();
    }

    /**
     * 按所选支付方式开始支付
     */
    private void startPay() {
        // The WeChat path stops only when both checks fail. If either one passes, wxPay runs.
        if (1==mPayment) {
            if(!isInstalledWechat() && !isSupportWechatPay()){
                Toast.makeText(PayActivity.this, "请安装最新版微信!", Toast.LENGTH_SHORT).show();
                return;
            }
            wxPay();
        } else if (2 == mPayment) {
            aliPay();
        }
    }

    /**
     * 检查是否安装微信
     * @return
     */
    private boolean isInstalledWechat() {
        return mApi.isWXAppInstalled();
    }

    /**
     * 检查是否支持微信支付
     * @return
     */
    private boolean isSupportWechatPay() {
        // 支持支付的最低微信SDK版本
        return mApi.getWXAppSupportAPI() >= 570425345;
    }


    /**
     * 支付宝支付V2
     */
    private void aliPay() {
        JsonObject object = new JsonObject();
        // combo_id defaults to 0 when the Intent lacks it.
        object.addProperty("productId", getIntent().getIntExtra("combo_id", 0));
        if (regionId != null){
            object.addProperty("region", regionId);
        }
        // The failure callbacks are empty, so a failed order request leaves the screen as it is
        // with no message.
        NetWorkUtils.aliPayNew(object, new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String payInfo) {
                // The server's order string goes straight to the Alipay SDK.
                aliPayResultHandle(payInfo);
            }

            @Override
            public void onFail(BaseResponse<String> response) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    /**
     * 支付宝签名测试
     */
    private void aliPaySign() {
        // Same flow as aliPay, but the order string comes from the sign-test request, which sends
        // no product or region.
        NetWorkUtils.testAlipaySign(new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String payInfo) {
                aliPayResultHandle(payInfo);
            }

            @Override
            public void onFail(BaseResponse<String> response) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    private void aliPayResultHandle(String payInfo) {
        // The listener clears itself on its first call, so the AlipayUtils singleton no longer
        // holds a listener pointing at this activity.
        AlipayUtils.getInstance().aliPayV2(PayActivity.this, payInfo, (message, code) -> {
            AlipayUtils.getInstance().setOnPayListener(null);
            // -1 失败 0 成功
            switch (code) {
                // Failure closes the checkout. Codes other than -1 and 0 fall through and keep the
                // screen open.
                case -1:
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    PayActivity.this.finish();
                    break;
                case 0:
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // updateVip only starts its request; finish() runs right after without waiting
                    // for it.
                    updateVip();
                    finish();
                    break;
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        JsonObject object = new JsonObject();
        // Same request body as aliPay.
        object.addProperty("productId", getIntent().getIntExtra("combo_id", 0));
        if (regionId != null){
            object.addProperty("region", regionId);
        }
        NetWorkUtils.wxPayNew(object, new BaseObserver<WxPayEntity>(this,true) {
            @Override
            public void onSuccess(WxPayEntity payInfo) {
                wxPayResultHandle(payInfo);
            }

            @Override
            public void onFail(BaseResponse<WxPayEntity> response) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void wxPayResultHandle(WxPayEntity payInfo) {
        // Builds the WeChat PayReq from the server's order data and registers a one-shot result
        // listener that clears itself the same way as the Alipay one.
        PayReq payReq = WxPayUtils.getInstance().getPayReq(payInfo, (message, code) -> {
            WxPayUtils.getInstance().setOnPayListener(null);
            // -2 取消 -1 失败 0 成功
            switch (code) {
                case -1:
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    PayActivity.this.finish();
                    break;
                case 0:
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    updateVip();
                    finish();
                    break;
                // Cancel only shows a toast and keeps the checkout open so the user can pay again.
                case -2:
                    Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // Sends the request to WeChat. The outcome comes back through the listener registered
        // above.
        mApi.sendReq(payReq);
    }

    /**
     * Posts the Intent as a sticky EventBus event, so sticky subscribers that register later still
     * receive it.
     */
    private void success() {
        Intent intent = new Intent();
        intent.setAction("RECHARGE_SUCCESS");
        EventBus.getDefault().postSticky(intent);
    }


    private void updateVip() {
            // Fetches VIP status with an empty request body.
            NetWorkUtils.getVipInfo(new JsonObject(), new BaseObserver<VIPEntity>(PayActivity.this) {
                @Override
                public void onSuccess(VIPEntity vipEntity) {
                    // Reads the cached login object, overwrites its VIP end time and status, sets
                    // isNewUser to 1, and saves it back under the same key. success() runs only
                    // after that write.
                    LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(PayActivity.this, "login");
                    loginEntity.setVipEndTime(vipEntity.getVipEndTime());
                    loginEntity.setCurrentUserStatus(vipEntity.getVipStatus());
                    loginEntity.setIsNewUser(1);
                    SPUtil.setObject(PayActivity.this,"login",loginEntity);
                    success();
                }

                // On failure neither the cache nor the event is updated.
                @Override
                public void onFail(BaseResponse<VIPEntity> response) {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
    }


}
