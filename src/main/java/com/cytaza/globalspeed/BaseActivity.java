/*
 * Base for activities that lock the screen to portrait and set the layout the subclass names. It
 * then makes the status bar transparent with dark text and the navigation bar white with dark
 * icons, and calls initView and setListener in that order.
 */
package com.cytaza.globalspeed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Timber.e("savedInstanceState!=null");
        }
        TAG = getClass().getName();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutResID());

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .init();

        // initView runs after setContentView, so the layout's views already exist when it looks
        // them up.
        initView();
        setListener();
    }

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected void setListener() {
    }
}
