/*
 * Shows the user's name, avatar and VIP state plus an optional rights entry, and routes taps on
 * its rows to other screens. Login is judged by a "login" object read through SPUtil, and several
 * rows start the login flow instead when it is missing. setData refreshes the header and, when
 * logged in, fetches VIP info into mVIPEntity, which the VIP text tap later uses for its popup.
 * Refreshes come from initView, onResume and EventBus intents, while the rights entry is fetched
 * by showSJHTActivityTitle on resume and whenever the fragment is shown again.
 */
package com.cytaza.globalspeed.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.BaseFragment;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.AccountActivity;
import com.cytaza.globalspeed.activity.FeedbackActivity;
import com.cytaza.globalspeed.activity.FreeVipActivity;
import com.cytaza.globalspeed.activity.HelpActivity;
import com.cytaza.globalspeed.activity.MessageActivity;
import com.cytaza.globalspeed.activity.OrderListActivity;
import com.cytaza.globalspeed.activity.RealNameActivity;
import com.cytaza.globalspeed.activity.SettingActivity;
import com.cytaza.globalspeed.entity.IsshowEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.AddAppDialog;
import com.cytaza.globalspeed.popup.CDKDialog;
import com.cytaza.globalspeed.popup.VipSvipPopup;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@SuppressWarnings("unused")
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvName;
    private TextView mTvVipState;
    private TextView mTvRecharge;
    private ImageView mIvHead;
    private ImageView mIvVip;
    /**
     * Null until the first successful getVipInfo, and a tap on the VIP text does nothing while it
     * is null.
     */
    private VIPEntity mVIPEntity;
    private LinearLayout mLayRights;//我的的权益UI
    /**
     * Hidden in initView; nothing in this class makes it visible again.
     */
    private LinearLayout baidu;
    private TextView mTvRights;//我的的权益
    private View mViewRightsLine;//我的的权益中间的View
    /**
     * Set only when a rights response has showFlag 1, and even then it may be null or empty, in
     * which case a tap shows a toast instead.
     */
    private String skipUrl = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvVipState = findViewById(R.id.tv_vip_info);
        mTvRecharge = findViewById(R.id.tv_to_recharge);
        mIvHead = findViewById(R.id.iv_mine_head);
        mIvVip = findViewById(R.id.iv_vip_icon);
        mTvRights = findViewById(R.id.tv_Rights);
        mViewRightsLine = findViewById(R.id.View);
        mLayRights = findViewById(R.id.n_xuan);
        baidu = findViewById(R.id.baidu);

        mTvVipState.setOnClickListener(this);
        findViewById(R.id.tv_to_recharge).setOnClickListener(this);
        findViewById(R.id.tv_message).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.tv_order).setOnClickListener(this);
        findViewById(R.id.lay_cdk).setOnClickListener(this);
        findViewById(R.id.tv_account).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.tv_real_name).setOnClickListener(this);
        findViewById(R.id.tv_app_add).setOnClickListener(this);
        findViewById(R.id.rl_head).setOnClickListener(this);
        findViewById(R.id.tv_name).setOnClickListener(this);
        findViewById(R.id.tv_Rights).setOnClickListener(this);

        //默认是关闭的
        baidu.setVisibility(View.GONE);


        // Paired with unregister in onDestroy, so events keep arriving while the fragment is
        // hidden or stopped, not only while it is resumed.
        EventBus.getDefault().register(this);
        setData();
        LinearLayout titleParent = findViewById(R.id.lay_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleParent.getLayoutParams();
        // Pushes the title bar down by the status bar height; the cast requires lay_title to sit
        // in a LinearLayout.
        params.setMargins(0, ScreenUtils.getInstance().getStatusBarHeight(getContext()), 0, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, since a hide and show switch
        // does not call onResume.
        if (!hidden) {
            LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(getContext(), "login");
            //请求接口 获取是否显示我的的权益
            if (loginEntity != null) {
                showSJHTActivityTitle();
            } else {
                mLayRights.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 我的的权益
     */
    public void showSJHTActivityTitle() {
        NetWorkUtils.showSJHTActivityTitle(new BaseObserver<IsshowEntity>(getContext(),false) {
            @Override
            public void onSuccess(IsshowEntity isshowEntity) {
                if (isshowEntity != null && isshowEntity.getShowFlag() != null) {
                    // showFlag is turned into text and parsed, so any value whose text is an
                    // integer works; for example, "1" gives 1, while text such as "1.0" throws
                    // NumberFormatException.
                    int showFlag = Integer.parseInt(isshowEntity.getShowFlag().toString());
                    if (mTvRights == null || mViewRightsLine == null) {
                        return;
                    } else if (showFlag == 1) {
                        mLayRights.setVisibility(View.VISIBLE);
                        skipUrl = isshowEntity.getSkipUrl();
                    } else {
                        mLayRights.setVisibility(View.GONE);
                    }
                } else {
                    // A null response or null flag only logs, leaving the container's visibility
                    // as it was.
                    Log.d("Response", "showFlag: " + (isshowEntity != null ? isshowEntity.getShowFlag() : null));
                }
            }
            @Override
            public void onFail(BaseResponse<IsshowEntity> response) {
                Log.d("PaymentActivity", "Request failed: " + response.msg);
                // Failure and error hide the rights label and divider, not the rights container.
                mTvRights.setVisibility(View.GONE);
                mViewRightsLine.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                // 请求失败处理
                Log.d("PaymentActivity", "Request error: " + msg);
                // Success only toggles the container, so once a failure or error hides the label
                // and divider, they stay hidden for the life of these views.
                mTvRights.setVisibility(View.GONE);
                mViewRightsLine.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same gate as for app add, recharge, orders, feedback and messages: without a stored
            // login, the login flow starts instead of the screen.
            case R.id.lay_cdk:
                // 兑换CDK
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    // exchangeCDK is passed as the dialog's callback and takes the code as a
                    // string.
                    CDKDialog exchange = new CDKDialog(getContext(), this::exchangeCDK);
                    exchange.show();
                }

                break;
            case R.id.rl_head:
            // All three ids open the account screen without a login check, as do real-name, help
            // and settings.
            case R.id.tv_name:
            case R.id.tv_account:
                // 个人信息
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;

            case R.id.tv_real_name:
                // 实名认证
                startActivity(new Intent(getContext(), RealNameActivity.class));
                break;
            case R.id.tv_app_add:
                //添加应用
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    AddAppDialog addAppDialog = new AddAppDialog(getContext());
                    addAppDialog.show();
                }
                break;
            case R.id.tv_to_recharge:
                // 免费VIP
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    startActivity(new Intent(getContext(), FreeVipActivity.class));
                }
                break;
            case R.id.tv_order:
                // 订单记录
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    startActivity(new Intent(getContext(), OrderListActivity.class));
                }
                break;
            case R.id.tv_help:
                // 帮助中心
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.tv_feedback:
                // 意见反馈
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    startActivity(new Intent(getContext(), FeedbackActivity.class));
                }
                break;
            case R.id.tv_setting:
                // 设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_message:
                // 消息
                if (SPUtil.getObject(getContext(), "login") == null) {
                    LoginTypeUtils.getInstance().login(getContext());
                } else {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }
                break;
            case R.id.tv_vip_info:
                if (mVIPEntity != null) {
                    // The popup with both end times appears only when both statuses are non-zero;
                    // with either at 0 the tap does nothing. It is placed 180 pixels to the right
                    // of the text's lower-left corner.
                    if (mVIPEntity.getVipStatus() != 0 && mVIPEntity.getVipStatusSup() != 0) {
                        VipSvipPopup popup = new VipSvipPopup(getContext(), mVIPEntity.getVipEndTime(), mVIPEntity.getVipEndTimeSup());
                        popup.showAsDropDown(mTvVipState, 180, 0);
                    }
                }
                break;
            // 我的的权益
            case R.id.tv_Rights:
                // The address is opened with ACTION_VIEW; if no installed app handles it,
                // startActivity throws ActivityNotFoundException.
                if (skipUrl != null && !skipUrl.isEmpty()) {
                    Uri uri = Uri.parse(skipUrl );
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                } else {
                    // skipUrl 为空时提示联系管理员
                    Toast.makeText(getContext(), "请联系管理员", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Receives Intents posted on the default EventBus and looks only at their action; any action
     * besides the three below is ignored. Delivery on the main thread lets setData update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            case "RECHARGE_SUCCESS":
            case "LOGIN_SUCCESS":
            case "LOGOUT_SUCCESS":
                // 登录、退出、充值成功，刷新个人信息
                setData();
                break;
        }

    }

    private void setData() {
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(getContext(), "login");
        // The logged-out branch resets the header and removes the arrow from the VIP text, but
        // mVIPEntity keeps its last value, so the VIP text tap can still open the popup with old
        // dates.
        if (loginEntity == null) {
            mTvName.setText("未登录");
            mTvVipState.setText("您还不是会员");
            mIvHead.setImageResource(R.drawable.ic_head_logo);
            mIvVip.setVisibility(View.GONE);
            mTvVipState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mTvName.setText(loginEntity.getUserName());
            // getAvatarType is used directly as a drawable resource id.
            mIvHead.setImageResource(loginEntity.getAvatarType());
            // The VIP text is filled only when the request answers; until then it keeps its
            // previous text.
            getVipInfo();
        }
    }

    /**
     * 获取VIP信息
     */
    private void getVipInfo() {
        // Sent with an empty JSON body.
        JsonObject jsonObject = new JsonObject();
        NetWorkUtils.getVipInfo(jsonObject, new BaseObserver<VIPEntity>(getContext()) {
            @Override
            public void onSuccess(VIPEntity vipEntity) {
                mVIPEntity = vipEntity;
                // The Sup status wins over the normal one; with vipStatusSup 0 and vipStatus 1,
                // the text shows the normal end time. Only the Sup branch sets the arrow, and the
                // other branches do not clear it, so it stays until the logged-out path in setData
                // removes it.
                if (vipEntity.getVipStatusSup() != 0) {
                    mTvVipState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    mIvVip.setVisibility(View.VISIBLE);
                    mTvVipState.setText("私享IP到期时间：" + vipEntity.getVipEndTimeSup());
                } else if (vipEntity.getVipStatus() != 0) {
                    mIvVip.setVisibility(View.VISIBLE);
                    mTvVipState.setText("会员到期时间：" + vipEntity.getVipEndTime());
                } else {
                    mIvVip.setVisibility(View.GONE);
                    mTvVipState.setText("您还不是会员");
                }
            }

            // Failures and errors change nothing here, so the VIP text keeps what it showed
            // before.
            @Override
            public void onFail(BaseResponse<VIPEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 兑换
     *
     * @param cdk cdk
     */
    private void exchangeCDK(String cdk) {
        JsonObject jsonObject = new JsonObject();
        // The body is {"cdk": code}; on success the returned text is shown as a toast, and VIP
        // info is fetched again so the header reflects the exchange.
        jsonObject.addProperty("cdk", cdk);
        NetWorkUtils.exchangeCDK(jsonObject, new BaseObserver<String>(getContext(), true) {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
                getVipInfo();
            }

            @Override
            public void onFail(BaseResponse<String> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 读取登录缓存
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(getContext(), "login");
        //请求接口 获取是否显示我的的权益
        if (loginEntity != null) {
            // Each resume while logged in refreshes both the rights entry and the header, so
            // returning from another screen shows current data.
            showSJHTActivityTitle();
            setData();
        } else {
            // When logged out, only the rights container is hidden here; the name and VIP text are
            // reset by setData on the LOGOUT_SUCCESS event.
            mLayRights.setVisibility(View.GONE);
        }
    }
}
