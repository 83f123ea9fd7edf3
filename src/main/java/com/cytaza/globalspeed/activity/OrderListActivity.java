/*
 * Shows the user's orders in a paged list with pull-to-refresh, and uses a server check to decide
 * whether the title bar's right text links to subscription management. initViews sets up the list,
 * then starts two separate requests: getData(true) loads page 1, and getIsChannelSub sets the
 * right text. Paging state is held in page and mList. mList is the list handed to the adapter, and
 * each load changes it in place before notifying the adapter. A pull calls getData(true), reaching
 * the list end calls getData(false), and a failed load-more rolls page back so the same page is
 * asked for again.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.Constant;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.OrderAdapter;
import com.cytaza.globalspeed.entity.OrderEntity;
import com.cytaza.globalspeed.http.BaseListObserver;
import com.cytaza.globalspeed.http.BaseListResponse;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务模块：我的订单
 */
public class OrderListActivity extends BaseSecondActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OrderAdapter mAdapter;
    /**
     * List given to the adapter. Loads clear it or append to it in place instead of replacing it.
     */
    private List<OrderEntity> mList = new ArrayList<>();
    /**
     * Last page number requested. It stays 0 until the first load sets it to 1 before sending, so
     * pages start at 1.
     */
    private int page = 0;
    //是否订阅通道
    private boolean isSubscriptioning = false;

    @Override
    protected void initViews() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        // Pulls are handled by this activity's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        initAdapter();
        getData(true);
        getIsChannelSub();
        //设置右边按钮点击事件
        mTvRight.setOnClickListener(view -> startActivity(new Intent(this, SubscribeManagerActivity.class)));
    }

    private void initAdapter() {
        mAdapter = new OrderAdapter(mList);
        // Marks tv_title inside each row as a child-click view for the adapter.
        mAdapter.addChildClickViewIds(R.id.tv_title);
        // 绑定空布局,当数据为空时显示
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        // The adapter shows this view while mList is empty, for example after a refresh that
        // returns no orders.
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //数据不满一页时不触发加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Reaching the list end requests the next page. getData's callbacks then set the module's
        // state with loadMoreEnd, loadMoreComplete or loadMoreFail.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(false));
    }

    /**
     * 获取是否订阅通道
     */
    private void getIsChannelSub() {
        NetWorkUtils.isChannelSub(new BaseObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean isSubscribers) {
                // Only subscribers get the 订阅管理 text; everyone else gets empty text. The click
                // listener set in initViews stays attached in both cases.
                if (isSubscribers){
                    mTvRight.setText("订阅管理");
                } else {
                    mTvRight.setText("");
                }
            }

            // Failures and errors leave the right text unchanged.
            @Override
            public void onFail(BaseResponse<Boolean> response) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Requests one page of orders. With isRefresh true it resets to page 1 and later replaces the
     * list; with false it advances page before sending so the error path can undo it. Example:
     * after pages 1 and 2 have loaded, page is 2. A load-more sends 3, and if that fails page goes
     * back to 2.
     */
    private void getData(boolean isRefresh) {
        if(isRefresh){
            page = 1;
        }else{
            ++page;
        }
        JsonObject object = new JsonObject();
        object.addProperty("page", page);
        // The success handler compares the returned count against this same page size to detect
        // the last page.
        object.addProperty("limit", Constant.PAGESIZE);
        NetWorkUtils.getOrderList(object, new BaseListObserver<OrderEntity>(this) {
            @Override
            public void onSuccess(List<OrderEntity> list) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The list is cleared only when the reply arrives, so the old orders stay visible
                // while a refresh runs.
                if (isRefresh) {
                    mList.clear();
                    mAdapter.setNewInstance(mList);
                }
                // A null list leaves both the list and the load-more state untouched.
                if(list != null){
                    mList.addAll(list);
                    // A short page means no more data. For example, if PAGESIZE is 10, a reply of
                    // 7 ends paging, while a full 10 allows another request; that request may come
                    // back empty and then end paging.
                    if(list.size() < Constant.PAGESIZE){
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(BaseListResponse<OrderEntity> response) {
                // Server-reported failures take the same path as transport errors.
                onError(response.getMessage());
            }

            @Override
            public void onError(String errorMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more rolls page back. A failed refresh keeps page at 1 and
                // keeps the existing list.
                if (!isRefresh) {
                    --page;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onSuccess(String successMsg) {

            }
        });
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getTitleText() {
        return "我的订单";
    }
}
