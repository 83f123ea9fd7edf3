/*
 * Shows a help screen with three tabs of question-and-answer entries, each tab's entries built
 * once from string resources into its own list. The adapter is bound to the single list mList.
 * Each tab click refills mList from that tab's list and redraws it, and tapping a question title
 * flips that entry's shown flag and rebinds the row. A footer prompt appears only on the third tab
 * and opens a dialog. The feedback button and the online-service area both check for a stored
 * login first and start the login flow when none exists.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.HelpAdapter;
import com.cytaza.globalspeed.entity.HelpEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.popup.WxOfficialAccountDialog;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseSecondActivity {

    /**
     * mTvMoreQuestion is not in the layout; initViews builds it in code and the adapter shows it
     * as a footer.
     */
    private TextView mTvSpeed, mTvBuy, mTvOther, mTvMoreQuestion;
    private RecyclerView mRecyclerView;
    private HelpAdapter mAdapter;

    // 帮助问题列表
    private List<HelpEntity> mList = new ArrayList<HelpEntity>();
    /**
     * Per-tab source lists, filled once by buildData. Tab switches copy their references into
     * mList, so an entry's shown flag set through mList stays set when the user leaves the tab and
     * comes back.
     */
    private List<HelpEntity> mListSpeed = new ArrayList<HelpEntity>();
    private List<HelpEntity> mListBuy = new ArrayList<HelpEntity>();
    private List<HelpEntity> mListOther = new ArrayList<HelpEntity>();
    private LinearLayout mLayServiceOnline;

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//设置状态栏黑色字体
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        mTvSpeed = findViewById(R.id.tv_speed);
        mTvBuy = findViewById(R.id.tv_buy);
        mTvOther = findViewById(R.id.tv_other);
        mRecyclerView = findViewById(R.id.recyclerview);
        mLayServiceOnline = findViewById(R.id.lay_service_online);

        // Built hidden because mList starts with mListSpeed, and only the third tab's handler
        // makes it visible.
        mTvMoreQuestion = new TextView(this);
        mTvMoreQuestion.setTextColor(getResources().getColor(R.color.main_color));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 10 above and below are not scaled by screen density.
        lp.setMargins(0, 10, 0, 10);
        mTvMoreQuestion.setGravity(Gravity.CENTER);
        mTvMoreQuestion.setLayoutParams(lp);
        mTvMoreQuestion.setText("仍无法解决您的问题？");
        mTvMoreQuestion.setVisibility(View.GONE);

        // Must run before initAdapter so mList already holds the first tab's entries when the
        // adapter is built on it.
        buildData();

        mTvRight.setText("问题反馈");

        initAdapter();
    }

    @Override
    protected void setListener() {
        // Dereferences the tab labels and mTvMoreQuestion created in initViews, so it depends on
        // initViews having run first.
        super.setListener();
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            finish();
        });
        // A missing object under the "login" key means no user is signed in. LoginActivity stores
        // the LoginEntity under that key on success, so after logging in a second tap opens the
        // feedback screen.
        mTvRight.setOnClickListener(view -> {
            if (SPUtil.getObject(this, "login") == null) {
                LoginTypeUtils.getInstance().login(this);
            } else {
                startActivity(new Intent(HelpActivity.this, FeedbackActivity.class));
            }
        });
        // Each tab handler highlights its label, then clears and refills mList in place. The
        // adapter was built on that same list object, and notifyDataSetChanged redraws all rows.
        mTvSpeed.setOnClickListener(view -> {
            setSelected(R.id.tv_speed);
            mList.clear();
            mList.addAll(mListSpeed);
            mAdapter.notifyDataSetChanged();
            mTvMoreQuestion.setVisibility(View.GONE);
        });
        mTvBuy.setOnClickListener(view -> {
            setSelected(R.id.tv_buy);
            mList.clear();
            mList.addAll(mListBuy);
            mAdapter.notifyDataSetChanged();
            mTvMoreQuestion.setVisibility(View.GONE);
        });
        mTvOther.setOnClickListener(view -> {
            setSelected(R.id.tv_other);
            mList.clear();
            mList.addAll(mListOther);
            mAdapter.notifyDataSetChanged();
            // Only this tab shows the footer prompt; the other two hide it again.
            mTvMoreQuestion.setVisibility(View.VISIBLE);
        });
        mTvMoreQuestion.setOnClickListener(view -> {
            new WxOfficialAccountDialog(this).show();
        });
        // For a signed-in user, the code checks for an installed WeChat client and then for a high
        // enough supported API level before it sends a customer-service chat request. Either
        // failed check only shows a toast.
        mLayServiceOnline.setOnClickListener(view -> {
            LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(HelpActivity.this, "login");
            if (loginEntity == null) {
                LoginTypeUtils.getInstance().login(HelpActivity.this);
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 微信版本需支持客服会话
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    api.sendReq(req);
                } else {
                    Toast.makeText(this, "当前微信版本不支持客服会话", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Called after buildData, so the adapter starts on the first tab's six entries.
        mAdapter = new HelpAdapter(mList);
        mAdapter.addFooterView(mTvMoreQuestion);
        // Only taps on the title view inside a row are reported, not taps on the whole row.
        mAdapter.addChildClickViewIds(R.id.tv_title);
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // No header is added, so the adapter position is also the index into mList.
            HelpEntity info = mList.get(position);
            if (info.isShow()) {
                info.setShow(false);
            } else {
                info.setShow(true);
            }
            // Rebinds only the tapped row, passing "refresh" as the payload, so the whole list is
            // not redrawn.
            mAdapter.notifyItemChanged(position, "refresh");
        });
    }

    /**
     * 点击菜单
     */
    private void setSelected(int id) {
        // Resets all three labels to no background and the default text colour, then highlights
        // the one matching id; an id matching none leaves all three plain.
        mTvSpeed.setBackgroundResource(0);
        mTvBuy.setBackgroundResource(0);
        mTvOther.setBackgroundResource(0);
        mTvSpeed.setTextColor(getResources().getColor(R.color.color_333333));
        mTvBuy.setTextColor(getResources().getColor(R.color.color_333333));
        mTvOther.setTextColor(getResources().getColor(R.color.color_333333));
        switch (id) {
            case R.id.tv_speed:
                mTvSpeed.setBackgroundResource(R.drawable.shape_bg_20_button);
                mTvSpeed.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_buy:
                mTvBuy.setBackgroundResource(R.drawable.shape_bg_20_button);
                mTvBuy.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_other:
                mTvOther.setBackgroundResource(R.drawable.shape_bg_20_button);
                mTvOther.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Called once from initViews. Nothing clears the lists first, so a second call would append
     * duplicates. The tabs end with six, five and three entries, and mList starts as a copy of the
     * first tab.
     */
    private void buildData() {
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_1), getString(R.string.help_content1_1)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_2), getString(R.string.help_content1_2)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_3), getString(R.string.help_content1_3)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_4), getString(R.string.help_content1_4)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_5), getString(R.string.help_content1_5)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_6), getString(R.string.help_content1_6)));

        mListBuy.add(new HelpEntity(getString(R.string.help_title2_1), getString(R.string.help_content2_1)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_2), getString(R.string.help_content2_2)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_3), getString(R.string.help_content2_3)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_4), getString(R.string.help_content2_4)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_5), getString(R.string.help_content2_5)));

        mListOther.add(new HelpEntity(getString(R.string.help_title3_1), getString(R.string.help_content3_1)));
        mListOther.add(new HelpEntity(getString(R.string.help_title3_2), getString(R.string.help_content3_2)));
        mListOther.add(new HelpEntity(getString(R.string.help_title3_4), getString(R.string.help_content3_4)));

        mList.addAll(mListSpeed);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_help;
    }

    @Override
    protected String getTitleText() {
        return "客服中心";
    }
}
