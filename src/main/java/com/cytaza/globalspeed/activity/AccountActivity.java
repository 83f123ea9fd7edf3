/*
 * Account screen driven by the login object stored under "login": when one exists it shows the
 * phone number, a sign-out label and the logout row, otherwise a login prompt. setData re-reads
 * that object and runs on first view setup, when the login launcher returns OK, and when a
 * LOGIN_SUCCESS intent arrives on EventBus. Signing out locally and the server logout both clear
 * the saved login and VPN keys, stop the countdown, refresh the view and post a sticky
 * LOGOUT_SUCCESS intent. EventBus registration happens in setListener and is undone in onDestroy.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.LogoutDialog;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.Utils;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseSecondActivity {

    private TextView mTvPhone;

    private TextView mTvExit;

    private RelativeLayout mLayoutLogout;

    /**
     * Registered as a field initializer because the result API needs registration before the
     * activity starts; only RESULT_OK triggers a refresh.
     */
    private final ActivityResultLauncher<Intent> mLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setData();
                }
            });

    @Override
    protected void initViews() {
        mTvPhone = findViewById(R.id.tv_phone);
        mTvExit = findViewById(R.id.tv_exit);
        mLayoutLogout = findViewById(R.id.rl_logout);

        setData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in setListener so the bus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Intent posted on the bus, on the main thread so views can be updated; only
     * the LOGIN_SUCCESS action causes a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(Intent intent) throws ParseException {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())
                && "LOGIN_SUCCESS".equals(intent.getAction())) {
            setData();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        mTvExit.setOnClickListener(v -> {
            // The stored login object decides the button's role, matching the label setData gave
            // it: confirm sign-out when present, start login when absent.
            if (SPUtil.getObject(this, "login") != null) {
                signOutDialog();
            } else {
                LoginTypeUtils.getInstance().login(this);
            }
        });
        // The logout row opens a dialog whose confirm action is logout, which clears local state
        // only after the server call succeeds.
        mLayoutLogout.setOnClickListener(v -> new LogoutDialog(this, this::logout).show());
    }

    private void setData() {
        LoginEntity entity = (LoginEntity) SPUtil.getObject(this, "login");

        if (entity != null) {
            mTvExit.setText("退出登录");
            mLayoutLogout.setVisibility(View.VISIBLE);
            // An empty phone number leaves the view's current text in place.
            if (!TextUtils.isEmpty(entity.getPhoneNumber())) {
                mTvPhone.setText(entity.getPhoneNumber());
            }
        } else {
            mTvExit.setText("登录");
            mLayoutLogout.setVisibility(View.GONE);
            mTvPhone.setText("手机号码");
        }
    }

    private void signOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要退出登录吗？");

        // Local sign-out: the same clearing steps as logout's success path, but with no server
        // call.
        builder.setPositiveButton("确定", (dialog, which) -> {
            Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show();
            SPUtil.setObject(this, "login", null);
            SPUtil.putString(this, "vpn_account", "");
            SPUtil.putString(this, "vpn_password", "");
            SPUtil.putString(this, "vpn_gateway", "");
            // speed_line_info is stored as null, unlike the three VPN keys, which are set to empty
            // strings.
            SPUtil.putString(this, "speed_line_info", null);
            Utils.cancelCountdown();
            setData();
            Intent loginIntent = new Intent();
            loginIntent.setAction("LOGOUT_SUCCESS");
            // Sticky, so subscribers that register after this post still receive the logout event.
            EventBus.getDefault().postSticky(loginIntent);
        });

        builder.setNegativeButton("关闭", (dialog, which) -> {

        });
        builder.show();
    }

    private void logout() {
        // Sent as an empty JSON body; the request carries no fields.
        JsonObject request = new JsonObject();
        NetWorkUtils.logout(request, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                // getBaseContext is used because inside the anonymous observer, this refers to the
                // observer rather than the activity.
                Toast.makeText(getBaseContext(), "注销成功", Toast.LENGTH_SHORT).show();
                SPUtil.setObject(getBaseContext(), "login", null);
                SPUtil.putString(getBaseContext(), "vpn_account", "");
                SPUtil.putString(getBaseContext(), "vpn_password", "");
                SPUtil.putString(getBaseContext(), "vpn_gateway", "");
                SPUtil.putString(getBaseContext(), "speed_line_info", null);
                Utils.cancelCountdown();
                setData();
                Intent loginIntent = new Intent();
                loginIntent.setAction("LOGOUT_SUCCESS");
                EventBus.getDefault().postSticky(loginIntent);
            }

            // Errors and failed responses are ignored, leaving the stored login and the screen
            // unchanged.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<String> response) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected String getTitleText() {
        return "账号管理";
    }
}
