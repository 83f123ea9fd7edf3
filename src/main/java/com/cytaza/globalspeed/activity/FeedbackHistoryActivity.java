/*
 * Shows the user's past feedback as a paged list with pull-to-refresh. initViews wires the
 * SwipeRefreshLayout and adapter, then loads page 1. A pull calls onRefresh and scrolling to the
 * end fires the adapter's load-more listener, and both go through getData. The page counter and
 * mList hold the paging state: a refresh resets to page 1 and replaces the rows, while load-more
 * advances the page, appends, and steps the page back if the request fails.
 */
package com.cytaza.globalspeed.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.Constant;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.FeedbackAdapter;
import com.cytaza.globalspeed.entity.FeedbackEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryActivity extends BaseSecondActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The same list object is given to the adapter and changed in place, so each change must be
     * followed by notifyDataSetChanged.
     */
    private List<FeedbackEntity.RecordsBean> mList = new ArrayList<>();
    private FeedbackAdapter mAdapter;

    @Override
    protected void initViews() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        initAdapter();
        getData(true);
    }

    private void initAdapter() {
        mAdapter = new FeedbackAdapter(mList);
        mAdapter.addChildClickViewIds(R.id.tv_title);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(false));
    }

    /**
     * Number of the last requested page, starting at 1. getData moves it before building the
     * request, so the request carries the new value.
     */
    private int page = 1;

    /**
     * Example: after pages 1 and 2 have loaded, page is 2; a load-more sets it to 3 and asks for
     * page 3 with limit Constant.PAGESIZE, while a refresh sends page 1.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        JsonObject object = new JsonObject();
        object.addProperty("page", page);
        object.addProperty("limit", Constant.PAGESIZE);
        NetWorkUtils.getFeedbackHistory(object, new BaseObserver<FeedbackEntity>(FeedbackHistoryActivity.this) {
            @Override
            public void onSuccess(FeedbackEntity feedbackEntity) {
                mSwipeRefreshLayout.setRefreshing(false);
                List<FeedbackEntity.RecordsBean> recordsBeans = feedbackEntity.getRecords();

                // The old rows are cleared only when the response arrives, so they stay visible
                // while a refresh is in flight.
                if (isRefresh) {
                    mList.clear();
                    mAdapter.setNewInstance(mList);
                }
                // If records is null, the rows and the load-more state are left as they were.
                if (recordsBeans != null) {
                    mList.addAll(feedbackEntity.getRecords());
                    // A short page means the server has no more rows, so paging ends; a full page
                    // keeps it open. With a page size of 10, for example, 7 records end paging and
                    // 10 allow another request.
                    if (recordsBeans.size() < Constant.PAGESIZE) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String s) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more undoes the increment, so the next scroll retries the
                // same page; a failed refresh leaves page at 1.
                if (!isRefresh) {
                    --page;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFail(BaseResponse<FeedbackEntity> baseResponse) {
                // Server-side failures take the same path as transport errors.
                onError(baseResponse.getMessage());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getTitleText() {
        return "反馈历史";
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
