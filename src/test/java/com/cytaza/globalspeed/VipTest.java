/*
 * Exercises the membership tab of MainActivity and the purchase screens it opens. Each test logs
 * in, opens the tab or a page, and waits for the local server's answers before it asserts on
 * adapters, toasts and started intents. Payments are driven three ways: a PayTask hook that marks
 * the order paid, a WeChat reply rebuilt by hand and delivered through WXPayEntryActivity, and the
 * bank-card form, which ends at the web payment page. vipTab stores the built MainActivity in
 * main, which later next and shadowOf calls read, so it must run before they do.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytaza.globalspeed.activity.AgreementActivity;
import com.cytaza.globalspeed.activity.BankListActivity;
import com.cytaza.globalspeed.activity.BankPayActivity;
import com.cytaza.globalspeed.activity.BankPayWebActivity;
import com.cytaza.globalspeed.activity.CommunityDetailActivity;
import com.cytaza.globalspeed.activity.LoginActivity;
import com.cytaza.globalspeed.activity.PayActivity;
import com.cytaza.globalspeed.activity.PayBankActivity;
import com.cytaza.globalspeed.activity.PreviewPictureActivity;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.popup.LoadingDialog;
import com.cytaza.globalspeed.popup.MoreRegionDialog;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.TimeUtils;
import com.cytaza.globalspeed.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    static {
        Backend.use();
    }

    /**
     * Set only by vipTab. Tests that never call vipTab leave it null, so they pass their own
     * activities to shadowOf instead.
     */
    private MainActivity main;

    @After
    public void unpaid() {
        // Passing null removes any paying hook after every test. The first half of
        // buyingIsCheckedThenBillingDecides depends on billing answering unpaid, so a hook left
        // over from another test would break it.
        PayTask.answerPaidForTest(null);
    }

    private View vipTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks lay_xkbox, then asks Backend.page for the view of the fragment tagged
        // XKBOXFragment; every later lookup on the tab searches that view.
        main.findViewById(R.id.lay_xkbox).performClick();
        return Backend.page(main, "XKBOXFragment");
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        // Assumes the id names a RecyclerView whose adapter is a BaseQuickAdapter; getData then
        // exposes the loaded rows for size checks, and any other adapter type throws
        // ClassCastException.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static String next(Activity activity) {
        // Removes the next started intent from the activity's shadow; if nothing was started it is
        // null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void vipTabLoadsPackagesRegionsOfferAndRights() {
        // A bare Activity is enough as the context for logging in and buying, before any
        // membership screen exists.
        Activity screen = Robolectric.setupActivity(Activity.class);
        Backend.login(screen);
        // The two purchases of combo 1 are what the upgrade check further down counts on.
        Backend.buy(screen, 1, null);
        Backend.buy(screen, 1, null);
        View vip = vipTab();
        // The package list arrives from an asynchronous request, so the test waits for its 4 rows;
        // the 8 rights rows are then asserted without a separate wait.
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 4);
        assertEquals(8, adapter(vip, R.id.rv_vip_right).getData().size());

        vip.findViewById(R.id.fl_svip).performClick();
        // Switching to fl_svip reloads the packages, now 2, and fills a 5-item region list; index
        // 4, the last item, opens MoreRegionDialog.
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 2 && adapter(vip, R.id.rv_region).getData().size() == 5);
        Backend.clickItem(vip.findViewById(R.id.rv_region), 4);
        MoreRegionDialog more = Backend.latest(MoreRegionDialog.class);
        more.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入地区", ShadowToast.getTextOfLatestToast());
        ((EditText) more.findViewById(R.id.et_region)).setText("一二三四五六七八九十一二三四五六");
        // The text is 16 characters, one past the limit the toast names, so it passes the empty
        // check but fails the length check.
        more.findViewById(R.id.tv_submit).performClick();
        assertEquals("地区最多输入15个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) more.findViewById(R.id.et_region)).setText("法国");
        more.findViewById(R.id.tv_submit).performClick();
        // A valid region is sent to the server, so the success toast comes asynchronously and must
        // be waited for.
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Two month cards leave 60 days: the upgrade tab shows and keeps the 30-day package only.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_upgrade).getVisibility());
        vip.findViewById(R.id.iv_upgrade).performClick();
        // rv_svip is a different list from rv_vip; one row is what remains after the upgrade
        // filter.
        Backend.waitFor(() -> adapter(vip, R.id.rv_svip).getData().size() == 1);

        vip.findViewById(R.id.tv_renewal_agreement).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page is opened with an int extra type; the 0 default means missing, so 4
        // proves the renewal link set it.
        assertEquals(4, page.getIntExtra("type", 0));
    }

    @Test
    public void upgradeDaysCountCalendarDaysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        // daysBetween parses in the default zone. New York moves its clocks forward between these
        // two timestamps, so they are only 47 hours apart. Elapsed milliseconds divided by a whole
        // day would give 1, so a result of 2 shows calendar days are counted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(2, TimeUtils.daysBetween("2026-03-07 10:00:00", "2026-03-09 10:00:00", "yyyy-MM-dd HH:mm:ss"));
        } finally {
            // Restoring the zone in finally keeps the change from reaching later tests in the same
            // JVM, even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void freeVipCountsDownAndItsClaimShowsInTheHeader() {
        Backend.login(Robolectric.setupActivity(Activity.class));
        View vip = vipTab();
        TextView countdown = vip.findViewById(R.id.tv_free_limit_time);
        TextView header = vip.findViewById(R.id.tv_vip_state);
        // The countdown must read 23 or 24 hours left in HH:mm:ss form, and the header must still
        // show its prompt text, before any claim is made.
        Backend.waitFor(() -> countdown.getText().toString().matches("2[34]:\\d\\d:\\d\\d")
                && "点亮会员标志，享受尊贵特权".equals(header.getText().toString()));
        vip.findViewById(R.id.tv_free_receive).performClick();
        Backend.waitFor(() -> "会员领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The free-VIP block is checked right after the toast, but the header changes only after a
        // later refresh, so it gets its own wait.
        assertEquals(View.GONE, vip.findViewById(R.id.ll_free_vip).getVisibility());
        Backend.waitFor(() -> header.getText().toString().startsWith("基础会员:"));
    }

    @Test
    public void buyingIsCheckedThenBillingDecides() {
        View vip = vipTab();
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 4);
        Backend.allowLogin();
        vip.findViewById(R.id.tv_buy).performClick();
        // With no login stored, buying opens LoginActivity before any other check is made.
        assertEquals(LoginActivity.class.getName(), next(main));

        LoginEntity user = Backend.login(main);
        // Each click below stops at the first unmet check, in this order: the agreement, a loaded
        // package for the current tab, then a chosen exclusive-IP region. The toast shows which
        // check fired.
        vip.findViewById(R.id.tv_buy).performClick();
        assertEquals("请阅读并同意协议后继续", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.iv_agree).performClick();
        vip.findViewById(R.id.fl_svip).performClick();
        // Until the new tab's packages arrive, the last tab's package can't be bought.
        vip.findViewById(R.id.tv_buy).performClick();
        assertEquals("无套餐", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 2 && adapter(vip, R.id.rv_region).getData().size() == 5);
        Backend.clickItem(vip.findViewById(R.id.rv_region), 4);
        // Dismissing the region dialog without submitting leaves no region chosen, so the next buy
        // hits the region check.
        Backend.latest(MoreRegionDialog.class).dismiss();
        vip.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择私享IP地区", ShadowToast.getTextOfLatestToast());
        // Back on the plain VIP tab no region is needed; the selected package puts combo_id 1 into
        // the buy intent, and 0, the default, would mean the extra was missing.
        vip.findViewById(R.id.iv_vip).performClick();
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 4);
        vip.findViewById(R.id.tv_buy).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(1, buy.getIntExtra("combo_id", 0));

        // Billing answers unpaid: the payment fails and no membership is granted.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, buy).setup().get();
        // Waiting until tv_time starts with 14 : 5 shows the page's countdown has started before
        // pay is pressed.
        Backend.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_time)).getText().toString().startsWith("14 : 5"));
        pay.findViewById(R.id.tv_pay).performClick();
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The unpaid answer finishes the page, but its views can still be clicked, so the same
        // instance is reused to try WeChat, which is not installed here.
        assertTrue(pay.isFinishing());
        pay.findViewById(R.id.ll_wx).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请安装最新版微信!", ShadowToast.getTextOfLatestToast());

        // A test's billing pays: the app refreshes the membership and tells the tabs.
        PayTask.answerPaidForTest(order -> Backend.SERVER.markPaid(order.substring("out_trade_no=".length(), order.indexOf('&'))));
        // Sticky events left by earlier tests are cleared, so the RECHARGE_SUCCESS read below can
        // only come from this payment.
        EventBus.getDefault().removeAllStickyEvents();
        PayActivity paid = Robolectric.buildActivity(PayActivity.class, buy).setup().get();
        paid.findViewById(R.id.tv_pay).performClick();
        Backend.waitFor(() -> EventBus.getDefault().getStickyEvent(Intent.class) != null);
        assertEquals("RECHARGE_SUCCESS", EventBus.getDefault().getStickyEvent(Intent.class).getAction());
        // A status of 1 in the stored login shows the app refreshed the membership and saved it
        // after the payment.
        assertEquals(1, ((LoginEntity) SPUtil.getObject(main, "login")).getCurrentUserStatus());
    }

    /** Starts WeChat Pay on a pay page (WeChat itself is missing here) and answers as WeChat would. */
    private static PayActivity weChatAnswers(Intent buy, int code) throws ReflectiveOperationException {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, buy).setup().get();
        // wxPay is private, so reflection calls it directly, skipping the click path, which stops
        // at the install-WeChat toast.
        Method wxPay = PayActivity.class.getDeclaredMethod("wxPay");
        wxPay.setAccessible(true);
        wxPay.invoke(pay);
        // The LoadingDialog stays up while the order is placed; once it closes the order exists on
        // the server, so only then can code 0 mark it paid.
        LoadingDialog ordering = Backend.latest(LoadingDialog.class);
        Backend.waitFor(() -> !ordering.isShowing());
        if (code == 0) {
            Backend.SERVER.markPaid(Backend.SERVER.latestOrderNumber());
        }
        // In the WeChat SDK, errCode 0 is success, -1 a general failure and -2 a user cancel. The
        // response is packed the way the SDK does it: PayResp writes its fields into the Bundle,
        // and the token marks the Bundle as a message.
        PayResp resp = new PayResp();
        resp.errCode = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(pay, args);
        // send only records a start request on the pay page; building WXPayEntryActivity from that
        // intent is what delivers the response, because Robolectric does not launch started
        // activities by itself.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        return pay;
    }

    @Test
    public void weChatPayResultReachesThePayPage() throws ReflectiveOperationException {
        Backend.login(Robolectric.setupActivity(Activity.class));
        // The buy intent is built by hand here instead of through the VIP tab, carrying the combo
        // id and a sale price string.
        Intent buy = new Intent().putExtra("combo_id", 1).putExtra("salePrice", "30");
        // A cancel leaves the page open for another try, while a failure finishes it; the toasts
        // tell the two apart.
        assertFalse(weChatAnswers(buy, -2).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(weChatAnswers(buy, -1).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().removeAllStickyEvents();
        PayActivity paid = weChatAnswers(buy, 0);
        Backend.waitFor(() -> EventBus.getDefault().getStickyEvent(Intent.class) != null);
        assertEquals("RECHARGE_SUCCESS", EventBus.getDefault().getStickyEvent(Intent.class).getAction());
        assertEquals(1, ((LoginEntity) SPUtil.getObject(paid, "login")).getCurrentUserStatus());
    }

    @Test
    public void bankSubscriptionChecksFieldsAndOpensThePayPage() {
        Backend.login(Robolectric.setupActivity(Activity.class));
        View vip = vipTab();
        Backend.waitFor(() -> adapter(vip, R.id.rv_vip).getData().size() == 4);
        // Index 3, the fourth package, leads to bank signing in PayBankActivity rather than to
        // PayActivity.
        Backend.clickItem(vip.findViewById(R.id.rv_vip), 3);
        vip.findViewById(R.id.iv_agree).performClick();
        vip.findViewById(R.id.tv_buy).performClick();
        Intent sign = shadowOf(main).getNextStartedActivity();
        assertEquals(PayBankActivity.class.getName(), sign.getComponent().getClassName());

        PayBankActivity payBank = Robolectric.buildActivity(PayBankActivity.class, sign).setup().get();
        payBank.findViewById(R.id.tv_pay).performClick();
        // The form is started for a result, so its intent comes from
        // getNextStartedActivityForResult; getNextStartedActivity would not return it.
        Intent form = shadowOf(payBank).getNextStartedActivityForResult().intent;
        BankPayActivity bankPay = Robolectric.buildActivity(BankPayActivity.class, form).setup().get();

        bankPay.findViewById(R.id.tv_choose_bank).performClick();
        Intent choose = shadowOf(bankPay).getNextStartedActivityForResult().intent;
        assertEquals(BankListActivity.class.getName(), choose.getComponent().getClassName());
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, choose).setup().get();
        ((EditText) banks.findViewById(R.id.et_bank_search)).setText("建设");
        // Searching 建设 narrows the list to one row. Clicking it sets the result intent, which is
        // handed back to bankPay by hand, matched by the same request intent, because Robolectric
        // does not return results itself.
        banks.findViewById(R.id.tv_search).performClick();
        assertEquals(1, adapter(banks.getWindow().getDecorView(), R.id.rv_bank).getData().size());
        Backend.clickItem(banks.findViewById(R.id.rv_bank), 0);
        shadowOf(bankPay).receiveResult(choose, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((TextView) bankPay.findViewById(R.id.tv_choose_bank)).getText().toString());

        bankPay.findViewById(R.id.tv_choose_bank_type).performClick();
        // The bank-type sheet is a dialog whose wp_bank_type is a LinearLayout of options; child 1
        // is the credit-card choice, and tv_sure applies it.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.wp_bank_type);
        ((LinearLayout) sheet).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("贷记卡", ((TextView) bankPay.findViewById(R.id.tv_choose_bank_type)).getText().toString());

        // The checks fire in order: first the name, then, with name, phone and id filled, the
        // agreement tick, and then the id format, which is reported asynchronously and so is
        // waited for.
        bankPay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) bankPay.findViewById(R.id.et_name)).setText("张三");
        ((EditText) bankPay.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) bankPay.findViewById(R.id.et_code)).setText("1101");
        bankPay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        bankPay.findViewById(R.id.iv_select).performClick();
        bankPay.findViewById(R.id.tv_pay).performClick();
        Backend.waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bankPay.findViewById(R.id.et_code)).setText("11010519491231002X");
        bankPay.findViewById(R.id.tv_pay).performClick();
        Backend.waitFor(bankPay::isFinishing);
        Intent web = shadowOf(bankPay).getNextStartedActivity();
        assertEquals(BankPayWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page must receive the order number the server issued for this subscription,
        // which is the latest one it holds.
        assertEquals(Backend.SERVER.latestOrderNumber(), web.getStringExtra("orderNum"));
    }

    @Test
    public void communityDetailPagesCommentsLikesAndSavesAPicture() {
        // The picture URL points at the local server's port, so the preview at the end downloads
        // the image from there.
        CommunityEntity.RecordsBean post = new Gson().fromJson("{\"uuid\":\"post-2\",\"content\":\"专属IP\",\"showLine\":3,"
                + "\"pics\":\"http://127.0.0.1:" + Backend.SERVER.getPort() + "/files/post.png\"}", CommunityEntity.RecordsBean.class);
        Intent open = new Intent().putExtra("community", post);
        // Logged out, a post is read with its like count.
        CommunityDetailActivity guest = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();
        // Even logged out, the detail page loads the post and shows its like count of 5.
        Backend.waitFor(() -> "5".equals(((TextView) guest.findViewById(R.id.tv_like_num)).getText().toString()));
        Backend.login(Robolectric.setupActivity(Activity.class));
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();
        BaseQuickAdapter<?, ?> comments = adapter(detail.getWindow().getDecorView(), R.id.recycler_comment);

        // Sending with an empty box must add nothing, so the list stays at 0.
        detail.findViewById(R.id.tv_send_comment).performClick();
        assertEquals(0, comments.getData().size());
        // Eleven comments are sent one at a time, each waiting for the review count to rise, so
        // they reach the server in order. The list then shows a first page of 10, and load-more
        // fetches the 11th.
        for (int i = 1; i <= 11; i++) {
            ((EditText) detail.findViewById(R.id.et_comment)).setText("评论 " + i);
            detail.findViewById(R.id.tv_send_comment).performClick();
            // count copies i because a lambda can capture only effectively final locals.
            int count = i;
            Backend.waitFor(() -> post.getReviewCount() == count);
        }
        Backend.waitFor(() -> comments.getData().size() == 10);
        comments.getLoadMoreModule().loadMoreToLoading();
        Backend.waitFor(() -> comments.getData().size() == 11);

        // The user's own comment can be deleted.
        Backend.clickItem(detail.findViewById(R.id.recycler_comment), 1);
        // Clicking item 1, the user's own comment, opens a menu whose first entry deletes it,
        // taking the review count from 11 to 10.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        Backend.waitFor(() -> post.getReviewCount() == 10);

        TextView likes = detail.findViewById(R.id.tv_like_num);
        // The like count toggles: the first click takes it from 5 to 6 and the second back to 5,
        // and the label follows.
        likes.performClick();
        Backend.waitFor(() -> post.getEndorseCount() == 6);
        likes.performClick();
        Backend.waitFor(() -> post.getEndorseCount() == 5);
        assertEquals("5", likes.getText().toString());

        Intent preview = new Intent().putExtra("index", 0);
        // putStringArrayListExtra needs an ArrayList, so the immutable List.of result is copied
        // into one.
        preview.putStringArrayListExtra("imgList", new java.util.ArrayList<>(java.util.List.of(post.getPics())));
        PreviewPictureActivity pictures = Robolectric.buildActivity(PreviewPictureActivity.class, preview).setup().get();
        androidx.viewpager.widget.ViewPager pager = pictures.findViewById(R.id.viewpager);
        // A long press on the first page opens the save menu; its first entry saves the picture,
        // and the success toast comes asynchronously.
        pager.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Backend.waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
