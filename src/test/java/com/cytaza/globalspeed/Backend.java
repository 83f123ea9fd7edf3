/*
 * Shares one local API server across every Robolectric test class and gives them helpers that
 * drive the app's own network calls and screens. The static block starts the server and sets the
 * api.base.url system property to its address, so a test class that touches Backend before any app
 * code makes the app talk to this server. waitFor is the common wait: page, latest, buy and login
 * all poll a condition while idling the main looper, so work posted to the main thread runs during
 * the wait. into turns BaseObserver callbacks into a value in an AtomicReference, and login and
 * buy chain calls, each waiting for the previous result.
 */
package com.cytaza.globalspeed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.ApiServer;

/**
 * Test helper: one local API server for the whole run, with the app's base URL setting pointed at
 * it before the app's HTTP client is built, and a wait that runs the main looper.
 */
public final class Backend {

    /**
     * Created once per JVM by the static block, so all test classes share its state, such as
     * issued codes, orders and the published version.
     */
    public static final ApiServer SERVER;
    /**
     * Counter behind newPhone; it is only touched inside the synchronized method, so numbers stay
     * unique even if tests run on several threads.
     */
    private static int nextPhone;

    static {
        try {
            // The base URL is read back from the server with getBaseUrl rather than built from
            // this argument.
            SERVER = new ApiServer(0);
        } catch (IOException e) {
            // A checked exception can't leave a static initializer, so it is wrapped; Backend then
            // fails to initialise and every test that uses it errors.
            throw new IllegalStateException(e);
        }
        SERVER.start();
        // Set after start so the URL is live, and it must happen before the app reads the
        // property; this is why each test class touches Backend in its own static block.
        System.setProperty("api.base.url", SERVER.getBaseUrl());
    }

    private Backend() {
    }

    /** Starts the server and points the app at it; every test class calls this before any app code. */
    public static void use() {
    }

    /** A phone number no other test has used. */
    public static synchronized String newPhone() {
        // Eight zero-padded digits after 139, with the counter incremented first: the third call
        // returns 13900000003, so every login creates a fresh user.
        return "139" + String.format("%08d", ++nextPhone);
    }

    /**
     * Lets the next login prompt through: LoginTypeUtils ignores a prompt within 2 s of the last
     * one, and its singleton outlives each test's clock.
     */
    public static void allowLogin() {
        try {
            // The field is looked up by name, so renaming it in LoginTypeUtils makes this throw
            // NoSuchFieldException, wrapped below.
            java.lang.reflect.Field firstClick = LoginTypeUtils.class.getDeclaredField("firstClick");
            firstClick.setAccessible(true);
            // Long.MIN_VALUE / 2 puts the last prompt far in the past while leaving headroom: if
            // the gap is computed as now minus this value, it stays positive, whereas now minus
            // MIN_VALUE would overflow to a negative number.
            firstClick.setLong(LoginTypeUtils.getInstance(), Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time, separate from the looper clock that idleFor moves forward.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advancing the main looper by 50 ms runs posted callbacks and any delayed messages
            // due within that window.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                // The real sleep gives work on other threads time to finish and post its results
                // before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The view of a tab's fragment, once the main screen has shown it under the given tag. */
    public static View page(MainActivity main, String tag) {
        // Both checks are needed because a fragment can be found by tag before its view has been
        // created.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Lays a list out and clicks the item at an adapter position. */
    public static void clickItem(RecyclerView list, int position) {
        // A RecyclerView in a test has no window to lay it out, so it is measured and laid out at
        // a fixed 1080x1920; only positions whose rows fit in that height get a view holder, so
        // the position must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The latest dialog, once it is showing and of the given type. */
    public static <T extends Dialog> T latest(Class<T> type) {
        // The type check waits past an older dialog that may still be the latest, and isShowing
        // skips one that has been created but not yet shown.
        Backend.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Buys a package through the app's own order call and has billing mark it paid. */
    public static void buy(Activity activity, int productId, String region) {
        JsonObject order = new JsonObject();
        order.addProperty("productId", productId);
        order.addProperty("region", region);
        AtomicReference<Object> orderInfo = new AtomicReference<>();
        // Any outcome ends the wait below: order data, a failure message or an error string.
        NetWorkUtils.aliPayNew(order, into(activity, orderInfo));
        Backend.waitFor(() -> orderInfo.get() != null);
        // Payment is marked on the server for its most recent order number, so buy calls must not
        // overlap with other orders being placed.
        Backend.SERVER.markPaid(Backend.SERVER.latestOrderNumber());
    }

    /** Logs a new user in through the app's own calls and stores the login as LoginActivity does. */
    public static LoginEntity login(Context context) {
        String phone = newPhone();
        AtomicReference<Object> sent = new AtomicReference<>();
        // Requesting a code first makes the server hold one for this phone, which codeFor then
        // reads for the login body.
        NetWorkUtils.getVerCode(phone, into(context, sent));
        waitFor(() -> sent.get() != null);
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("verifyCode", SERVER.codeFor(phone));
        AtomicReference<Object> login = new AtomicReference<>();
        NetWorkUtils.login(body, into(context, login));
        waitFor(() -> login.get() != null);
        // Stored under the key login, the same place the app's screens read the current user from.
        SPUtil.setObject(context, "login", login.get());
        // The cast assumes the login succeeded; a failure leaves a String in login and the cast
        // throws ClassCastException.
        return (LoginEntity) login.get();
    }

    /** An observer that puts the data, the failure message or "error " and the error into result. */
    public static <T> BaseObserver<T> into(Context context, AtomicReference<Object> result) {
        // Each callback stores exactly one value, so a wait polling result for non-null ends on
        // success, failure or error alike.
        return new BaseObserver<T>(context) {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFail(BaseResponse<T> response) {
                // The server's message is stored as-is; if it is null the reference stays empty
                // and a waiting caller times out.
                result.set(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                // The prefix separates transport errors from the server's own failure messages.
                result.set("error " + msg);
            }
        };
    }
}
