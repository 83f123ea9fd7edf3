/*
 * Checks how the request callbacks used with NetWorkUtils handle four cases: an expired token, a
 * normal VIP answer, a message list and a transport failure. Each request gets a callback, either
 * from Backend.into or an anonymous BaseListObserver, that stores what arrives in an
 * AtomicReference. The test polls until that reference is set, because answers come back
 * asynchronously. Preferences, sticky events and started activities are then inspected to see what
 * the callback changed.
 */
package com.cytaza.globalspeed.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cytaza.globalspeed.Backend;
import com.cytaza.globalspeed.activity.LoginActivity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.MessageEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ObserverTest {

    static {
        Backend.use();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void expiredTokenClearsLoginAndOpensLogin() {
        // Seeds a login holding a stale token plus a saved line, so the test can see both removed.
        // Sticky events are cleared first, so the LOGOUT_SUCCESS read below must come from this
        // request.
        SPUtil.setObject(app, "login", new Gson().fromJson("{\"id\":7,\"tokenEntity\":{\"token\":\"stale\"}}", LoginEntity.class));
        SPUtil.putString(app, "speed_line_info", "{}");
        EventBus.getDefault().removeAllStickyEvents();
        Backend.allowLogin();
        // A real Activity is passed because the callback starts LoginActivity from it, and the
        // test reads that start back through the activity's shadow.
        Activity screen = Robolectric.setupActivity(Activity.class);
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorkUtils.getVipInfo(new JsonObject(), Backend.into(screen, result));
        Backend.waitFor(() -> result.get() != null);

        // The error arrives as the numeric code 10021 directly followed by the server's message,
        // with no separator.
        assertEquals("10021token已过期,请重新登录", result.get());
        assertNull(SPUtil.getObject(app, "login"));
        assertNull(SPUtil.getString(app, "speed_line_info", null));
        assertEquals("LOGOUT_SUCCESS", EventBus.getDefault().getStickyEvent(Intent.class).getAction());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginSendsItsTokenAndSuccessPassesTheData() {
        // A valid stored login lets the request carry its token, and the success path hands over a
        // parsed VIPEntity; status 0 is what the local server answers here.
        Backend.login(app);
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorkUtils.getVipInfo(new JsonObject(), Backend.into(app, result));
        Backend.waitFor(() -> result.get() != null);
        assertEquals(0, ((VIPEntity) result.get()).getVipStatus());
    }

    @Test
    public void listObserverPassesTheRecords() {
        Backend.login(app);
        AtomicReference<List<MessageEntity>> records = new AtomicReference<>();
        JsonObject page = new JsonObject();
        // page 1 with limit 10 asks for the first page of up to 10 messages; the server holds one,
        // with picType 1.
        page.addProperty("page", 1);
        page.addProperty("limit", 10);
        NetWorkUtils.getMessageList(page, new BaseListObserver<MessageEntity>(app) {
            // Only the List overload records anything, so a call to any other overload leaves
            // records null and the wait below never ends.
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onSuccess(List<MessageEntity> data) {
                records.set(data);
            }

            @Override
            public void onFail(BaseListResponse<MessageEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
        Backend.waitFor(() -> records.get() != null);
        assertEquals(1, records.get().size());
        assertEquals(1, records.get().get(0).getPicType());
    }

    @Test
    public void listObserverPassesATransportErrorToTheScreen() {
        AtomicReference<String> error = new AtomicReference<>();
        new BaseListObserver<MessageEntity>(app) {
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onSuccess(List<MessageEntity> data) {
            }

            @Override
            public void onFail(BaseListResponse<MessageEntity> response) {
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
            }
        }.onError(new java.io.IOException("connection refused"));
        assertEquals("connection refused", error.get());
    }
}
