/*
 * Chooses the launch path from two stored flags: is_agree (privacy consent, false when absent) and
 * first_open (true when absent). Consent alone starts the ad setup. Consent together with a stored
 * first_open of false skips the guide.
 */
package com.cytaza.globalspeed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cytaza.globalspeed.adapter.GuidePagerAdapter;
import com.cytaza.globalspeed.util.AdsCommUtils;
import com.cytaza.globalspeed.util.AgreementDialogUtil;
import com.cytaza.globalspeed.util.SPUtil;

/**
 * The launcher. A returning user goes straight to MainActivity; otherwise the guide shows, with
 * the privacy consent on top until it is given. GuideFragment's last page opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isAgree = SPUtil.getBoolean(this, "is_agree", false);
        if (isAgree) {
            new AdsCommUtils(this).getAdscomm();
        }
        if (isAgree && !SPUtil.getBoolean(this, "first_open", true)) {
            startActivity(new Intent(this, MainActivity.class));
            // finish takes the splash off the back stack, and the return keeps setContentView from
            // inflating the guide for an activity that is already closing.
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ViewPager2 viewPager = findViewById(R.id.viewpager2);
        viewPager.setAdapter(new GuidePagerAdapter(this));
        if (!isAgree) {
            AgreementDialogUtil.showDialog(this);
        }
    }
}
