/*
 * Measures device-wide network throughput once a second while started, and logs it. Each start
 * command samples the total transmit and receive byte counters as baselines and restarts a Handler
 * loop. Each 666 message turns the bytes moved since the previous sample into text and logs it,
 * and every message resamples the counters and schedules the next. onDestroy removes pending
 * messages, which ends the loop.
 */
package com.cytaza.globalspeed;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.text.NumberFormat;

import timber.log.Timber;

public class FlowService extends Service {
    private long mCurrentUP = 0;//当前上传速度
    private long mCurrentDOWN = 0;//当前下载速度
    private long mLastUP = 0;//上次获取的Tx 上传的字节数
    private long mLastDOWN = 0;//上次获取的Rx 下载的字节数
    private String mUpRateText = "";
    private String mDownRateText = "";
    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Returning null means the service cannot be bound and runs only through start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLastUP = TrafficStats.getTotalTxBytes();
        mLastDOWN = TrafficStats.getTotalRxBytes();
        // Message 128 only records baselines and schedules 666, so the first rate is logged one
        // second later. Each start command drops the running chain and sends another 128.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(128);
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * The no-argument constructor ties the handler to the looper of the thread that creates the
     * service, so its messages run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 666) {
                getRate();
            }
            // Resampling after getRate keeps each reading to the bytes of the last interval of
            // about one second.
            mLastUP = TrafficStats.getTotalTxBytes();
            mLastDOWN = TrafficStats.getTotalRxBytes();
            // The handler reschedules itself on every message until the service is destroyed.
            handler.sendEmptyMessageDelayed(666, 1000);
        }
    };
    /**
     * 获取网速：当前字节数与上次字节数之差（每秒刷新一次）
     */
    private void getRate() {
        // Units step by 1000: 1,500,000 bytes since the last sample gives 1.5 MB, 2,340 gives 2.3
        // KB and 850 gives 850 B. The decimal separator follows the default locale.
        mCurrentUP = TrafficStats.getTotalTxBytes() - mLastUP;
        mCurrentDOWN = TrafficStats.getTotalRxBytes() - mLastDOWN;
        if (mCurrentUP >= 1000000) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            mUpRateText = nf.format((float) mCurrentUP / 1000000) + " MB";
        } else if (mCurrentUP >= 1000) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            mUpRateText = nf.format((float) mCurrentUP / 1000) + " KB";
        } else {
            mUpRateText = mCurrentUP + " B";
        }
        if (mCurrentDOWN >= 1000000) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            mDownRateText = nf.format((float) mCurrentDOWN / 1000000) + " MB";
        } else if (mCurrentDOWN >= 1000) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            mDownRateText = nf.format((float) mCurrentDOWN / 1000) + " KB";
        } else {
            mDownRateText = mCurrentDOWN + " B";
        }
        Timber.e("up="+mUpRateText+" down="+mDownRateText);
    }


}
