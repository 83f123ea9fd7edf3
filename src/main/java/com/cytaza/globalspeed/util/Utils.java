/*
 * Keeps one app-wide membership countdown in a static field. Starting a countdown cancels any
 * timer already running; when a countdown reaches zero it posts VipExpireEvent(false, false) on
 * the default EventBus. cancelCountdown stops the timer without posting. The class also registers
 * an AppLifecycleObserver for activity callbacks.
 */
package com.cytaza.globalspeed.util;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.cytaza.globalspeed.event.VipExpireEvent;

import org.greenrobot.eventbus.EventBus;

public class Utils {

    public static int i;

    // 定义一个静态的 CountDownTimer 作为定时器
    private static CountDownTimer mCountDownTimer;

    /**
     * Each call adds another observer, so this should run once per Application.
     */
    public static void initAppLifecycleTracker(Application app) {
        app.registerActivityLifecycleCallbacks(new AppLifecycleObserver());
    }

    /**
     * 启动倒计时
     *
     * @param remainingTimeInSeconds 剩余时间（秒）
     */
    public static void startMembershipCountdown(Context context, long remainingTimeInSeconds) {

        // 如果已经有计时器在运行，先取消它
        if (mCountDownTimer != null) {
            // Only one timer runs at a time, because the shared field is replaced below.
            mCountDownTimer.cancel();
            Log.e("Utils", "之前的计时器已被取消");
        }

        // 将秒转换为毫秒
        long remainingTimeInMillis = remainingTimeInSeconds * 1000;
        // Seconds become milliseconds: 90 gives 90000 ms and a tick about every second. Zero or
        // negative input finishes at once and posts the expiry event.
        Log.e("remainingTimeInMillis", remainingTimeInMillis + "");
        // 创建新的计时器
        mCountDownTimer = new CountDownTimer(remainingTimeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("onTick", "剩余时间：" + millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                Log.e("onFinish", "倒计时结束");
                EventBus.getDefault().post(new VipExpireEvent(false, false));
                Log.e("EventBus", "VipExpireEvent 已发布");

            }
        }.start();
    }

    /**
     * 取消倒计时
     */
    public static void cancelCountdown() {
        // 取消计时器的方法
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Clearing the field means a later start finds nothing to cancel.
            mCountDownTimer = null;
        }
    }


}
