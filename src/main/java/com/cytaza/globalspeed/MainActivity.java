/*
 * Hosts the app's three bottom tabs (home, a VIP page tagged XKBOX, and mine) as fragments inside
 * R.id.lay_content. It switches tabs by hiding every other tagged fragment and then showing the
 * chosen one, or adding it on first use. initView registers the shared NetworkReceiver and
 * EventBus, starts a one-click-login prelogin, opens the home tab, refreshes stored VIP data when
 * a saved login exists, and sends a daily-active report once per day; onDestroy undoes both
 * registrations. Tab clicks, EventBus Intent actions and network reconnects all end in
 * setCurPageSelected or getVipInfo, with mCurIndex recording which tab is showing.
 */
package com.cytaza.globalspeed;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.JsonObject;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.fragment.HomeFragment;
import com.cytaza.globalspeed.fragment.MineFragment;
import com.cytaza.globalspeed.fragment.VipFragment;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.TimeUtils;
import com.cytaza.globalspeed.view.BottomNavViewTopEdgeTreatment;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    
    private FragmentManager mFragmentManager;
    private LinearLayout mLayHome, mLayMine,mLayXKBOX, mLayRecharge;
    private TextView mTvHome, mTvMine, mTvTitle,mTvXKBOX;
    private ImageView mIvHeadLogo, mIvHome, mIvMine,mIvXKBOX;
    /**
     * Index of the tab now shown, one of the *_FLAG values. It starts at -1 so the first
     * setCurPageSelected(HOME_FLAG) is not skipped as a repeat, and so setUnselectedTab matches no
     * case on that first call.
     */
    private int mCurIndex = -1;
    private DrawerLayout mDrawerLayout;
    private TextView  mTvName;
    private TextView mTvVipState,mTvRecharge;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }
    /**
     * Tab indices shared by setCurPageSelected, setCurTabSelected and setUnselectedTab; each one
     * maps to a single fragment tag and a single label/icon pair.
     */
    public static final int HOME_FLAG = 0;
    public static final int XKBOX_FLAG = 1;
    public static final int MINE_FLAG = 2;

    private NetworkReceiver mNetworkReceiver;

    private JobScheduler mJobScheduler;
    private Intent mService;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered; NetworkReceiver.unRegister acts only while its
        // static flag records a registration.
        EventBus.getDefault().unregister(this);
        NetworkReceiver.unRegister(this);
        Timber.e("main onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.e("onSaveInstanceState");

    }

    @Override
    protected void initView() {
        // The receiver is a process-wide singleton, so this registration and the listener
        // installed in setListener stay tied to this activity until onDestroy.
        NetworkReceiver.register(this);
        EventBus.getDefault().register(this);
        // Prelogin runs only when the verification SDK reports a successful init and says it can
        // verify in this context. finishPrelogin is cleared first and set back to true in the
        // callback whatever its result code, so other screens can read from SPUtil whether
        // prelogin has completed.
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this)) {
            SPUtil.putBoolean(this,"finishPrelogin",false);
            JVerificationInterface.preLogin(this, 5000, (code, content, operator) -> {
            SPUtil.putBoolean(this,"finishPrelogin",true);
                 });
        }

        mIvHeadLogo = findViewById(R.id.iv_head_logo);
        mTvTitle = findViewById(R.id.tv_title);
        mLayHome = findViewById(R.id.lay_home);

        mLayMine = findViewById(R.id.lay_mine);
        mLayXKBOX = findViewById(R.id.lay_xkbox);
        mTvHome = findViewById(R.id.tv_home);
        mTvXKBOX = findViewById(R.id.tv_xkbox);
        mTvMine = findViewById(R.id.tv_mine);
        mIvHome = findViewById(R.id.iv_home);
        mIvXKBOX = findViewById(R.id.iv_xkbox);
        mIvMine = findViewById(R.id.iv_mine);

        mFragmentManager = getSupportFragmentManager();

        // Selecting home here both styles its tab and adds HomeFragment, because mCurIndex is
        // still -1.
        setCurPageSelected(HOME_FLAG);
        setDrawerLeftEdgeSize(this, mDrawerLayout, 1.f);
        setHeadImage();

        // VIP data is fetched only when a login object is stored, because getVipInfo's success
        // path reads that object and writes it back.
        if(SPUtil.getObject(this, "login")!=null){
            getVipInfo();
        }

        // 判断是否同一天，初始化dau
        if(TextUtils.isEmpty(SPUtil.getString(this, "dau_time", "")) || !TimeUtils.isSameData(String.valueOf(System.currentTimeMillis()) ,SPUtil.getString(this, "dau_time", ""))){
            // Runs when no dau_time is stored or the stored millis fall on a different day from
            // now. dau_time is written only on server success, so a failed report is tried again
            // the next time initView runs.
            dau();
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        mLayMine.setOnClickListener(this);
        mLayHome.setOnClickListener(this);
        mLayXKBOX.setOnClickListener(this);
        // Each connect transition the receiver reports refreshes VIP data again if a login is
        // stored; disconnect transitions are ignored.
        NetworkReceiver.setListener(new NetworkReceiver.NetworkState() {
            @Override
            public void onConnected() {
                if(SPUtil.getObject(MainActivity.this, "login")!=null){
                    getVipInfo();
                }

            }
            @Override
            public void onDisConnected() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // iv_head_logo shares the mine case, but setListener attaches this listener only to the
        // three lay_* views.
        switch (v.getId()) {
            case R.id.lay_home:
                setCurPageSelected(HOME_FLAG);
                break;
            case R.id.lay_xkbox:
                setCurPageSelected(XKBOX_FLAG);
                break;
            case R.id.iv_head_logo:
            case R.id.lay_mine:
                setCurPageSelected(MINE_FLAG);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the daily-active report. On success it stores the current millis as dau_time, which
     * initView compares against to skip the report for the rest of that day; errors and failures
     * store nothing.
     */
    private void dau() {
        NetWorkUtils.dau(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                SPUtil.putString(MainActivity.this, "dau_time",String.valueOf(System.currentTimeMillis()));

            }
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFail(BaseResponse<String> response) {
            }
        });

    }

    private void setHeadImage() {
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(this, "login");
    }

    /**
     * Fetches VIP status with an empty JSON body. It copies the VIP end time, VIP status and
     * status into the stored LoginEntity and saves it back under "login", so later reads of that
     * key see the update. Errors and failures leave the stored object unchanged.
     */
    private void getVipInfo() {
            NetWorkUtils.getVipInfo( new JsonObject(),new BaseObserver<VIPEntity>(this) {
                @Override
                public void onSuccess(VIPEntity vipEntity) {

                    //本地
                    LoginEntity local = (LoginEntity) SPUtil.getObject(getBaseContext(), "login");
                    // Relies on callers having checked that "login" exists before the request was
                    // sent.
                    Timber.e("isnewuser=" + local.getIsNewUser());
                    //更改
                    local.setVipEndTime(vipEntity.getVipEndTime());
                    local.setCurrentUserStatus(vipEntity.getVipStatus());
                    local.setStatus(vipEntity.getStatus());
                    //保存
                    SPUtil.setObject(getBaseContext(), "login", local);
                }
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onFail(BaseResponse<VIPEntity> errorInfo) {
                }
            });
    }

    /**
     * 分页页面切换显示及隐藏
     */
    private void setCurPageSelected(int curIndex) {
        // A repeat selection returns at once, so no empty transaction is committed and the shown
        // fragment is left untouched.
        if (curIndex == mCurIndex) {//如果之前是当前页面，不进行任何操作
            return;
        }

        // Styling runs before mCurIndex changes because setUnselectedTab reads the old index to
        // reset the previous tab.
        setCurTabSelected(curIndex);
        mCurIndex = curIndex;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Every fragment other than the target is hidden by its tag. A tag whose fragment was
        // never added returns null and is skipped.
        if (curIndex != HOME_FLAG) {
            Fragment oldHomeFragment = mFragmentManager.findFragmentByTag("HomeFragment");
            if (oldHomeFragment != null) ft.hide(oldHomeFragment);
        }
        if (curIndex != XKBOX_FLAG) {
            Fragment oldXKBOXFragment = mFragmentManager.findFragmentByTag("XKBOXFragment");
            if (oldXKBOXFragment != null) ft.hide(oldXKBOXFragment);
        }
        if (curIndex != MINE_FLAG) {
            Fragment oldMineFragment = mFragmentManager.findFragmentByTag("MineFragment");
            if (oldMineFragment != null) ft.hide(oldMineFragment);
        }
        // The target is shown if it was already added. Otherwise it is created and added under its
        // tag, so each tab's fragment is built on first visit and keeps its state across later
        // switches. The XKBOX tag holds a VipFragment.
        switch (curIndex) {
            case HOME_FLAG:
                Fragment homeFragment = mFragmentManager.findFragmentByTag("HomeFragment");
                if (homeFragment != null) {
                    ft.show(homeFragment);
                } else {
                    ft.add(R.id.lay_content, new HomeFragment(), "HomeFragment");
                }
                break;
            case XKBOX_FLAG:
                Fragment xkboxFragment = mFragmentManager.findFragmentByTag("XKBOXFragment");
                if (xkboxFragment != null) {
                    ft.show(xkboxFragment);
                } else {
                    ft.add(R.id.lay_content, new VipFragment(), "XKBOXFragment");
                }
                break;
            case MINE_FLAG:
                Fragment mineFragment = mFragmentManager.findFragmentByTag("MineFragment");
                if (mineFragment != null) {
                    ft.show(mineFragment);
                } else {
                    ft.add(R.id.lay_content, new MineFragment(), "MineFragment");
                }
                break;
            default:
                break;
        }
        // Lets a switch that is triggered after state was saved, for example by an EventBus event
        // or a network callback, commit instead of throwing. Such a switch may not survive if the
        // activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * 更改当前底部label选中状态
     */
    private void setCurTabSelected(int curIndex) {
        //之前选中的取消选中状态
        setUnselectedTab();
        // Sets the new tab's label to main_color and its icon to the selected drawable, after
        // setUnselectedTab has reset the tab recorded in mCurIndex. An index outside the three
        // flags only clears the old tab.
        switch (curIndex) {
            case HOME_FLAG:
                mTvHome.setTextColor(getResources().getColor(R.color.main_color));
               mIvHome.setImageResource(R.drawable.ic_main_home_selected);
                break;
            case XKBOX_FLAG:
                mTvXKBOX.setTextColor(getResources().getColor(R.color.main_color));
                mIvXKBOX.setImageResource(R.drawable.ic_main_xkbox_selected);
                break;
            case MINE_FLAG:
                mTvMine.setTextColor(getResources().getColor(R.color.main_color));
                mIvMine.setImageResource(R.drawable.ic_main_mine_selected);
                break;
            default:
                break;
        }
    }

    private void setUnselectedTab() {
        // Resets only the tab recorded in mCurIndex; with -1 nothing changes, which is what
        // happens on the first selection.
        switch (mCurIndex) {
            case HOME_FLAG:
                mTvHome.setTextColor(getResources().getColor(R.color.color_main_bottom_text));
                mIvHome.setImageResource(R.drawable.ic_main_home_unselected);
                break;
            case XKBOX_FLAG:
                mTvXKBOX.setTextColor(getResources().getColor(R.color.color_main_bottom_text));
                mIvXKBOX.setImageResource(R.drawable.ic_main_xkbox_unselected);
                break;
            case MINE_FLAG:
                mTvMine.setTextColor(getResources().getColor(R.color.color_main_bottom_text));
                mIvMine.setImageResource(R.drawable.ic_main_mine_unselected);
                break;
        }
    }

    /**
     * Receives Intents posted on EventBus on the main thread, where fragment transactions and view
     * updates are allowed. Only the action string is read: a null Intent or an empty action is
     * dropped, and an unlisted action does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT_SUCCESS":
                setHeadImage();
                break;
            case "JUMP_TO_HOME":
                setCurPageSelected(HOME_FLAG);
                break;
            case "HOME_TO_MINE":
                setCurPageSelected(MINE_FLAG);
                break;
            case "HOME_TO_RECHARGE":
                // HOME_TO_RECHARGE opens the XKBOX tab, which holds the VipFragment.
                setCurPageSelected(XKBOX_FLAG);
                break;
        }
    }

    /**
     * Widens the drawer's left swipe zone through reflection. The private mEdgeSize of its left
     * ViewDragHelper becomes the larger of its current value and the screen width times
     * displayWidthPercentage; for example, a 1080 px wide screen at 1.0 gives 1080. The left
     * callback's peek runnable is then replaced with an empty one, so touching the edge does not
     * peek the drawer. A missing field or an access error silently stops the remaining steps.
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // 设置新的边缘大小
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x * displayWidthPercentage)));
            Field leftCallbackField = drawerLayout.getClass().getDeclaredField("mLeftCallback");
            leftCallbackField.setAccessible(true);
            ViewDragHelper.Callback leftCallback = (ViewDragHelper.Callback) leftCallbackField.get(drawerLayout);
            Field peekRunnableField = leftCallback.getClass().getDeclaredField("mPeekRunnable");
            peekRunnableField.setAccessible(true);
            peekRunnableField.set(leftCallback, new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void setBottomBar() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        BottomNavViewTopEdgeTreatment bottomNavViewTopEdgeTreatment = new BottomNavViewTopEdgeTreatment(
                10f, 5f, 0);
        materialShapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopEdge(bottomNavViewTopEdgeTreatment)
                .build());
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        materialShapeDrawable.setInterpolation(1f);
        materialShapeDrawable.initializeElevationOverlay(MainActivity.this);
        DrawableCompat.setTintList(materialShapeDrawable, ColorStateList.valueOf(getResources().getColor(R.color.color_main_bottom)));
        bottomNavViewTopEdgeTreatment.setHorizontalOffset(0);
        bottomNavViewTopEdgeTreatment.setFabDiameter(170);
        ViewCompat.setBackground(findViewById(R.id.iv_bottom_bar), materialShapeDrawable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // tabs and their fragments stay alive; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
