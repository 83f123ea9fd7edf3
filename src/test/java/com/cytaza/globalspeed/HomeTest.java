/*
 * Drives the home tab of MainActivity end to end against the shared local server. One test walks
 * acceleration: the login gate, picking a line in SpeedLineDialog, the server's refusal for
 * non-members, then starting and stopping FlowService after a purchase. Another opens a feed post,
 * likes it in CommunityDetailActivity and checks that the result flows back into the feed adapter.
 * The last buys a membership before the main screen exists, so the dialogs raised at its startup
 * lead to the VIP tab.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.globalspeed.activity.CommunityDetailActivity;
import com.cytaza.globalspeed.activity.LoginActivity;
import com.cytaza.globalspeed.adapter.CommunityAdapter;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.fragment.HomeFragment;
import com.cytaza.globalspeed.popup.IPDueTipDialog;
import com.cytaza.globalspeed.popup.PrivateIPOnlineDialog;
import com.cytaza.globalspeed.popup.SpeedLineDialog;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static {
        // Touching Backend runs its static block, so the server and base URL are in place before
        // any test in this class runs.
        Backend.use();
    }

    private MainActivity main;

    private View home() {
        // Each test builds a fresh activity through the full lifecycle; the field keeps it for
        // later shadow checks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Backend.page(main, "HomeFragment");
    }

    @Test
    public void pickLineThenStartAndStopAcceleration() {
        View home = home();
        TextView start = home.findViewById(R.id.tv_start);
        // Logged out, start asks for a login first.
        Backend.allowLogin();
        start.performClick();
        // Reading the next started activity consumes it, so later reads see only newer starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Backend.login(main);
        // Without a line, start refuses.
        start.performClick();
        assertEquals("请先选择线路", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.tv_speed_line).performClick();
        SpeedLineDialog dialog = Backend.latest(SpeedLineDialog.class);
        // Position 0 is the first line the server lists; the checks below expect it to be hk-1.
        Backend.clickItem(dialog.findViewById(R.id.line_recyclerview), 0);
        Backend.waitFor(() -> !dialog.isShowing());
        assertTrue(SPUtil.getString(main, "speed_line_info", "").contains("hk-1"));
        assertEquals("线路：香港", ((TextView) home.findViewById(R.id.tv_speed_line)).getText().toString());

        // Not a member yet: the server refuses and nothing starts.
        start.performClick();
        Backend.waitFor(() -> "请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // Null means no service start has been recorded since the activity was built.
        assertNull(shadowOf(main).getNextStartedService());
        assertEquals("开始加速", start.getText().toString());

        // After this purchase is marked paid, the same user counts as a member for the next start.
        Backend.buy(main, 1, null);
        start.performClick();
        Backend.waitFor(() -> "停止加速".contentEquals(start.getText()));
        assertEquals(FlowService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        start.performClick();
        Backend.waitFor(() -> "开始加速".contentEquals(start.getText()));
        assertEquals(FlowService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        // Stopped, the rate service schedules nothing more.
        ServiceController<FlowService> rates = Robolectric.buildService(FlowService.class).create().startCommand(0, 1);
        // Waiting until a 666 message is queued shows the service has scheduled work; after
        // destroy none may remain.
        Backend.waitFor(() -> rates.get().handler.hasMessages(666));
        rates.destroy();
        assertFalse(rates.get().handler.hasMessages(666));

        // The avatar leads to the Mine tab.
        home.findViewById(R.id.iv_head).performClick();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
    }

    @Test
    public void feedPostOpensAndItsLikeShowsBackInTheFeed() {
        View home = home();
        Backend.login(main);
        RecyclerView feed = home.findViewById(R.id.recyclerview);
        // At least three posts are needed so the clicked position exists and gets a holder after
        // layout.
        Backend.waitFor(() -> feed.getAdapter().getItemCount() >= 3);
        Backend.clickItem(feed, 1);
        // Started for a result, which is how the detail screen reports the like back to the feed.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommunityDetailActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric records started activities instead of launching them, so the detail screen
        // is built from the captured intent.
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();
        TextView likes = detail.findViewById(R.id.tv_like_num);
        int before = Integer.parseInt(likes.getText().toString());
        // The like is only clicked once the screen has set a result intent, which is handed back
        // to the main screen below.
        Backend.waitFor(() -> shadowOf(detail).getResultIntent() != null);
        likes.performClick();
        // The post object inside the intent extra is polled; its count changing shows the detail
        // screen updated that same instance after the server answered.
        CommunityEntity.RecordsBean shown = (CommunityEntity.RecordsBean) open.getSerializableExtra("community");
        Backend.waitFor(() -> shown.getEndorseCount() == before + 1);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // Delivering the result by hand is how the feed receives the updated post; Robolectric
        // does not route it on its own.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        CommunityEntity.RecordsBean post = ((CommunityAdapter) feed.getAdapter()).getData().get(0);
        assertEquals(before + 1, post.getEndorseCount());
        assertTrue(post.isEndorse());
    }

    @Test
    public void membershipPromptsLeadToTheExclusiveIpPage() {
        // A bare activity supplies a context, so the login and purchase happen before MainActivity
        // is built and its startup already sees a member.
        Activity screen = Robolectric.setupActivity(Activity.class);
        Backend.login(screen);
        Backend.buy(screen, 11, "1");
        home();
        Backend.latest(PrivateIPOnlineDialog.class).findViewById(R.id.iv_button).performClick();
        View vip = Backend.page(main, "XKBOXFragment");
        // The VIP page clears this flag once it has handled the request to show its recharge view.
        Backend.waitFor(() -> !SPUtil.getBoolean(main, "to_recharge_svip", true));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.lay_svip).getVisibility());

        // When the membership runs out, the due-tip leads to the VIP tab again.
        Utils.startMembershipCountdown(main, 1);
        // The debounce state outlives earlier tests, so it is reset before the due tip's confirm
        // click.
        Backend.allowLogin();
        Backend.latest(IPDueTipDialog.class).findViewById(R.id.tv_confirm).performClick();
        // True again means the confirm set the flag that the VIP page had cleared, sending the
        // user back to recharge.
        assertTrue(SPUtil.getBoolean(main, "to_recharge_svip", false));
    }
}
