/*
 * Logs a user in by mobile number and verification code. The code button validates the number,
 * disables itself and requests a code, and a successful request starts a 60-second countdown that
 * re-enables it. The login button checks the number, a six-character code and the ticked agreement
 * box. On the first login it then calls baiduChannel to fetch a channel value; otherwise it goes
 * straight to login with "0". A successful login stores the LoginEntity under the "login" key,
 * posts a sticky LOGIN_SUCCESS intent and closes the screen.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.BaseActivity;
import com.cytaza.globalspeed.MyApplication;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.ChannelEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.util.CountDownTimerUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.StringUtils;
import com.cytaza.globalspeed.util.SysIDUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 描述：手机号登录
 */
public class LoginActivity extends BaseActivity {

    private ImageView selectImageView;
    private EditText phoneEditText, codeEditText;
    private TextView codeTextView, loginTextView, agreementTextView;
    /**
     * Agreement checkbox state. It starts unticked, so login is refused until the user taps the
     * tick image.
     */
    private boolean isSelect = false;
    /**
     * Null whenever no countdown is running; onFinish resets it to null so the next code request
     * builds a new timer.
     */
    private CountDownTimerUtils mCountTimer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phoneEditText = findViewById(R.id.et_phone_number);
        codeEditText = findViewById(R.id.et_verify_code);
        codeTextView = findViewById(R.id.tv_code);
        loginTextView = findViewById(R.id.tv_login);
        selectImageView = findViewById(R.id.iv_select);
        agreementTextView = findViewById(R.id.tv_agreement);
        initListener();
        setAgreementTextView();
        // Full-screen, with transparent status and navigation bars and dark icons on both.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//设置状态栏黑色字体
                .navigationBarColor(R.color.color_transparent)
                .navigationBarDarkIcon(true)
                .fullScreen(true)
                .init();
    }

    private void initListener() {
        codeTextView.setOnClickListener(v -> getCode());
        // Checks run in this order, and each failure toasts and returns before any request: empty
        // number, number format, empty code, code length, agreement box. For example, a code of
        // "12345" fails the length check.
        loginTextView.setOnClickListener(v -> {
            String phoneNumber = phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.checkMobile(phoneNumber)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            String code = codeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (code.length() != 6) {
                Toast.makeText(this, "验证码格式错误", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isSelect) {
                Toast.makeText(this, "请阅读并同意《用户协议》与《隐私政策》", Toast.LENGTH_SHORT).show();
                return;
            }
            // 首次登录先获取渠道
            boolean isFirst = SPUtil.getBoolean(this, "first_channel_login", true);
            if (isFirst) {
                // baiduChannel calls login itself from its success and fail callbacks.
                baiduChannel();
            } else {
                // 调用登录接口
                login("0");
            }
        });
        selectImageView.setOnClickListener(v -> {
            if (isSelect) {
                isSelect = false;
                selectImageView.setImageResource(R.drawable.ic_unselected);
            } else {
                isSelect = true;
                selectImageView.setImageResource(R.drawable.ic_selected);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Repeats the login handler's two number checks so no code is requested for an invalid
        // number.
        String phoneNumber = phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.checkMobile(phoneNumber)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request so repeated taps cannot ask for more codes. It is re-enabled
        // on error or fail, or by onFinish once the countdown ends.
        codeTextView.setEnabled(false);
        NetWorkUtils.getVerCode(phoneNumber, new BaseObserver<String>(this, true) {

            @Override
            public void onSuccess(String object) {
                hideLoading();
                // 60 * 1000 = 60000 ms, counted down in 1000 ms steps. During that time the button
                // stays disabled and shows the seconds left.
                startTimer(60 * 1000);
                Timber.e("getCode  success");
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                codeTextView.setEnabled(true);
                Timber.e("getCode  error");
            }

            @Override
            public void onFail(BaseResponse<String> response) {
                hideLoading();
                codeTextView.setEnabled(true);
                Timber.e("getCode  fail");
            }
        });
    }

    /**
     * 百度首次调接口
     */
    private void baiduChannel() {
        JsonObject jsonObject = new JsonObject();
        // Sends the Android release version as "ua".
        jsonObject.addProperty("ua", Build.VERSION.RELEASE);
        NetWorkUtils.baiduChannel(jsonObject, new BaseObserver<ChannelEntity>(this) {
            @Override
            public void onSuccess(ChannelEntity object) {
                // The first-login flag is cleared only here, so a channel request that fails is
                // tried again on the next login.
                SPUtil.putBoolean(LoginActivity.this, "first_channel_login", false);
                login(object.getChannel());
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<ChannelEntity> response) {
                // Falls back to channel "0" and leaves the flag set.
                login("0");
            }
        });
    }

    private void login(String channel) {
        // source is always 2; channel is either the value returned to baiduChannel or "0".
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phoneEditText.getText().toString().trim());//手机号
        params.addProperty("verifyCode", codeEditText.getText().toString().trim());//验证码
        params.addProperty("equipmentNo", SysIDUtil.getDeviceId(this));//设备唯一标识
        params.addProperty("brand", SysIDUtil.getPhoneModel());//手机型号
        params.addProperty("source", 2);
        params.addProperty("channel", channel);
        NetWorkUtils.login(params, new BaseObserver<LoginEntity>(this, false) {
            @Override
            public void onSuccess(LoginEntity object) {
                // HelpActivity reads this same "login" key to decide whether a user is signed in.
                SPUtil.setObject(getApplicationContext(), "login", object);
                Intent intent = new Intent();
                intent.setAction("LOGIN_SUCCESS");
                // Posted sticky, so a subscriber that registers after this activity finishes still
                // receives the latest LOGIN_SUCCESS intent.
                EventBus.getDefault().postSticky(intent);
                // Uses the application context because this activity finishes right after showing
                // the toast.
                Toast.makeText(MyApplication.getApplication().getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
                // Drops the clickable agreement text and its movement method before the activity
                // finishes.
                agreementTextView.setText("");
                agreementTextView.setMovementMethod(null);
                finish();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<LoginEntity> response) {

            }
        });
    }

    /**
     * 获取会员相关信息
     */
    private void getVipInfo() {
        // Expects a LoginEntity already stored under "login". It copies the VIP end time and both
        // statuses onto it, writes it back under the same key and closes the screen.
        NetWorkUtils.getVipInfo(new JsonObject(), new BaseObserver<VIPEntity>(this) {

            @Override
            public void onSuccess(VIPEntity object) {
                LoginEntity entity = (LoginEntity) SPUtil.getObject(LoginActivity.this, "login");
                entity.setVipEndTime(object.getVipEndTime());
                entity.setCurrentUserStatus(object.getVipStatus());
                entity.setStatus(object.getStatus());
                SPUtil.setObject(LoginActivity.this, "login", entity);
                finish();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<VIPEntity> response) {

            }
        });
    }

    // 设置协议文字
    private void setAgreementTextView() {
        // Span ranges come from indexOf on the composed text, so each title must appear once in
        // it. With these strings, the user agreement covers characters 5 up to 11 and the privacy
        // policy 12 up to 18, end exclusive.
        String userAgreement = "《用户协议》";
        String privacyAgreement = "《隐私政策》";
        String text1 = "登录即同意" + userAgreement + "与" + privacyAgreement + "本注册账号适用于其它设备登录加速器";

        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(text1);
        sBuilder.setSpan(new ClickableSpan() {//设置点击操作
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));//设置字体颜色
                ds.setUnderlineText(false);//去除下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                // The two spans differ only in the "type" extra they pass: 1 here and 2 from the
                // privacy link.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }, text1.indexOf(userAgreement), text1.indexOf(userAgreement) + userAgreement.length(), 0);

        sBuilder.setSpan(new ClickableSpan() {//设置点击操作
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));//设置字体颜色
                ds.setUnderlineText(false);//去除下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        }, text1.indexOf(privacyAgreement), text1.indexOf(privacyAgreement) + privacyAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setText(sBuilder);
        //去掉点击时文字的背景高亮色
        agreementTextView.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * 开始倒计时
     */
    private void startTimer(int millis) {
        // The first call creates and starts a timer. A call while one is running cancels it, sets
        // the new duration and starts it again from the full length.
        if (mCountTimer == null) {
            mCountTimer = new CountDownTimerUtils(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (codeTextView != null) {
                        codeTextView.setText(millisUntilFinished / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the button label and enables the button, then nulls the field so
                    // startTimer creates a fresh timer next time.
                    cancel();
                    codeTextView.setText(R.string.login_get_code_text);
                    codeTextView.setEnabled(true);
                    mCountTimer = null;
                }
            };
            mCountTimer.start();
        } else {
            //重新计时
            mCountTimer.cancel();
            mCountTimer.setMillisInFuture(millis);
            mCountTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update this activity's views after it is
        // destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }
}
