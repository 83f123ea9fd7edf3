/*
 * Covers screens reached from the Mine tab: settings with about, contact and update checks,
 * real-name verification, and bank-card subscription management. fromMine goes through
 * MainActivity and the Mine tab, then builds the target from the intent the click started, so each
 * screen receives the same extras a user's tap would give it. The update test changes the server's
 * published version and restores it in finally, because every test class shares the server. The
 * subscription test places a bank pre-order through NetWorkUtils and marks it paid on the server,
 * then checks the manager screen before and after cancelling.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaza.globalspeed.activity.AboutUsActivity;
import com.cytaza.globalspeed.activity.ContactActivity;
import com.cytaza.globalspeed.activity.RealNameActivity;
import com.cytaza.globalspeed.activity.SettingActivity;
import com.cytaza.globalspeed.activity.SubscribeManagerActivity;
import com.cytaza.globalspeed.entity.BankPreOrderBean;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.VersionEntity;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.SubscribeCancelDialog;
import com.cytaza.globalspeed.updatedownload.UpdateTestDialog;
import com.cytaza.globalspeed.util.MyFileProvider;
import com.cytaza.globalspeed.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static {
        // Touching Backend runs its static block, so the server and base URL exist before any test
        // in this class.
        Backend.use();
    }

    /** Opens a screen from the Mine tab, as the user does. */
    private static <T extends Activity> T fromMine(int id, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the Mine tab button adds MineFragment, whose view page waits for before the
        // item is tapped.
        main.findViewById(R.id.lay_mine).performClick();
        Backend.page(main, "MineFragment").findViewById(id).performClick();
        // Robolectric records the start instead of launching it, so the target is built from that
        // intent.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsOpenAboutContactAndCheckForUpdates() {
        SettingActivity settings = fromMine(R.id.tv_setting, SettingActivity.class);
        settings.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_contact).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.tv_version).performClick();
        // With the server's version unchanged, the check reports the app as current.
        Backend.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing a newer version makes the next check offer an update.
        Backend.SERVER.publishVersion("3.4.0");
        try {
            settings.findViewById(R.id.tv_version).performClick();
            UpdateTestDialog update = Backend.latest(UpdateTestDialog.class);
            assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_first_title)).getText().toString());

            // 立即更新 downloads the served file and hands it to the installer through the provider.
            File apk = new File(settings.getExternalCacheDir(), "download/3.4.0.apk");
            // The expected URI comes from MyFileProvider for the download path under the external
            // cache, so it can be compared with the data of the intent the app starts.
            Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(
                    MyFileProvider.getUriForFile(settings, "com.cytaza.globalspeed.my.fileProvider", apk), "application/vnd.android.package-archive");
            // Registering a resolve target makes the package manager report an installer for this
            // intent.
            ResolveInfo installer = new ResolveInfo();
            installer.activityInfo = new ActivityInfo();
            installer.activityInfo.packageName = "installer";
            installer.activityInfo.name = "Installer";
            // Resolve info is matched against this exact intent, data and type included.
            shadowOf(settings.getPackageManager()).addResolveInfoForIntent(install, installer);
            update.findViewById(R.id.tv_start).performClick();
            // peek leaves the start recorded, so the following get still returns it.
            Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
            assertEquals(install.getData(), shadowOf(settings).getNextStartedActivity().getData());
            // A non-empty file shows the served download was written to disk.
            assertTrue(apk.length() > 0);

            // A download the server doesn't have brings the start button back.
            VersionEntity missing = new Gson().fromJson("{\"renewVersion\":\"3.4.0\",\"downloadLink\":\"http://127.0.0.1:"
                    + Backend.SERVER.getPort() + "/files/missing.apk\"}", VersionEntity.class);
            // Built by hand around an entity whose download link points at a file the server
            // doesn't serve, on the same port.
            UpdateTestDialog failed = new UpdateTestDialog(settings, missing, true, () -> { });
            failed.show();
            failed.findViewById(R.id.tv_start).performClick();
            // After the failed download the start button comes back and the progress bar is
            // hidden.
            Backend.waitFor(() -> failed.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, failed.findViewById(R.id.progress_horizontal).getVisibility());
        } finally {
            // Restored in finally so later tests still see the app as current even if an assertion
            // fails.
            Backend.SERVER.publishVersion("3.3.1");
        }
    }

    @Test
    public void realNameChecksFieldsThenMarksTheLoginVerified() {
        // The login happens before the screen is opened so it finds a stored user.
        Backend.login(Robolectric.setupActivity(Activity.class));
        RealNameActivity realName = fromMine(R.id.tv_real_name, RealNameActivity.class);
        // With both fields empty, the name is checked first.
        realName.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) realName.findViewById(R.id.et_name)).setText("张三");
        realName.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("1234");
        realName.findViewById(R.id.tv_submit).performClick();
        // Waited for rather than asserted at once, since this format refusal may come back from
        // the server.
        Backend.waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        realName.findViewById(R.id.tv_submit).performClick();
        // Finishing marks an accepted verification.
        Backend.waitFor(realName::isFinishing);
        // The stored login is updated with the verified flag.
        assertTrue(((LoginEntity) SPUtil.getObject(realName, "login")).isVerifyCard());
        // Opened again, the screen shows the verified state and hides the form.
        RealNameActivity again = fromMine(R.id.tv_real_name, RealNameActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_verified).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lay_form).getVisibility());
    }

    @Test
    public void subscriptionIsShownAndCancelled() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        Backend.login(screen);
        SubscribeManagerActivity none = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        TextView status = none.findViewById(R.id.tv_status);
        // Before any subscription, the status reads as none and the cancel button is hidden.
        Backend.waitFor(() -> "您当前没有订阅".contentEquals(status.getText()));
        assertEquals(View.GONE, none.findViewById(R.id.tv_cancel).getVisibility());

        JsonObject order = new JsonObject();
        order.addProperty("bankCode", "CCB");
        order.addProperty("cardType", "DEBIT");
        order.addProperty("idCard", "11010519491231002X");
        order.addProperty("name", "张三");
        order.addProperty("phone", "13912345678");
        order.addProperty("productId", 4);
        AtomicReference<Object> placed = new AtomicReference<>();
        // The pre-order is placed through the app's own call, with Backend.into collecting the
        // response.
        NetWorkUtils.bankPreOrder(order, Backend.into(screen, placed));
        Backend.waitFor(() -> placed.get() != null);
        // The cast assumes the pre-order succeeded; its order number is then marked paid on the
        // server.
        Backend.SERVER.markPaid(((BankPreOrderBean) placed.get()).getOrderNumber());

        SubscribeManagerActivity manager = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        TextView running = manager.findViewById(R.id.tv_status);
        // A new manager screen loads the now-active monthly subscription.
        Backend.waitFor(() -> "您已开通银行卡连续包月".contentEquals(running.getText()));
        manager.findViewById(R.id.tv_cancel).performClick();
        Backend.latest(SubscribeCancelDialog.class).findViewById(R.id.tv_agree).performClick();
        // After the cancel is confirmed, the status returns to no subscription.
        Backend.waitFor(() -> "您当前没有订阅".contentEquals(running.getText()));
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
    }
}
