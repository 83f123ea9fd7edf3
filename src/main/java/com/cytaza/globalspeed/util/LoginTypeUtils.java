/*
 * Runs a one-tap phone-number login through the JVerification SDK and falls back to LoginActivity
 * when that path is unavailable. login debounces taps, then either opens the SDK auth page through
 * onceLogin or starts LoginActivity. onceLogin registers the page layout with setUIConfig, then
 * calls loginAuth, and runOnUiThread moves the result onto the main thread. A success token goes
 * through baiduChannel on the first channel login, or straight to pushToken with channel "0".
 * pushToken sends the token and device details to quickLogin, saves the LoginEntity and posts a
 * sticky LOGIN_SUCCESS intent on EventBus.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.LoginActivity;
import com.cytaza.globalspeed.entity.ChannelEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginTypeUtils {

    /**
     * Time in milliseconds of the last login call that was let through. It starts at 0, so the
     * first call always passes the 2-second check.
     */
    private long firstClick;

    private static LoginTypeUtils mInstance;

    /**
     * Lazily created singleton, so firstClick is shared by every caller and the debounce spans
     * them all.
     */
    public static LoginTypeUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LoginTypeUtils();
        }
        return mInstance;
    }

    private LoginTypeUtils() {
    }

    public void login(Context context) {
        // Example: taps at t and t+1500 ms. The second tap returns and leaves firstClick
        // unchanged, so a tap at t+2500 proceeds and resets the timer.
        if (System.currentTimeMillis() - firstClick < 2000) {
            return;
        } else {
            firstClick = System.currentTimeMillis();
        }

        // The finishPrelogin flag defaults to false, so the one-tap page opens only when the flag
        // has been written true and checkVerifyEnable also passes; otherwise the ordinary
        // LoginActivity opens.
        boolean complete1 = SPUtil.getBoolean(context, "finishPrelogin", false);
        if (complete1 && JVerificationInterface.checkVerifyEnable(context)) {
            onceLogin(context);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Created on the main looper when the instance is built; runOnUiThread posts SDK callbacks
     * through it when they arrive on another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void onceLogin(Context context) {

        // The custom page config is registered first, ahead of the loginAuth call that shows the
        // page.
        setUIConfig(context);

        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true); //设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000); //设置超时时间，单位毫秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Auth page events are only logged.
                Timber.d("[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
        // The callback is wrapped so its branches, which read preferences and start activities,
        // run on the main thread.
        JVerificationInterface.loginAuth(context, settings, (code, token, operator, msg) -> runOnUiThread(() -> {
            // 6000 takes the success path, as its loginSuccess log shows. 6002 does nothing. Any
            // other code opens LoginActivity.
            if (code == 6000) {
                //判断是否是第一次登录
                if (SPUtil.getBoolean(context, "first_channel_login", true)) {
                    // first_channel_login defaults to true, and only a successful channel request
                    // clears it, so failed channel lookups are tried again on later logins.
                    baiduChannel(context, token);
                } else {
                    pushToken(context, token, "0");
                }
                Timber.e("onResult: loginSuccess");
            } else if (code != 6002) {
                Timber.e("onResult: loginError");
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK lets the start succeed when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }));
    }

    /**
     * 设置UI
     */
    private void setUIConfig(Context context) {
        // Each entry pairs a title with its URL from string resources, using "、" as the separator.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("服务协议", context.getResources().getString(com.cytaza.globalspeed.R.string.url_user), "、"));
        privacyList.add(new PrivacyBean("隐私协议", context.getResources().getString(com.cytaza.globalspeed.R.string.url_privacy), "、"));

        // A 320x44 dp button, centered 360 dp from the top. Its click handler is passed to
        // addCustomView below.
        TextView tvOtherLogin = new TextView(context);
        tvOtherLogin.setText("其他手机号登录");
        tvOtherLogin.setTextColor(context.getResources().getColor(R.color.main_color));
        tvOtherLogin.setBackgroundResource(R.drawable.shape_bg_20_button_once_login);
        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(
                ScreenUtils.getInstance().dip2px(320),
                ScreenUtils.getInstance().dip2px(44)
        );
        otherLoginParams.setMargins(0, ScreenUtils.getInstance().dip2px(360), 0, 0);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvOtherLogin.setLayoutParams(otherLoginParams);
        tvOtherLogin.setGravity(Gravity.CENTER);

        // Bold 24sp heading placed 30 dp from the left and 140 dp from the top.
        TextView welcomeTxt = new TextView(context);
        welcomeTxt.setText("欢迎来到星链加速器");
        welcomeTxt.setTextSize(24);
        welcomeTxt.setTypeface(Typeface.DEFAULT_BOLD);
        welcomeTxt.setTextColor(context.getResources().getColor(R.color.color_333333));
        RelativeLayout.LayoutParams welcomeTxtParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        welcomeTxtParams.setMargins(ScreenUtils.getInstance().dip2px(30), ScreenUtils.getInstance().dip2px(140), 0, 0);
        welcomeTxt.setLayoutParams(welcomeTxtParams);

        // Vertical placement stacks from the logo (70) through the slogan (180), the number (230)
        // and the login button (300) to the privacy text (430). The other-login view's 360 dp
        // margin puts it between the button and the privacy text.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig
                .Builder()
                .setAuthBGImgPath("ic_start_bg")
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(false)
                .setVirtualButtonTransparent(true)
                .setNavHidden(true)
                .setLogoWidth(50)
                .setLogoHeight(50)
                .setLogoHidden(false)
                .setLogoOffsetY(70)
                .setLogoOffsetX(30)
                .addCustomView(welcomeTxt, false, null)
                .setLogoImgPath("ic_logo")
                .setNumberColor(0xff333333)
                .setNumberSize(26)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(230)
                .setSloganOffsetY(180)
                .setSloganOffsetX(30)
                .setSloganTextColor(0xff999999)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("shape_bg_20_button")
                .setLogBtnHeight(44)
                .setLogBtnWidth(320)
                .setLogBtnOffsetY(300)
                .addCustomView(tvOtherLogin, true, (dialogContext, view) -> {
                    // LoginActivity is started first, then the auth page is dismissed, so the user
                    // lands on the regular login screen.
                    dialogContext.startActivity(new Intent(dialogContext, LoginActivity.class));
                    JVerificationInterface.dismissLoginAuthActivity(false, (code, desc) -> {
                        Timber.d("[dismissLoginAuthActivity] code =" + code + "desc =" + desc);
                    });
                })
                .setPrivacyState(false)
                .setPrivacyTopOffsetY(430)
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextSize(14)
                .setPrivacyMarginL(20)
                .setPrivacyMarginR(20)
                .setAppPrivacyColor(0xff707180, 0xff47a3f0)
                .setUncheckedImgPath("ic_unselected")
                .setCheckedImgPath("ic_selected")
                .setPrivacyCheckboxSize(16)
                .setPrivacyNavColor(0xff000000)
                .setPrivacyNavTitleTextColor(0xffffffff)
                .enableHintToast(true, Toast.makeText(context, "请阅读并同意页面下方协议", Toast.LENGTH_SHORT))
                .enablePrivacyCheckDialog(false)
                .build();
        // Stored in the SDK and used by the next loginAuth page.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * 百度通道
     *
     * @param context
     * @param token
     */
    private void baiduChannel(Context context, String token) {
        // The request body holds only the Android release string, under "ua".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ua", Build.VERSION.RELEASE);

        NetWorkUtils.baiduChannel(jsonObject, new BaseObserver<ChannelEntity>(context) {
            @Override
            public void onSuccess(ChannelEntity channelEntity) {
                // The flag is cleared only here, so onFail and onError leave the first-login path
                // in place for next time.
                SPUtil.putBoolean(context, "first_channel_login", false);
                // Both failure callbacks below send channel "0", the same value used for non-first
                // logins, so login goes ahead whatever the channel result.
                pushToken(context, token, channelEntity.getChannel());
            }

            @Override
            public void onFail(BaseResponse<ChannelEntity> Response) {
                pushToken(context, token, "0");
            }

            @Override
            public void onError(String errorDes) {
                pushToken(context, token, "0");
            }
        });
    }

    /**
     * Builds the quick-login body from the SDK token, the device ID, the phone model, a fixed
     * source of 2 and the chosen channel.
     */
    private void pushToken(Context context, String token, String channel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("loginToken", token);
        jsonObject.addProperty("equipmentNo", SysIDUtil.getDeviceId(context));
        jsonObject.addProperty("brand", SysIDUtil.getPhoneModel());
        jsonObject.addProperty("source", 2);
        jsonObject.addProperty("channel", channel);
        NetWorkUtils.quickLogin(jsonObject, new BaseObserver<LoginEntity>(context) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // The session is stored under "login" before the event fires, so receivers can
                // read it. postSticky keeps the intent for subscribers that register later.
                SPUtil.setObject(context, "login", loginEntity);
                Intent intent = new Intent();
                intent.setAction("LOGIN_SUCCESS");
                EventBus.getDefault().postSticky(intent);
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
            }

            // Failure and error store nothing and post no event, so no LOGIN_SUCCESS reaches
            // listeners.
            @Override
            public void onFail(BaseResponse<LoginEntity> Response) {

            }

            @Override
            public void onError(String errorDes) {

            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        // If the caller is already on the main thread, the runnable runs inline. Otherwise it is
        // queued on mHandler.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

}
