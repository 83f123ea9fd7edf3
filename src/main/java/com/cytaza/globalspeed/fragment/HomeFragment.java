/*
 * Runs the home screen. The list header holds the line choice and the start/stop toggle, and the
 * rows below page community posts. The chosen line is stored as JSON under speed_line_info and
 * read back whenever it is needed. mRunning tracks acceleration locally and drives both the toggle
 * text and FlowService. The fragment subscribes to VipExpireEvent on EventBus and sends navigation
 * requests as Intents posted to the same bus. onResume fetches VIP info for a logged-in user,
 * which may show a dialog or start a membership countdown.
 */
package com.cytaza.globalspeed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.globalspeed.BaseFragment;
import com.cytaza.globalspeed.Constant;
import com.cytaza.globalspeed.FlowService;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.CommunityDetailActivity;
import com.cytaza.globalspeed.adapter.CommunityAdapter;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.entity.SpeedEntity;
import com.cytaza.globalspeed.entity.SpeedLineEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.event.VipExpireEvent;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.IPDueTipDialog;
import com.cytaza.globalspeed.popup.PrivateIPOnlineDialog;
import com.cytaza.globalspeed.popup.SpeedLineDialog;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: the acceleration panel (line choice, start and stop) as the feed's one header, then
 * the community feed paged by 10.
 */
public class HomeFragment extends BaseFragment {


