/*
 * Shows a coin screen whose server list is split into task rows and exchange rows, each in its own
 * RecyclerView. Tapping a row runs handleItemClick, which checks limits and the balance locally
 * and then reports the row id through upData. The video task reaches upData only from the ad's
 * onReward callback, and the share task reaches it from the share dialog's callback. After each
 * successful upData, the balance label, both lists and the stored login entity's VIP fields are
 * refreshed. The label tvgoldnum is the local copy of the balance that handleItemClick and the
 * detail-screen click read back, and the list is reloaded on every onResume.
 */
package com.cytaza.globalspeed.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.JsonObject;
import com.cytaza.globalspeed.BaseActivity;
import com.cytaza.globalspeed.MyApplication;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.FreeVipAdapter;
import com.cytaza.globalspeed.entity.FreeVipEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.UpdateGoldNumEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.LoadingDialog;
import com.cytaza.globalspeed.popup.ShareDialog;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.ScreenUtils;
import com.cytaza.globalspeed.util.WxShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FreeVipActivity extends BaseActivity implements IWXAPIEventHandler {
    RelativeLayout mLayTitle;
    private TextView tvgoldnum;
    //激励视频
    private String ads_inspirit;
    //激励视频广告
    ATRewardVideoAd mRewardVideoAd;
    //加载弹窗
    private LoadingDialog loadingDialog;
    /**
     * Rows with gainOrLoss equal to 1 go to tasklist and every other row to exchangelist;
     * fetchFreeVipData refills both in place.
     */
    private List<FreeVipEntity.RecordsBean> tasklist = new ArrayList<>();
    private List<FreeVipEntity.RecordsBean> exchangelist = new ArrayList<>();
    /**
     * Row whose video is being watched; onReward reads its id, so it has to be set before showAd
     * runs.
     */
    private FreeVipEntity.RecordsBean mTaskEntity;

    @Override
    protected void initView() {
        mLayTitle = findViewById(R.id.lay_title);
        // Sets the title bar's top margin to the status bar height so it sits below the status
        // bar; the cast needs the bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayTitle.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getInstance().getStatusBarHeight(FreeVipActivity.this), 0, 0);
        tvgoldnum = findViewById(R.id.tv_gold_num);
        //关闭
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        //激励广告id
        ads_inspirit=SPUtil.getString(FreeVipActivity.this,"ads_RewardVideo","your_reward_video_ad_id");

        tvgoldnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's current text is passed to DetailActivity as the string extra "gold".
                String goldnum = tvgoldnum.getText().toString();
                Intent intent=new Intent(FreeVipActivity.this,DetailActivity.class);
                intent.putExtra("gold",goldnum);
                startActivity(intent);
            }
        });
        // Loading starts during view setup so an ad may be ready by the time the video task is
        // tapped.
        loadAd();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_free_vip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the lists and the balance in step with the server
        // whenever the screen comes back to the front.
        fetchFreeVipData();
    }

    /**
     * Each call builds a new layout manager and adapter over the given list, so each fetch
     * replaces the previous adapter and its click listener.
     */
    private void setupRecyclerView(int id,List<FreeVipEntity.RecordsBean> list) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FreeVipAdapter adapter = new FreeVipAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((entity, position) -> handleItemClick(entity));
    }

    private void handleItemClick(FreeVipEntity.RecordsBean entity) {
        // The balance is parsed from the label text, which fetchFreeVipData and upData fill from
        // the server's coin value.
        int balanceGoldCoin = Integer.parseInt(tvgoldnum.getText().toString());
        switch (entity.getId()) {
            // No request is sent here; the row is remembered so that onReward can report it after
            // the viewer earns the reward.
            case 1005: // 观看视频
                mTaskEntity=entity;
                loadAndShow=true;
                showAd();
                break;
            case 1006: // 分享微信
                Share(entity.getId(), entity.getTodayCount(), entity.getExchangeCount());
                break;
            // Id 1004 can be claimed once a day: a todayCount of 1 or more blocks it locally.
            case 1004:
                if (entity.getTodayCount() >= 1) {
                    showToast("今天已经签到过了");
                } else {
                    upData(entity.getId());
                }
                break;
            // Only the balance is checked for these ids, with a strict greater-than: an item
            // costing 300 is refused with a balance of 250 but sent with a balance of 300.
            case 1001:
            case 1002:
            case 1003:
                if (entity.getGoldCoin()  > balanceGoldCoin) {
                    showToast("金币不足，不能兑换");
                } else {
                    upData(entity.getId());
                }
                break;
            // The count limit is checked before cost, so once todayCount reaches exchangeCount the
            // row is refused whatever the balance.
            case 1000:
                if (entity.getTodayCount() >= entity.getExchangeCount()) {
                    showToast("只能兑换一次哦");
                } else if (entity.getGoldCoin() > balanceGoldCoin) {
                    showToast("金币不足，不能兑换");
                } else {
                    upData(entity.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * showAd clears isGetVideoReward and onReward sets it, so the close callback reports success
     * only when the current showing granted the reward.
     */
    private boolean loadAndShow,isGetVideoReward;

    private void loadAd(){
        // The ad object and its listener are created once and reused; later calls only start
        // another load.
        if(mRewardVideoAd==null){
            mRewardVideoAd=new ATRewardVideoAd(this,"your_placement_id");
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Timber.e("onRewardedVideoAdLoaded");
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_12");

                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Timber.e("onRewardedVideoAdFailed "+adError);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    Timber.e("onRewardedVideoAdPlayStart");
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_14");
                    // The loading dialog opened in showAd is closed as soon as playback starts,
                    // and another ad begins loading at once.
                    loadingDialog.dismiss();
                    //预加载
                    mRewardVideoAd.load();

                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                    Timber.e("onRewardedVideoAdPlayEnd");
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_11");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Timber.e("onRewardedVideoAdPlayFailed %s",adError);
                    // A playback failure closes the dialog and shows a failure toast; no task is
                    // reported.
                    loadingDialog.dismiss();
                    Toast.makeText(FreeVipActivity.this,"广告拉取失败",Toast.LENGTH_SHORT).show();
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_07");
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    Timber.e("onRewardedVideoAdClosed");
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_10");
                    // The success toast for the video task appears here, on close, because upData
                    // skips its own toast for id 1005.
                    if (isGetVideoReward){
                        Toast.makeText(FreeVipActivity.this,"成功",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    Timber.e("onRewardedVideoAdPlayClicked");
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_08");
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    Timber.e("onReward");
                    isGetVideoReward=true;
                    // The reward is reported for the row saved in mTaskEntity when it was tapped.
                    upData(mTaskEntity.getId());
                    MobclickAgent.onEvent(MyApplication.getApplication(),"ads_13");
                }
            });
        }
        mRewardVideoAd.load();
    }

    private void showAd(){
        isGetVideoReward=false;
        MobclickAgent.onEvent(MyApplication.getApplication(),"ads_06");
        // The dialog is kept in a field because the ad callbacks are the ones that close it.
        loadingDialog=LoadingDialog.show(FreeVipActivity.this,"加载中");
        // If no ad is ready, the dialog is closed, a failure toast is shown and a new load starts,
        // so a later tap can show it.
        if(mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(FreeVipActivity.this);
        }else {
            loadingDialog.dismiss();
            Toast.makeText(FreeVipActivity.this,"广告拉取失败",Toast.LENGTH_SHORT).show();
            mRewardVideoAd.load();
        }
    }

    /**
     * Sends the row id as "taskId" and receives the new coin balance. On success it updates the
     * label, reloads both lists and calls getVipInfo to refresh the stored VIP fields.
     */
    private void upData(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId",id);
        NetWorkUtils.updateGoldNum(jsonObject, new BaseObserver<UpdateGoldNumEntity>(this) {
            @Override
            public void onSuccess(UpdateGoldNumEntity updateGoldNumEntity) {
                tvgoldnum.setText(updateGoldNumEntity.getUserOwnGoldCoin());
                fetchFreeVipData();
                // Id 1005 gets its toast from onRewardedVideoAdClosed instead, so it is not shown
                // twice.
                if (id!=1005){
                    Toast.makeText(FreeVipActivity.this, "成功", Toast.LENGTH_SHORT).show();
                }
                getVipInfo();
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFail(BaseResponse<UpdateGoldNumEntity> baseResponse) {

            }
        });
    }

    private void fetchFreeVipData() {
        // Both lists are emptied and refilled only on success, so a slow or failed fetch keeps
        // the rows shown.
        NetWorkUtils.freeVipList(new BaseObserver<FreeVipEntity>(FreeVipActivity.this) {
            @Override
            public void onSuccess(FreeVipEntity freeVipEntity) {
                if (freeVipEntity != null) {
                    if (freeVipEntity.getRecords() != null) {
                        tasklist.clear();
                        exchangelist.clear();
                        tvgoldnum.setText(freeVipEntity.getUserOwnGoldCoin());
                        for (FreeVipEntity.RecordsBean item : freeVipEntity.getRecords()) {
                            if (item.getGainOrLoss() == 1) {
                                tasklist.add(item);
                            } else {
                                exchangelist.add(item);
                            }
                        }
                        setupRecyclerView(R.id.rv_task, tasklist);
                        setupRecyclerView(R.id.rv_exchange, exchangelist);
                    }
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFail(BaseResponse<FreeVipEntity> baseResponse) {

            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void Share(int id, int todayCount, int exchangeCount) {
        // A shareCode of -1 takes the clipboard branch, which copies the share URL as plain text;
        // any other code is passed to WxShareUtils as the share target.
        ShareDialog shareDialog = new ShareDialog(this, (shareCode) -> {
            if (shareCode != -1) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "your_wx_app_id");
                boolean isWxInstall = api.isWXAppInstalled();
                // If the WX app is not installed, only a toast is shown and nothing is reported.
                // In the other two branches, upData runs right after the share starts or the link
                // is copied, without waiting for a share result.
                if (!isWxInstall) {
                    Toast.makeText(this ,"您还没有安装微信",Toast.LENGTH_SHORT).show();
                } else {
                    WxShareUtils.getInstance().ShareToWx(this, getString(R.string.url_share), shareCode);
                    upData(id);
                }
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", getString(R.string.url_share)));
                upData(id);
            }
        });
        shareDialog.show();
    }
    private void getVipInfo() {
        // Copies the VIP end time, VIP status and status into the object stored under "login" and
        // writes it back whole, so later reads of that object see the new values.
        NetWorkUtils.getVipInfo(new JsonObject(), new BaseObserver<VIPEntity>(this) {
            @Override
            public void onSuccess(VIPEntity vipEntity) {
                //将VIP和时长等其他数据传到SP
                LoginEntity entity = (LoginEntity) SPUtil.getObject(getBaseContext(), "login");
                Timber.e("isnewuser="+entity.getIsNewUser());
                entity.setVipEndTime(vipEntity.getVipEndTime());
                entity.setCurrentUserStatus(vipEntity.getVipStatus());
                entity.setStatus(vipEntity.getStatus());
                SPUtil.setObject(getBaseContext(), "login", entity);
            }
            @Override
            public void onError(String s) {
            }
            @Override
            public void onFail(BaseResponse<VIPEntity> baseResponse) {
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
