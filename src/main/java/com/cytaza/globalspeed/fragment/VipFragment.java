/*
 * Shows the membership purchase screen. It has a header with the cached user's name, avatar and
 * membership state, three package tabs, a shared package list, a region grid and a free-membership
 * countdown. Lifecycle callbacks and EventBus intents start network calls whose observers write
 * results back into the cached "login" object in SPUtil and redraw the header. Picking a tab sets
 * packageType, and packagrTypeShow swaps the visible container, reloads regions for tabs 2 and 3,
 * and reloads packages through getData. The chosen package fills comboId, salePrice, serviceType
 * and selectedPackage, which the Buy click checks and hands to PayActivity or PayBankActivity.
 */
package com.cytaza.globalspeed.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.BaseFragment;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.AgreementActivity;
import com.cytaza.globalspeed.activity.PayActivity;
import com.cytaza.globalspeed.activity.PayBankActivity;
import com.cytaza.globalspeed.adapter.RegionAdapter;
import com.cytaza.globalspeed.adapter.VipAdapter;
import com.cytaza.globalspeed.adapter.VipRightAdapter;
import com.cytaza.globalspeed.entity.ComboEntity;
import com.cytaza.globalspeed.entity.GainMember;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.RegionEntity;
import com.cytaza.globalspeed.entity.ShowUserInfo;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.entity.VipRightsEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.MoreRegionDialog;
import com.cytaza.globalspeed.util.CountDownTimerUtils;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.ScreenUtils;
import com.cytaza.globalspeed.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class VipFragment extends BaseFragment {
    /**
     * comboId 0 means no package is chosen. getData resets it to 0 before each request, selectSet
     * fills it, and the Buy click stops with a toast while it is 0.
     */
    private int comboId, serviceType;
    /**
     * regionId holds the id of the selected region grid item. The value "0" belongs to the "更多"
     * entry that getRegion appends, and the Buy click rejects it for packageType 2 and 3.
     */
    private String salePrice, regionId;
    private TextView mTvVipState, mTvName, mTvBuy;
    private ImageView mIvAgree;
    /**
     * Backs the single VipAdapter shown in both mRvVip and mRvSvip, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<ComboEntity.RecordsBean> mList = new ArrayList<>();
    private List<RegionEntity> mRegionList = new ArrayList<>();
    private RecyclerView mRvVip;
    private VipAdapter mAdapter;
    private RegionAdapter mRegionAdapter;
    private ImageView mIvHead, mIvVip, mIvVipBg, mIvUpgrade, mIvSvip;
    private TextView mTvSvipState, mTvSvipNew, mTvAgreement;
    /**
     * Toggled by the agreement icon; it starts false, so each new fragment instance needs a tap on
     * the icon before Buy proceeds.
     */
    private boolean isAgree = false;
    /**
     * packageType is also sent as productType in getData. onResume sets it to 0 only so that the
     * following performClick on mIvVip gets past the tab guard.
     */
    private int packageType = 1;//1 = 普通vip 2 = 尊享IP 3 = 尊享IP升级
    private LinearLayout mLayVip, mLayRegion, mLaySvip;
    private RecyclerView mRvRegion;
    private RecyclerView mRvSvip;//尊享IP 升级
    /**
     * Package last passed to selectSet. It is null between a getData request and its response, and
     * the Buy click sends it whole to PayBankActivity when its serviceType is 2.
     */
    private ComboEntity.RecordsBean selectedPackage;
    /**
     * Set in setVipData. getData for packageType 3 keeps only packages whose serviceDuration is at
     * most this value.
     */
    private long VIPDaysRemaining = 0;
    private TextView mTvBuyRemind, mTvBuyRemind2, mTvBuyRemind3, mTvRenewalAgreement;
    private FrameLayout mFlSvip;//尊享IP
    private LinearLayout mLlFreeVip;
    private TextView mTvFreeReceive, mTvFreeLimitTime;
    /**
     * Latest result of getVipInfo. It is null until that request first succeeds, and getRegion and
     * the region click apply their private-IP rules only once it is set.
     */
    private VIPEntity mVIPEntity;


    /**
     * Countdown for the free-membership offer. startTimer creates it and onFinish sets it back to
     * null, so a later startTimer builds a fresh one.
     */
    private CountDownTimerUtils mCountTimer;

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; onEventBusMainThread receives login, logout and
        // recharge intents between the two calls.
        EventBus.getDefault().register(this);
        findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
        mTvName = findViewById(R.id.tv_name);
        mTvVipState = findViewById(R.id.tv_vip_state);
        mTvBuy = findViewById(R.id.tv_buy);
        mTvAgreement = findViewById(R.id.tv_buy_agreement);
        mTvRenewalAgreement = findViewById(R.id.tv_renewal_agreement);


        mIvAgree = findViewById(R.id.iv_agree);
        mRvVip = findViewById(R.id.rv_vip);
        mIvHead = findViewById(R.id.iv_head);
        mIvVipBg = findViewById(R.id.iv_vip_bg);
        mTvSvipState = findViewById(R.id.tv_svip_state);
        mIvVip = findViewById(R.id.iv_vip);
        mIvUpgrade = findViewById(R.id.iv_upgrade);
        mFlSvip = findViewById(R.id.fl_svip);
        mIvSvip = findViewById(R.id.iv_svip);
        mTvSvipNew = findViewById(R.id.tv_svip_new);
        mLayVip = findViewById(R.id.lay_vip);
        mRvRegion = findViewById(R.id.rv_region);
        mLaySvip = findViewById(R.id.lay_svip);
        mRvSvip = findViewById(R.id.rv_svip);
        mTvBuyRemind = findViewById(R.id.tv_buy_remind);
        mTvBuyRemind2 = findViewById(R.id.tv_buy_remind2);
        mTvBuyRemind3 = findViewById(R.id.tv_buy_remind3);
        mLayRegion = findViewById(R.id.ll_region);

        mLlFreeVip = findViewById(R.id.ll_free_vip);
        mTvFreeReceive = findViewById(R.id.tv_free_receive);
        mTvFreeLimitTime = findViewById(R.id.tv_free_limit_time);

        mLayRegion.setVisibility(View.GONE);

        // These calls use the views assigned above, so they must follow the findViewById block.
        // initAdapter must run before any getData, since getData notifies mAdapter.
        setUserData();
        setAgreementTextView();
        initAdapter();
        initRegionAdapter();
        RecyclerView rvVipRight = findViewById(R.id.rv_vip_right);
        rvVipRight.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The rights list is fixed: it is built once from buildVipRight and never refreshed.
        rvVipRight.setAdapter(new VipRightAdapter(buildVipRight()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again under hide/show. The header is always
        // redrawn, but the membership and free-offer requests are skipped when no login is cached.
        if (!hidden) {
            Timber.e("VipFragment onHiddenChanged");
            setUserData();
            LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(requireContext(), "login");
            if (loginEntity != null) {
                getVipInfo();
                getFreeVipStatus();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The free-offer status is fetched whether or not a login is cached, because it only
        // decides whether the offer row and countdown are visible.
        getFreeVipStatus();
        Timber.e("onResume");
        if (SPUtil.getObject(requireContext(), "login") != null) {
            Timber.e("onResume");
            getVipInfo();
        } else {
            // Setting 0 first gets past the early return in the mIvVip listener. performClick then
            // always runs packagrTypeShow and loads basic packages for a logged-out user.
            packageType = 0;
            mIvVip.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further onTick calls that would keep writing to
        // mTvFreeLimitTime after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Flips isAgree and the checkbox image together, so the image always shows the state the
        // Buy click tests.
        mIvAgree.setOnClickListener(v -> {
            if (isAgree) {
                isAgree = false;
                mIvAgree.setImageResource(R.drawable.ic_unselected);
            } else {
                isAgree = true;
                mIvAgree.setImageResource(R.drawable.ic_selected);
            }

        });

        mIvVip.setOnClickListener(v -> {
            // Each tab listener returns early when its tab is already active, which avoids
            // repeating the region and package requests on a second tap.
            if (packageType == 1) return;
            packageType = 1;
            packagrTypeShow();
        });
        mIvUpgrade.setOnClickListener(v -> {
            if (packageType == 3) return;
            packageType = 3;
            packagrTypeShow();
        });
        mFlSvip.setOnClickListener(v -> {
            if (packageType == 2) return;
            packageType = 2;
            packagrTypeShow();
        });
        mTvBuy.setOnClickListener(v -> {
            LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(requireContext(), "login");
            // The checks run in a fixed order: login, agreement, a chosen package, then a real
            // region for tabs 2 and 3. The first failure opens login or shows a toast and stops.
            if (null == loginEntity || 0 == loginEntity.getId()) {
                LoginTypeUtils.getInstance().login(requireContext());
                return;
            }
            if (!isAgree) {
                Toast.makeText(requireContext(), "请阅读并同意协议后继续", Toast.LENGTH_SHORT).show();
                return;
            }
            if (0 == comboId) {
                Toast.makeText(requireContext(), "无套餐", Toast.LENGTH_SHORT).show();
                return;
            }
            // regionId "0" is the "更多" entry. For the basic tab the region is ignored, so "0" or
            // null passes here.
            if (packageType != 1 && "0".equals(regionId)) {
                Toast.makeText(requireContext(), "请选择私享IP地区", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent;
            // Packages with serviceType 2 go to bank payment with the whole package object; every
            // other package goes to PayActivity with its separate fields.
            if ((selectedPackage != null && selectedPackage.getServiceType() == 2)) {
                intent = new Intent(getContext(), PayBankActivity.class);
                intent.putExtra("PackageData", selectedPackage);
            } else {
                intent = new Intent(requireContext(), PayActivity.class);
                intent.putExtra("combo_id", comboId);
                intent.putExtra("salePrice", salePrice);
                intent.putExtra("serviceType", serviceType);
                if (packageType != 1) {//不是普通vip 需要传递regionId
                    intent.putExtra("regionId", regionId);
                }
            }
            startActivity(intent);
        });

        // Opens agreement type 4. selectSet shows this link only while the selected package has
        // serviceType 2.
        mTvRenewalAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), AgreementActivity.class);
            intent.putExtra("type", 4);
            startActivity(intent);
        });

        mTvFreeReceive.setOnClickListener(v -> {
            receiveFreeVip();
        });

    }

    /**
     * Resets all three tab icons to unselected and hides the second and third reminders, then
     * shows the container and icon for the current packageType. Tabs 2 and 3 share mLaySvip and
     * both reload regions. Every path ends in getData, so switching tabs always replaces the
     * package list.
     */
    private void packagrTypeShow() {
        mIvVip.setImageResource(R.drawable.ic_vip_vip_unselected);
        mIvUpgrade.setImageResource(R.drawable.ic_vip_upgrade_unselected);
        mIvSvip.setImageResource(R.drawable.ic_vip_svip_unselected);
        mTvBuyRemind2.setVisibility(View.GONE);
        mTvBuyRemind3.setVisibility(View.GONE);
        if (packageType == 1) {
            mLaySvip.setVisibility(View.GONE);
            mLayVip.setVisibility(View.VISIBLE);
            mIvVip.setImageResource(R.drawable.ic_vip_vip_selected);
            mTvBuyRemind.setText(R.string.buy_vip1);
        } else if (packageType == 2) {
            mLaySvip.setVisibility(View.VISIBLE);
            mLayVip.setVisibility(View.GONE);
            mIvSvip.setImageResource(R.drawable.ic_vip_svip_selected);
            mTvBuyRemind.setText(R.string.buy_svip);
            getRegion();
        } else if (packageType == 3) {
            mLaySvip.setVisibility(View.VISIBLE);
            mLayVip.setVisibility(View.GONE);
            mIvUpgrade.setImageResource(R.drawable.ic_vip_upgrade_selected);
            mTvBuyRemind.setText(R.string.buy_svip);
            getRegion();
        }
        getData();
    }

    //1. 如果用户已经领取过免费VIP，则隐藏免费VIP领取入口（用户不需要登录，调 shouUserinfo 接口判断用户是否领取过免费VIP）
    //2. 如果用户未领取免费VIP，则显示免费VIP 领取按钮和 限时时间
    //3. 用户必须登录后才能领取免费VIP
    private void getFreeVipStatus() {
        // Only status 1 shows the offer; null data and any other status hide both the row and the
        // countdown. Errors and failures leave the current visibility unchanged.
        BaseObserver<ShowUserInfo> observer = new BaseObserver<ShowUserInfo>(getContext()) {
            @Override
            public void onSuccess(ShowUserInfo showUserInfo) {
                if (showUserInfo == null) {
                    mLlFreeVip.setVisibility(View.GONE);
                    mTvFreeLimitTime.setVisibility(View.GONE);
                    return;
                }

                if (showUserInfo.getUserGainStatus() == 1) {
                    mLlFreeVip.setVisibility(View.VISIBLE);
                    mTvFreeLimitTime.setVisibility(View.VISIBLE);
                    // getTtl is passed on as seconds; startTimer multiplies it by 1000 and ticks
                    // once per second.
                    startTimer(showUserInfo.getTtl());
                } else {
                    mLlFreeVip.setVisibility(View.GONE);
                    mTvFreeLimitTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFail(BaseResponse<ShowUserInfo> response) {

            }
        };

        NetWorkUtils.shouUserinfo(observer);
    }

    /**
     * Set when the countdown finishes, after which receiveFreeVip refuses the claim locally. It is
     * never set back to false in this class, so it stays true for this fragment instance.
     */
    private boolean isTimeOut = false;

    /**
     * A live timer is reused: it is cancelled, given the new length and restarted, so repeated
     * status responses never run two countdowns at once.
     */
    private void startTimer(long ttl) {
        if (mCountTimer == null) {
            (mCountTimer = new CountDownTimerUtils(ttl * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips the update if the label reference is null when a tick arrives.
                    if (mTvFreeLimitTime == null) return;

                    // Splits the remaining time into hours, minutes and seconds. For example,
                    // 3725000 ms gives 3725 s, hour 1, minute 62 % 60 = 2, second 5, shown as
                    // 01:02:05. Hours are not wrapped, so 360000 s shows as 100:00:00.
                    long second = millisUntilFinished / 1000;
                    long hour = (second / 3600);
                    long minute = (second / 60) % 60;
                    second = second % 60;

                    String time = String.format("%02d:%02d:%02d", hour, minute, second);
                    mTvFreeLimitTime.setText(time);

                }

                @Override
                public void onFinish() {
                    // After the last tick the label is pinned to zero and the timer reference is
                    // dropped, so the next startTimer takes the creation branch.
                    cancel();
                    mTvFreeLimitTime.setText("00:00:00");
                    isTimeOut = true;
                    mCountTimer = null;
                }
            }).start();
        } else {
            mCountTimer.cancel();
            mCountTimer.setMillisInFuture(ttl * 1000);
            mCountTimer.start();
        }

    }

    @SuppressLint("SetTextI18n")
    private void receiveFreeVip() {

        // Without a cached login that has a nonzero id, the login flow opens instead of the claim
        // request.
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(getContext(), "login");
        if (null == loginEntity || 0 == loginEntity.getId()) {
            LoginTypeUtils.getInstance().login(getContext());
        } else {
            // Once the countdown has finished, the claim is refused locally and no request is
            // sent.
            if (isTimeOut) {
                Toast.makeText(getContext(), "很抱歉，免费会员领取时间已截止，无法领取", Toast.LENGTH_SHORT).show();
                return;
            }

            BaseObserver<GainMember> observer = new BaseObserver<GainMember>(getContext(), true) {
                @Override
                public void onSuccess(GainMember gainMember) {
                    // 会员到期时间保存到SPUtil
                    loginEntity.setVipEndTime(gainMember.getVipEndTime());
                    // The cached login is changed in place and saved. Status 2 and new-user flag 2
                    // are fixed values written by this method, not read from the response.
                    loginEntity.setCurrentUserStatus(2);
                    loginEntity.setIsNewUser(2);
                    SPUtil.setObject(getContext(), "login", loginEntity);

                    Toast.makeText(getContext(), "会员领取成功", Toast.LENGTH_SHORT).show();
                    mLlFreeVip.setVisibility(View.GONE);
                    mTvFreeLimitTime.setVisibility(View.GONE);

                    // 发送充值成功消息
                    Intent i = new Intent();
                    // Posted sticky, so this fragment's own subscriber reruns setUserData and
                    // getVipInfo, and subscribers that register later still receive it.
                    i.setAction("RECHARGE_SUCCESS");
                    EventBus.getDefault().postSticky(i);
                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onFail(BaseResponse<GainMember> response) {

                }
            };
            NetWorkUtils.gainMember(observer);
        }


    }

    private void getVipInfo() {
        // On success this merges the server's membership data into the cached login object and
        // redraws the header. It assumes a login object is cached when it runs.
        BaseObserver<VIPEntity> observer = new BaseObserver<VIPEntity>(requireContext()) {

            @Override
            public void onSuccess(VIPEntity vipEntity) {
                mVIPEntity = vipEntity;
                LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(requireContext(), "login");
                // Only the vip end time, current status and status are copied; the cached name,
                // avatar and other fields are kept.
                loginEntity.setVipEndTime(vipEntity.getVipEndTime());
                loginEntity.setCurrentUserStatus(vipEntity.getVipStatus());
                loginEntity.setStatus(vipEntity.getStatus());
                SPUtil.setObject(requireContext(), "login", loginEntity);
                setUserData();
                setVipData();
                // to_recharge_svip is a one-shot flag: when set it opens the private-IP tab and is
                // cleared at once; otherwise the basic tab is shown. packagrTypeShow is called
                // directly, so the tab guard does not apply and the list reloads even if the tab
                // was already active.
                if (SPUtil.getBoolean(requireContext(), "to_recharge_svip", false)) {
                    packageType = 2;
                    packagrTypeShow();
                    SPUtil.putBoolean(requireContext(), "to_recharge_svip", false);

                } else {
                    packageType = 1;
                    packagrTypeShow();

                }

            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFail(BaseResponse<VIPEntity> response) {

            }
        };
        // The request body is an empty JSON object.
        NetWorkUtils.getVipInfo(new JsonObject(), observer);
    }

    private void setUserData() {
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(requireContext(), "login");
        // For a logged-out user every header element returns to its default, including hiding the
        // upgrade tab and the private-IP line. For a logged-in user only name and avatar change
        // here, and setVipData handles the rest.
        if (loginEntity == null) {
            mTvName.setText("用户昵称");
            mTvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_vip_gray, 0);
            mTvVipState.setText("点亮会员标志，享受尊贵特权");
            mIvHead.setImageResource(R.drawable.ic_head_logo);
            mIvVipBg.setImageResource(R.drawable.ic_vip_bg_gray);
            mIvUpgrade.setVisibility(View.GONE);
            mTvSvipState.setVisibility(View.GONE);

        } else {
            mTvName.setText(loginEntity.getUserName());
            // getAvatarType is used directly as a drawable resource id.
            mIvHead.setImageResource(loginEntity.getAvatarType());
        }
    }

    /**
     * Needs mVIPEntity to be set; it is only called from getVipInfo right after that assignment.
     */
    @SuppressLint("SetTextI18n")
    private void setVipData() {
        // The badge is gray only when both the basic and private-IP statuses are 0. The state text
        // and background below follow the basic status alone.
        if (mVIPEntity.getVipStatus() == 0 && mVIPEntity.getVipStatusSup() == 0) {//普通用户
            mTvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_vip_gray, 0);
        } else {
            mTvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_vip, 0);

        }

        if (mVIPEntity.getVipStatus() == 0) {
            mTvVipState.setText("点亮会员标志，享受尊贵特权");
        } else {
            mTvVipState.setText("基础会员:" + mVIPEntity.getVipEndTime() + "到期");
        }
        if (mVIPEntity.getVipStatus() == 0) {//普通用户
            mIvVipBg.setImageResource(R.drawable.ic_vip_bg_gray);
        } else {
            mIvVipBg.setImageResource(R.drawable.ic_vip_bg);

        }

        if (mVIPEntity.getVipStatusSup() != 0) {
            mTvSvipState.setVisibility(View.VISIBLE);
            mTvSvipState.setText("私享IP:" + mVIPEntity.getVipEndTimeSup() + "到期");
        } else {
            mTvSvipState.setVisibility(View.GONE);
        }


        // VIPDaysRemaining decides whether the upgrade tab shows. With private-IP status 1 it is
        // the TimeUtils day count between the private-IP end and the basic end; otherwise it is
        // the days from now to the basic end. A count of 29 hides the tab and 30 shows it.
        if (mVIPEntity.getVipStatus() != 0) {
            if (mVIPEntity.getVipStatusSup() == 1) {//私享IP
                VIPDaysRemaining = TimeUtils.daysBetween(mVIPEntity.getVipEndTimeSup(), mVIPEntity.getVipEndTime(), "yyyy-MM-dd HH:mm:ss");
            } else {
                VIPDaysRemaining = TimeUtils.daysFromNow(mVIPEntity.getVipEndTime(), "yyyy-MM-dd HH:mm:ss");
            }

            if (VIPDaysRemaining < 30) {
                mIvUpgrade.setVisibility(View.GONE);
            } else {
                mIvUpgrade.setVisibility(View.VISIBLE);
            }
        } else {
            // Without basic membership the upgrade tab stays hidden and the count resets to 0, so
            // tab 3 in getData would keep only packages with serviceDuration of at most 0.
            mIvUpgrade.setVisibility(View.GONE);
            VIPDaysRemaining = 0;
        }
    }

    private void getRegion() {//获取地区
        BaseObserver<Map<String, String>> observer = new BaseObserver<Map<String, String>>(requireContext()) {

            @Override
            public void onSuccess(Map<String, String> regionEntity) {
                Timber.e(regionEntity.toString());
                // Cleared and refilled in place because mRegionAdapter holds this same list
                // object.
                mRegionList.clear();
                for (Map.Entry<String, String> entry : regionEntity.entrySet()) {
                    RegionEntity re = new RegionEntity();
                    re.setRegionId(entry.getKey());
                    re.setRegionName(entry.getValue());
                    re.setSelect(false);
                    mRegionList.add(re);
                }
                // A final "更多" entry with id "0" is always appended. Selecting it opens
                // MoreRegionDialog and leaves regionId at "0", which the Buy click rejects.
                RegionEntity re = new RegionEntity();
                re.setRegionId("0");
                re.setRegionName("更多");
                re.setSelect(false);
                mRegionList.add(re);
                // A user with a private IP gets their current region preselected; if no entry
                // matches, nothing is selected and regionId keeps its previous value. Otherwise
                // the first entry is chosen, and that entry is "更多" when the map is empty.
                if (mVIPEntity != null && mVIPEntity.getVipStatusSup() != 0) {
                    for (int i = 0; i < mRegionList.size(); i++) {
                        if (mVIPEntity.getRegionId().equals(mRegionList.get(i).getRegionId())) {
                            mRegionList.get(i).setSelect(true);
                            regionId = mRegionList.get(i).getRegionId();
                        }
                    }
                } else {
                    mRegionList.get(0).setSelect(true);
                    regionId = mRegionList.get(0).getRegionId();
                }
                mRegionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFail(BaseResponse<Map<String, String>> response) {

            }
        };
        NetWorkUtils.getRegion(observer);

    }

    /**
     * mList and the selected package are cleared before the request, and the response fills them
     * again. productType carries packageType, so each tab gets its own list, at most 100 items
     * from page 1.
     */
    private void getData() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        comboId = 0;
        selectedPackage = null;
        JsonObject j = new JsonObject();
        j.addProperty("plantForm", 1);
        j.addProperty("page", 1);
        j.addProperty("limit", 100);
        j.addProperty("productType", packageType);
        BaseObserver<ComboEntity> observer = new BaseObserver<ComboEntity>(requireContext(), true) {

            @Override
            public void onSuccess(ComboEntity t) {
                if (packageType == 3) {//会员升级，只显示不超过剩余天数的套餐
                    for (ComboEntity.RecordsBean records : t.getRecords()) {
                        // For example, with 45 days remaining a 30-day package is kept and a
                        // 90-day package is dropped.
                        if (records.getServiceDuration() <= VIPDaysRemaining) {
                            mList.add(records);
                        }
                    }
                } else {
                    mList.addAll(t.getRecords());

                }
                // When the list has entries, the first is marked and passed to selectSet, so
                // comboId is nonzero and Buy can proceed without a tap. An empty result leaves
                // comboId 0, and Buy then shows the no-package toast.
                if (mList.size() > 0) {//是否能购买
                    mTvBuy.setEnabled(true);
                    mList.get(0).setSelect(true);
                    selectSet(mList.get(0));

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFail(BaseResponse<ComboEntity> response) {

            }
        };
        NetWorkUtils.getComboList(j, observer);
    }

    private void initAdapter() {
        // One adapter and one list serve both mRvVip and mRvSvip, and packagrTypeShow shows only
        // one of their containers at a time. The empty view appears whenever mList has no items.
        mAdapter = new VipAdapter(mList);
        View empty = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, null, false);
        mAdapter.setEmptyView(empty);
        mRvVip.setAdapter(mAdapter);
        mRvSvip.setAdapter(mAdapter);
        mRvVip.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRvSvip.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Exactly the tapped item ends up selected, and only it goes through selectSet, so the
            // stored package always matches the highlighted row.
            for (int i = 0; i < mList.size(); i++) {
                if (position == i) {
                    mList.get(i).setSelect(true);
                    selectSet(mList.get(i));

                } else {
                    mList.get(i).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();

        });
    }

    private void initRegionAdapter() {
        mRegionAdapter = new RegionAdapter(mRegionList);
        mRvRegion.setAdapter(mRegionAdapter);
        // Four columns, with 10 dp of spacing converted to pixels for the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        mRvRegion.setLayoutManager(gridLayoutManager);
        mRvRegion.addItemDecoration(new RegionAdapter.GridSpacingItemDecoration(4, ScreenUtils.getInstance().dip2px(10)));
        mRegionAdapter.setOnItemClickListener((adapter, view, position) -> {
            RegionEntity r = mRegionList.get(position);
            // A user who already has a private IP may not pick a different real region. Their own
            // region and the "更多" entry stay selectable.
            if (mVIPEntity != null && mVIPEntity.getVipStatusSup() != 0 && !mVIPEntity.getRegionId().equals(r.getRegionId()) && !mRegionList.get(position).getRegionId().equals("0")) {
                Toast.makeText(getContext(), "IP地区仅支持购买时选择，不支持后续更换。如需更换，请在套餐到期后重新购买选择所需地区IP", Toast.LENGTH_LONG).show();
                return;
            }
            for (int i = 0; i < mRegionList.size(); i++) {
                // Single-select: every entry is cleared except the tapped one, whose id becomes
                // regionId.
                mRegionList.get(i).setSelect(position == i);
                if (position == i) {
                    regionId = mRegionList.get(position).getRegionId();
                }
            }
            mRegionAdapter.notifyDataSetChanged();
            // Choosing "更多" both selects it and opens the dialog, so regionId is "0" while the
            // dialog is shown.
            if (mRegionList.get(position).getRegionId().equals("0")) {
                new MoreRegionDialog(requireContext()).show();
            }
        });
    }


    /**
     * Stores every field the Buy click reads. It is called for the first item after each load and
     * for each item tap.
     */
    private void selectSet(ComboEntity.RecordsBean recordsBean) {
        selectedPackage = recordsBean;
        comboId = recordsBean.getId();
        salePrice = String.valueOf(recordsBean.getSalePrice());
        serviceType = recordsBean.getServiceType();
        // Only serviceType 2 shows the renewal agreement link, which matches the bank-payment
        // branch of the Buy click.
        if (serviceType == 2) {
            mTvRenewalAgreement.setVisibility(View.VISIBLE);
        } else {
            mTvRenewalAgreement.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_vip;
    }

    /**
     * Builds the agreement line as one string with three clickable ranges that open
     * AgreementActivity with types 3, 1 and 2.
     */
    private void setAgreementTextView() {

        //同意《购买协议》《用户协议》《隐私政策》
        String agreement = "同意" + "《购买协议》"
                + "《用户协议》" + "《隐私政策》";
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append(agreement);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(requireContext(), AgreementActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);  //将下划线设为false,去掉下划线
            }
        };
        // Offsets count UTF-16 chars: "同意" fills 0 to 2 and each bracketed title is six chars
        // long, giving spans 2 to 8, 8 to 14 and 14 to 20 over the 20-char string. Changing any of
        // the text means recomputing all three ranges.
        spanString.setSpan(clickableSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(requireContext(), AgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);  //将下划线设为false,去掉下划线

            }
        };
        spanString.setSpan(clickableSpan2, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(requireContext(), AgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);  //将下划线设为false,去掉下划线

            }
        };

        spanString.setSpan(clickableSpan3, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides the
        // press background.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(spanString);
        mTvAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(Intent i) {
        // Ignores null intents and empty actions. Logout and recharge redraw the header from the
        // cache; recharge and login refetch membership data, which also resets the tab through
        // getVipInfo.
        if (i != null && !TextUtils.isEmpty(i.getAction())) {
            String action = i.getAction();
            if ("LOGOUT_SUCCESS".equals(action) || "RECHARGE_SUCCESS".equals(action)) {
                setUserData();
            } else if ("LOGIN_SUCCESS".equals(action)) {

            }
            if ("RECHARGE_SUCCESS".equals(action)) {
                getVipInfo();
            } else if ("LOGIN_SUCCESS".equals(action)) {
                getVipInfo();
            }
        }
    }


    /**
     * Eight fixed rights in display order, each an icon with name and description string
     * resources.
     */
    private List<VipRightsEntity> buildVipRight() {
        List<VipRightsEntity> list = new ArrayList<>();
        list.add(new VipRightsEntity(R.drawable.ic_vip_1, R.string.vip_name_1_1, R.string.vip_desc_1_1));
        list.add(new VipRightsEntity(R.drawable.ic_vip_2, R.string.vip_name_2, R.string.vip_desc_2));
        list.add(new VipRightsEntity(R.drawable.ic_vip_3, R.string.vip_name_3, R.string.vip_desc_3));
        list.add(new VipRightsEntity(R.drawable.ic_vip_4, R.string.vip_name_4, R.string.vip_desc_4));
        list.add(new VipRightsEntity(R.drawable.ic_vip_5, R.string.vip_name_5, R.string.vip_desc_5_1));
        list.add(new VipRightsEntity(R.drawable.ic_vip_6, R.string.vip_name_6, R.string.vip_desc_6));
        list.add(new VipRightsEntity(R.drawable.ic_vip_7, R.string.vip_name_7, R.string.vip_desc_7));
        list.add(new VipRightsEntity(R.drawable.ic_vip_8, R.string.vip_name_8, R.string.vip_desc_8));
        return list;
    }
}
