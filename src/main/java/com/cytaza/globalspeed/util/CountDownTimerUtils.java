/*
 * Main-thread countdown. start fixes an end time on the elapsed-realtime clock and posts mTick.
 * mTick reports the time left and reposts itself until that end time passes, then calls onFinish
 * once.
 */
package com.cytaza.globalspeed.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer whose length can be changed between runs: a start
 * after setMillisInFuture runs with the new length.
 */
public abstract class CountDownTimerUtils {

    private long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    /**
     * Bound to the main looper, so onTick and onFinish always run on the main thread, whichever
     * thread calls start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime is monotonic, so changes to the wall clock do not stretch or cut the
            // countdown.
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                // A length of zero or less finishes on the very first run, with no onTick.
                onFinish();
            } else {
                onTick(left);
                // Waiting min(interval, left) lands the last run on the end time. With a 1000 ms
                // interval and 350 ms left, the next run comes 350 ms later and finishes.
                mHandler.postDelayed(this, Math.min(mCountdownInterval, left));
            }
        }
    };

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public final void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    public final CountDownTimerUtils start() {
        // Removing first means a restart replaces a running countdown instead of starting a second
        // tick chain.
        mHandler.removeCallbacks(mTick);
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
