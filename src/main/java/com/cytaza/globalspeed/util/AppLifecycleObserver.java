/*
 * Activity lifecycle callbacks that write one Timber debug line per transition, naming the
 * activity by its simple class name. Once registered with the Application, they trace create,
 * start, resume, pause, stop and destroy for every activity.
 */
package com.cytaza.globalspeed.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Logs each activity's lifecycle.
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getSimpleName drops the package, so an anonymous activity subclass logs an empty name.
        Timber.d("created %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("started %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("resumed %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("paused %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("stopped %s", activity.getClass().getSimpleName());
    }

    /**
     * Left empty, so state saves are not logged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("destroyed %s", activity.getClass().getSimpleName());
    }
}
