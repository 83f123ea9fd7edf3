/*
 * Background WorkManager job that logs a start message, blocks its worker thread for three
 * seconds, logs completion and reports success.
 */
package com.cytaza.globalspeed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import timber.log.Timber;

public class RunWorker extends Worker {

    private String TAG = "RunWorker";
    public RunWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        //处理耗时操作
        //在这里进行子线程的耗时操作
        Timber.d("work begin");

        // An interrupt during the sleep is only printed, so the job still falls through to
        // success.
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Timber.d("work succeed");

        return Result.success();
    }
}
