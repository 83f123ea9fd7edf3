/*
 * Bank-card checkout. It shows the price and description of the package passed as PackageData and
 * runs the same 15-minute countdown as the other checkout. Pressing pay opens BankPayActivity with
 * that package. When BankPayActivity returns RESULT_OK this screen finishes too; any other result
 * leaves it open. isTimeOut, set when the countdown ends, blocks the pay button.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.ComboEntity;
import com.cytaza.globalspeed.util.CountDownTimerUtils;

/**
 * 业务模块：银行卡支付
 */
public class PayBankActivity extends BaseSecondActivity {

    //套餐信息
    private ComboEntity.RecordsBean packageData;
    //套餐金额
    private TextView amountTextView;
    //套餐描述
    private TextView packageDescTextView;
    //支付
    private TextView payTextView;
    //  倒计时的类
    private CountDownTimerUtils mCountTimer;
    //倒计时显示
    private TextView timeTextView;
    //是否倒计时结束
    private boolean isTimeOut=false;

    /**
     * 支付成功后的页面返回
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only RESULT_OK closes the checkout. Backing out of BankPayActivity returns here with the
        // countdown still running.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    });

    @Override
    protected void initViews() {
        amountTextView =findViewById(R.id.tv_amount);
        timeTextView =findViewById(R.id.tv_time);
        payTextView =findViewById(R.id.tv_pay);
        packageDescTextView = findViewById(R.id.tv_package_desc);
        // Requires the PackageData extra, because the next lines call its getters without a null
        // check.
        packageData = (ComboEntity.RecordsBean)getIntent().getSerializableExtra("PackageData");
        //当前金额
        amountTextView.setText(String.valueOf(packageData.getSalePrice()));
        //套餐描述
        packageDescTextView.setText(packageData.getSaleText());
        //支付超时时间
        startTimer(1000 * 60 * 15);
        //支付跳转
        payTextView.setOnClickListener(view -> {
            // After the countdown ends, a tap only shows a toast.
            if(isTimeOut){
                Toast.makeText(PayBankActivity.this, "订单超时未支付请重新下单", Toast.LENGTH_SHORT).show();
                return;
            }
            startPay();
        });
    }

    /**
     * 开始支付
     */
    private void startPay(){
        // Passes the same package on. Launching through launcher is what lets its result close
        // this screen.
        Intent intent = new Intent(this, BankPayActivity.class);
        intent.putExtra("PackageData", packageData);
        launcher.launch(intent);
    }



    /**
     * 支付倒计时
     * @param millisInFuture
     */
    private void startTimer(int millisInFuture) {
        // Same countdown logic as the other checkout: an existing timer is cancelled and restarted
        // with the new length rather than duplicated.
        if (mCountTimer == null) {
            mCountTimer = new CountDownTimerUtils(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timeTextView != null) {
                        // Example: 599000 ms left gives 599 s, so mm is 9 and ss is 59, shown as
                        // "9 : 59".
                        long totalSecond = millisUntilFinished / 1000;
                        int mm = (int) (Math.floor(totalSecond / 60));
                        int ss = (int) (totalSecond - mm * 60);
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
                    isTimeOut=true;
                    // Nulling the timer lets onDestroy skip it and lets a later startTimer build a
                    // fresh one.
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
        // Stops a countdown that is still running when the screen is destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_bank;
    }

    @Override
    protected String getTitleText() {
        return "收银台";
    }
}
