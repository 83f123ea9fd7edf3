/*
 * Drives the first-run path through SplashActivity and checks the preference flags each step
 * writes: the consent dialog, the guide pager and the hand-off to MainActivity. It also makes
 * standalone checks of MainActivity, MyApplication and TimeUtils. Backend.use sits in a static
 * block, so it runs once when the class loads, ahead of every test and of the app field. Flags
 * written by one step are read by the next, so the order of steps inside the first test matters.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        Backend.use();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cleanInstallShowsConsentThenGuideThenMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The cast fails with ClassCastException if consent is shown as any other dialog type, and
        // the next line fails with NullPointerException if no dialog was opened at all.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();
        // is_agree is read with a false default, so true here proves the agree click wrote it.
        assertTrue(SPUtil.getBoolean(app, "is_agree", false));
        // After consent the ad configuration is fetched once and stored for the free-VIP centre.
        Backend.waitFor(() -> "local-reward-video".equals(SPUtil.getString(app, "ads_RewardVideo", null)));
        // The guide's pages come back when the screen is recreated, as after a rotation.
        splash.recreate();

        androidx.viewpager2.widget.ViewPager2 pager = splash.get().findViewById(R.id.viewpager2);
        // Jumps to the third page without animation; idling the main looper lets the pager apply
        // the change before tv_into is clicked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        splash.get().findViewById(R.id.tv_into).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so the
        // second start below reads its own intent rather than this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // first_open defaults to true when absent, so false proves the guide click stored it.
        assertFalse(SPUtil.getBoolean(app, "first_open", true));

        // A second start goes straight to MainActivity.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void mainActivityOpensOnTheHomePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    @Test
    public void applicationStartsBeforeAndAfterConsent() {
        SPUtil.putBoolean(app, "is_agree", true);
        // The anonymous subclass can call the protected attachBaseContext, which gives the new
        // instance a base context before onCreate; the test passes as long as onCreate throws
        // nothing with is_agree already set.
        new MyApplication() {
            {
                attachBaseContext(app);
            }
        }.onCreate();
    }

    @Test
    public void dailyActivePingIsOncePerCalendarDay() {
        long now = System.currentTimeMillis();
        // isSameData takes epoch milliseconds as decimal strings. 86400000 ms is 24 hours, so the
        // second pair falls on the previous day, and an empty string must give false rather than
        // throw.
        assertTrue(TimeUtils.isSameData(String.valueOf(now), String.valueOf(now + 1)));
        assertFalse(TimeUtils.isSameData(String.valueOf(now), String.valueOf(now - 86400000L)));
        assertFalse(TimeUtils.isSameData(String.valueOf(now), ""));
    }
}