    private TextView mTvSpeedLine;
    private TextView mTvStatus;
    private TextView mTvStart;
    private CommunityAdapter mAdapter;
    private final List<CommunityEntity.RecordsBean> mList = new ArrayList<>();
    /**
     * The feed page, counting from 1. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int mPage = 1;
    /**
     * Set only after the server accepts a start and cleared in stopped. It starts false on every
     * new fragment, whatever FlowService is doing.
     */
    private boolean mRunning;

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is created, not later, for example in a click handler.
     */
    private final ActivityResultLauncher<Intent> mDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The detail screen returns its updated record, and that record's uuid selects
                    // which list items to replace.
                    CommunityEntity.RecordsBean bean = (CommunityEntity.RecordsBean) result.getData().getSerializableExtra("refresh_data");
                    // The loop does not stop at the first match, so every item with that uuid is
                    // replaced.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getUuid().equals(bean.getUuid())) {
                            mList.set(i, bean);
                            // The header takes the first adapter rows, so list index i is adapter
                            // row i plus the header count; with one header, list item 0 is row 1.
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                        }
                    }
                }
            });

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The isRegistered check stops a second initView from registering again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommunityAdapter(mList);
        // Inflated against the RecyclerView as parent but not attached, so its layout params suit
        // the list; the adapter attaches it as the header.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_home, recyclerView, false);
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        mTvSpeedLine = header.findViewById(R.id.tv_speed_line);
        mTvStatus = header.findViewById(R.id.tv_status);
        mTvStart = header.findViewById(R.id.tv_start);
        ImageView ivHead = header.findViewById(R.id.iv_head);
        // Navigation is not done here; an Intent with this action is posted on EventBus for
        // another subscriber to handle.
        ivHead.setOnClickListener(v -> post("HOME_TO_MINE"));
        mTvSpeedLine.setOnClickListener(v -> chooseLine());
        mTvStart.setOnClickListener(v -> {
            if (mRunning) {
                stopSpeed();
            } else {
                startSpeed();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CommunityDetailActivity.class);
            // The position indexes mList directly, so the listener relies on positions that
            // already exclude the header row.
            intent.putExtra("community", mList.get(position));
            mDetailLauncher.launch(intent);
        });
        // Load-more does not trigger while the loaded rows do not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request, so getCommunityList sends the next page
            // number; onError lowers it again on failure.
            mPage++;
            getCommunityList();
        });
        // Both header texts are set from stored state: the saved line, and mRunning, which is
        // false on a new fragment.
        showLine();
        showRunning();
    }

    @Override
    protected void initData() {
        getCommunityList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP info is refreshed on every resume, but only for a logged-in user.
        if (SPUtil.getObject(getContext(), "login") != null) {
            getVipInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private SpeedLineEntity getLine() {
        String json = SPUtil.getString(getContext(), "speed_line_info", null);
        // An absent or empty stored string gives null, which every caller treats as no line
        // chosen.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SpeedLineEntity.class);
    }

    private void showLine() {
        SpeedLineEntity line = getLine();
        mTvSpeedLine.setText(line == null ? "请选择线路" : "线路：" + line.getCountry());
    }

    private void showRunning() {
        mTvStatus.setText(mRunning ? "加速中" : "未加速");
        mTvStart.setText(mRunning ? "停止加速" : "开始加速");
    }

    private void chooseLine() {
        NetWorkUtils.getSpeedLine(new BaseObserver<List<SpeedLineEntity>>(getContext(), true) {
            @Override
            public void onSuccess(List<SpeedLineEntity> data) {
                new SpeedLineDialog(getContext(), data, entity -> {
                    // The picked line overwrites the stored one, and showLine redraws the header
                    // from storage rather than from entity.
                    SPUtil.putString(getContext(), "speed_line_info", new Gson().toJson(entity));
                    showLine();
                }).show();
            }

            @Override
            public void onFail(BaseResponse<List<SpeedLineEntity>> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void startSpeed() {
        // Without a login, the login flow starts and nothing is sent; the user has to tap start
        // again afterwards.
        if (SPUtil.getObject(getContext(), "login") == null) {
            LoginTypeUtils.getInstance().login(getContext());
            return;
        }
        SpeedLineEntity line = getLine();
        if (line == null) {
            Toast.makeText(getContext(), "请先选择线路", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("routeID", line.getRouteID());
        object.addProperty("configName", line.getConfigName());
        NetWorkUtils.startSpeed(object, new BaseObserver<SpeedEntity>(getContext(), true) {
            @Override
            public void onSuccess(SpeedEntity data) {
                // mRunning flips and FlowService starts only after the server accepts the start;
                // any other outcome leaves mRunning false.
                mRunning = true;
                requireContext().startService(new Intent(getContext(), FlowService.class));
                showRunning();
            }

            @Override
            public void onFail(BaseResponse<SpeedEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void stopSpeed() {
        SpeedLineEntity line = getLine();
        JsonObject object = new JsonObject();
        // With no stored line, routeID is sent as a JSON null and the stop request still goes out.
        object.addProperty("routeID", line == null ? null : line.getRouteID());
        NetWorkUtils.stopSpeed(object, new BaseObserver<String>(getContext()) {
            @Override
            public void onSuccess(String data) {
                // Local state resets only when the server confirms the stop. On failure mRunning
                // stays true and FlowService keeps running.
                stopped();
            }

            @Override
            public void onFail(BaseResponse<String> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void stopped() {
        mRunning = false;
        requireContext().stopService(new Intent(getContext(), FlowService.class));
        showRunning();
    }

    private void getCommunityList() {
        JsonObject object = new JsonObject();
        object.addProperty("page", mPage);
        object.addProperty("limit", Constant.PAGESIZE);
        NetWorkUtils.getCommunityList(object, new BaseObserver<CommunityEntity>(getContext()) {
            @Override
            public void onSuccess(CommunityEntity data) {
                // A null records list is treated as an empty page, which then ends load-more.
                List<CommunityEntity.RecordsBean> records = data.getRecords() == null ? new ArrayList<>() : data.getRecords();
                // Page 1 replaces the list and later pages append, so the first load and a refresh
                // use the same path.
                if (mPage == 1) {
                    mList.clear();
                }
                mList.addAll(records);
                mAdapter.notifyDataSetChanged();
                // A short page means no more data. With 10 per page, 7 records end load-more, but
                // exactly 10 leave it open, so a final full page costs one more request that comes
                // back empty.
                if (records.size() < Constant.PAGESIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFail(BaseResponse<CommunityEntity> response) {
                // Server-reported failures go through the same page rollback as network errors.
                onError(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                // The failed page is asked for again on the next load-more.
                if (mPage > 1) {
                    // mPage never drops below 1, so a failed first load is retried as page 1.
                    mPage--;
                }
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void getVipInfo() {
        NetWorkUtils.getVipInfo(new JsonObject(), new BaseObserver<VIPEntity>(getContext()) {
            @Override
            public void onSuccess(VIPEntity data) {
                // popFlag alone decides whether the dialog shows; its callback leads to the
                // recharge flow.
                if (data.isPopFlag()) {
                    new PrivateIPOnlineDialog(getContext(), () -> toRecharge()).show();
                }
                // Only the exclusive IP's end is counted down: it is what IPDueTipDialog tells of.
                if (data.getVipStatusSup() != 0 && data.getSurplusTimeSup() > 0) {
                    // A status of 0 or no time left starts no countdown.
                    Utils.startMembershipCountdown(getContext(), data.getSurplusTimeSup());
                }
            }

            @Override
            public void onFail(BaseResponse<VIPEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Runs on the main thread because it shows a dialog. The stop request is only sent here, so
     * the tip dialog shows whether or not that stop later succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipExpire(VipExpireEvent event) {
        if (mRunning) {
            stopSpeed();
        }
        new IPDueTipDialog(getContext(), () -> toRecharge()).show();
    }

    private void toRecharge() {
        // The flag is stored before the event is posted, so the handler of HOME_TO_RECHARGE can
        // already read it.
        SPUtil.putBoolean(getContext(), "to_recharge_svip", true);
        post("HOME_TO_RECHARGE");
    }

    private void post(String action) {
        // Carries only the action string; subscribers that take Intent events on the default
        // EventBus receive it.
        Intent intent = new Intent();
        intent.setAction(action);
        EventBus.getDefault().post(intent);
    }
}
