/*
 * Exercises the Mine tab and the screens reached from it against the shared local server: SMS
 * login, sign-out and account cancellation, membership display and CDK redemption, app
 * suggestions, the free-VIP coin centre, feedback, messages, orders and help. Most tests first log
 * in a fresh user with Backend.login, and because that login is stored in shared preferences under
 * login, each screen built afterwards picks up that user. Small helpers build activities through
 * full setup, type into fields and read the next started activity. failedPageLoadsAgain checks
 * paged lists by removing the stored login to force a failed page, then restoring it and expecting
 * that same page to load.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cytaza.globalspeed.activity.AccountActivity;
import com.cytaza.globalspeed.activity.AgreementActivity;
import com.cytaza.globalspeed.activity.DetailActivity;
import com.cytaza.globalspeed.activity.FeedbackActivity;
import com.cytaza.globalspeed.activity.FeedbackHistoryActivity;
import com.cytaza.globalspeed.activity.FreeVipActivity;
import com.cytaza.globalspeed.activity.HelpActivity;
import com.cytaza.globalspeed.activity.LoginActivity;
import com.cytaza.globalspeed.activity.MessageActivity;
import com.cytaza.globalspeed.activity.OrderListActivity;
import com.cytaza.globalspeed.adapter.FreeVipAdapter;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.popup.AddAppDialog;
import com.cytaza.globalspeed.popup.CDKDialog;
import com.cytaza.globalspeed.popup.LogoutDialog;
import com.cytaza.globalspeed.popup.ShareDialog;
import com.cytaza.globalspeed.popup.WxOfficialAccountDialog;
import com.cytaza.globalspeed.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    static {
        // Touching Backend runs its static block, so the server and base URL exist before any test
        // in this class.
        Backend.use();
    }

    private MainActivity main;

    private View mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the Mine tab button is what adds MineFragment; page then waits for its view.
        main.findViewById(R.id.lay_mine).performClick();
        return Backend.page(main, "MineFragment");
    }

    private static String next(Activity activity) {
        // Consumes the recorded start, so successive calls return the started activities in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup runs create, start and resume, so views exist and loads begun in those callbacks
        // have been requested.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void smsLoginStoresTheLoginAndTellsTheTabs() {
        View mine = mine();
        Backend.allowLogin();
        // Orders need a login, so while logged out the click sends the user to LoginActivity.
        mine.findViewById(R.id.tv_order).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        // Built directly rather than from the captured intent, since the login screen is driven
        // only through its fields.
        LoginActivity login = open(LoginActivity.class);
        String phone = Backend.newPhone();
        // A five-digit number is refused on the device: the toast is asserted right away, with no
        // wait for the server.
        type(login, R.id.et_phone_number, "12345");
        click(login, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_number, phone);
        click(login, R.id.tv_code);
        // The server having a code for this phone shows the code request reached it.
        Backend.waitFor(() -> Backend.SERVER.codeFor(phone) != null);
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A three-digit code fails the local format check before any call.
        type(login, R.id.et_verify_code, "123");
        click(login, R.id.tv_login);
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_verify_code, Backend.SERVER.codeFor(phone));
        click(login, R.id.tv_login);
        // Even with the right code, login is refused until the agreement box is ticked.
        assertEquals("请阅读并同意《用户协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());

        TextView agreement = login.findViewById(R.id.tv_agreement);
        // The agreement text carries clickable spans; the second one opens AgreementActivity with
        // type 2, as checked below.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[1].onClick(agreement);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("type", 0));

        // Ticking the agreement box is the last precondition, so this login click goes to the
        // server.
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        // The screen finishing marks a completed login.
        Backend.waitFor(login::isFinishing);
        assertEquals(phone, ((LoginEntity) SPUtil.getObject(login, "login")).getPhoneNumber());
        // The tabs learn of the login through a sticky Intent on the default EventBus; being
        // sticky, it still reaches subscribers that register later.
        assertEquals("LOGIN_SUCCESS", EventBus.getDefault().getStickyEvent(Intent.class).getAction());
    }

    @Test
    public void accountSignsOutAndCancelsOnTheServer() {
        // The user is logged in after the tab exists, using the tab's context.
        LoginEntity user = Backend.login(mine().getContext());
        AccountActivity account = open(AccountActivity.class);
        assertEquals(user.getPhoneNumber(), ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        click(account, R.id.tv_exit);
        // The sign-out confirm is a plain AlertDialog and is already showing after the click, so
        // it is taken without a wait.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sign-out removes the stored login, and the exit button then offers to log in.
        Backend.waitFor(() -> SPUtil.getObject(account, "login") == null);
        assertEquals("登录", ((TextView) account.findViewById(R.id.tv_exit)).getText().toString());

        // A new user for the cancellation half, since the first one is now signed out.
        Backend.login(account);
        AccountActivity again = open(AccountActivity.class);
        click(again, R.id.rl_logout);
        Backend.latest(LogoutDialog.class).findViewById(R.id.tv_agree).performClick();
        // Cancellation also drops the stored login once the server accepts it.
        Backend.waitFor(() -> SPUtil.getObject(again, "login") == null);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineTabShowsMembershipAndRedeemsACdkOnce() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        Backend.login(screen);
        // Membership is bought before the tab is built, so its first load already shows member
        // state.
        Backend.buy(screen, 11, "1");
        View mine = mine();
        TextView name = mine.findViewById(R.id.tv_name);
        // The name and the n_xuan badge appear only after the profile call returns, so both are
        // waited for.
        Backend.waitFor(() -> name.getText().toString().startsWith("用户") && mine.findViewById(R.id.n_xuan).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.tv_Rights).performClick();
        // The rights item starts a view intent whose data is the rights page address.
        assertEquals("https://example.com/rights.html", shadowOf(main).getNextStartedActivity().getDataString());
        // Both tiers are active: the membership text opens both expiry dates.
        TextView state = mine.findViewById(R.id.tv_vip_info);
        Backend.waitFor(() -> state.getText().toString().startsWith("私享IP"));
        state.performClick();
        // PopupWindows are tracked on the application's shadow, not the activity's, so the expiry
        // popup is read there.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        mine.findViewById(R.id.lay_cdk).performClick();
        CDKDialog cdk = Backend.latest(CDKDialog.class);
        ((EditText) cdk.findViewById(R.id.et_cdk)).setText("VIP3");
        cdk.findViewById(R.id.tv_exchange).performClick();
        // A four-character code is refused locally, with no wait; exactly five characters are
        // required.
        assertEquals("请输入5位兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) cdk.findViewById(R.id.et_cdk)).setText("VIP30");
        cdk.findViewById(R.id.tv_exchange).performClick();
        Backend.waitFor(() -> "兑换成功，会员延长30天".equals(ShadowToast.getTextOfLatestToast()));

        // The same code again is refused by the server.
        mine.findViewById(R.id.lay_cdk).performClick();
        // The dialog is opened again from the tab, so the second attempt goes through a fresh
        // dialog.
        CDKDialog again = Backend.latest(CDKDialog.class);
        ((EditText) again.findViewById(R.id.et_cdk)).setText("VIP30");
        again.findViewById(R.id.tv_exchange).performClick();
        Backend.waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void suggestAnAppWithACategory() {
        View mine = mine();
        Backend.login(main);
        mine.findViewById(R.id.tv_app_add).performClick();
        AddAppDialog dialog = Backend.latest(AddAppDialog.class);
        // An empty name is refused before the category or any call is looked at.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入应用名称", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_app_class).performClick();
        // The category picker is a PopupWindow; the wait covers its creation.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 1 in the picker is the category the label check below expects.
        Backend.clickItem(popup.getContentView().findViewById(R.id.rv_put_away), 1);
        assertEquals("视频", ((TextView) dialog.findViewById(R.id.tv_app_class)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_app_name)).setText("某视频");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The dialog closes only after the server accepts the suggestion.
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A page that fails while logged out is asked for again, not skipped, once the login is back. */
    private static void failedPageLoadsAgain(Activity screen, BaseQuickAdapter<?, ?> adapter, int size) {
        // The current login is saved so it can be put back; clearing it makes the next page
        // request fail.
        Object login = SPUtil.getObject(screen, "login");
        SPUtil.setObject(screen, "login", null);
        // Triggering load-more directly asks for the next page without scrolling the list.
        adapter.getLoadMoreModule().loadMoreToLoading();
        Backend.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        SPUtil.setObject(screen, "login", login);
        // With the login restored, the failed page is requested again; had it been skipped, the
        // list would stop short of size.
        adapter.getLoadMoreModule().loadMoreToLoading();
        // Feedback, for example, has 10 rows from page one and 1 from the retried page two, so the
        // expected size is 11.
        Backend.waitFor(() -> adapter.getData().size() == size);
    }

    @Test
    public void freeVipCentreChecksInOnceAndExchangesCoins() {
        Backend.login(mine().getContext());
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<FreeVipActivity> screen = Robolectric.buildActivity(FreeVipActivity.class).setup();
        FreeVipActivity centre = screen.get();
        RecyclerView tasks = centre.findViewById(R.id.rv_task);
        RecyclerView exchanges = centre.findViewById(R.id.rv_exchange);
        TextView balance = centre.findViewById(R.id.tv_gold_num);
        // Three task rows, which the clicks below treat as check-in at 0, video at 1 and share at
        // 2.
        Backend.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);

        // A short balance is refused before any call.
        Backend.clickItem(centre.findViewById(R.id.rv_exchange), 0);
        assertEquals("金币不足，不能兑换", ShadowToast.getTextOfLatestToast());
        // The adapter reference is kept so the wait below can see that the task list was rebuilt
        // after check-in.
        RecyclerView.Adapter<?> unchecked = tasks.getAdapter();
        Backend.clickItem(tasks, 0);
        // A balance of 10 and a new adapter together show the check-in round trip finished.
        Backend.waitFor(() -> "10".contentEquals(balance.getText()) && tasks.getAdapter() != unchecked);
        Backend.clickItem(tasks, 0);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // Resumed, the centre keeps its rows while it fetches them again.
        screen.pause().resume();
        Backend.clickItem(tasks, 0);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // The finished check-in's row, reused for the video task, is no longer grey.
        FreeVipAdapter rows = (FreeVipAdapter) tasks.getAdapter();
        // A holder is made by hand and bound first to the check-in row, then to row 1, to see that
        // rebinding resets the grey text a finished task gets.
        FreeVipAdapter.VipViewHolder row = rows.onCreateViewHolder(tasks, 0);
        rows.onBindViewHolder(row, 0);
        rows.onBindViewHolder(row, 1);
        assertEquals(Color.WHITE, ((TextView) row.itemView.findViewById(R.id.tv_process)).getCurrentTextColor());

        // The video task finds no ad; the share task reports WeChat missing.
        Backend.clickItem(tasks, 1);
        assertEquals("广告拉取失败", ShadowToast.getTextOfLatestToast());
        Backend.clickItem(tasks, 2);
        Backend.latest(ShareDialog.class).findViewById(R.id.ll_wx_friend).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // With 10 coins, exchange item 0 is now affordable and goes to the server.
        Backend.clickItem(exchanges, 0);
        // The exchange spends the balance back to 0 and reloads the exchange list, which then
        // holds four items.
        Backend.waitFor(() -> "0".contentEquals(balance.getText()) && exchanges.getAdapter().getItemCount() == 4);
        click(centre, R.id.tv_gold_num);
        // The coin detail screen is built from the intent that tapping the balance started.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // The record list appears only after the screen loads, so each step is checked for null
        // before counting rows.
        Backend.waitFor(() -> detail.findViewById(R.id.rv_gold_record) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_gold_record)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.rv_gold_record)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void feedbackIsRefusedEmptyThenListedInPagesOfTen() {
        Backend.login(mine().getContext());
        FeedbackActivity feedback = open(FeedbackActivity.class);
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Eleven submissions give one full page of ten plus one row on the second page.
        for (int i = 1; i <= 11; i++) {
            // Each submission needs a new form because a successful submit finishes the screen.
            FeedbackActivity form = open(FeedbackActivity.class);
            type(form, R.id.et_feedback, "反馈 " + i);
            click(form, R.id.tv_submit);
            Backend.waitFor(form::isFinishing);
        }
        FeedbackHistoryActivity history = open(FeedbackHistoryActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.recyclerview)).getAdapter();
        // The first page shows ten rows even though eleven exist.
        Backend.waitFor(() -> adapter.getData().size() == 10);
        failedPageLoadsAgain(history, adapter, 11);

        MessageActivity messages = open(MessageActivity.class);
        BaseQuickAdapter<?, ?> notices = (BaseQuickAdapter<?, ?>) ((RecyclerView) messages.findViewById(R.id.recyclerview)).getAdapter();
        Backend.waitFor(() -> notices.getData().size() == 10);
        // The server holds twelve notices for the user, so the retried second page adds two.
        failedPageLoadsAgain(messages, notices, 12);
    }

    @Test
    public void ordersListThePaidOrdersOnly() {
        Backend.login(mine().getContext());
        // Two purchases, each marked paid on the server, so the order list should show exactly
        // these.
        Backend.buy(main, 2, null);
        Backend.buy(main, 3, null);
        OrderListActivity orders = open(OrderListActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.recyclerview)).getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 2);
        // Both orders fit on page one, so the retried page adds nothing and the size stays 2.
        failedPageLoadsAgain(orders, adapter, 2);
    }

    @Test
    public void helpCentreExpandsAndReachesTheOfficialAccount() {
        // The help screen loads without a login.
        HelpActivity help = open(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerview);
        // The item is tapped, then its title, then the item again; only the final state, with the
        // answer visible, is checked.
        Backend.clickItem(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title).performClick();
        Backend.clickItem(list, 0);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).getVisibility());

        click(help, R.id.tv_other);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The contact entry is the first child of the adapter's footer, shown after tapping
        // tv_other.
        adapter.getFooterLayout().getChildAt(0).performClick();
        WxOfficialAccountDialog dialog = Backend.latest(WxOfficialAccountDialog.class);
        // Long-pressing the account image saves it, which the toast confirms.
        dialog.findViewById(R.id.iv_wx_official_account).performLongClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());

        // Online service checks for a login first, then for WeChat, and no app for it is installed
        // in the test environment.
        Backend.login(help);
        click(help, R.id.lay_service_online);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
