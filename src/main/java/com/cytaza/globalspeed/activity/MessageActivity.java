/*
 * Shows notification messages in a paged list with pull-to-refresh and load-more, both routed
 * through getData. The page field is shared between getData and its callbacks. A refresh resets it
 * to 1, a load-more advances it, and a failed load-more steps it back so the same page is
 * requested again. A reply shorter than Constant.PAGESIZE marks the end of the data.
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
import com.cytaza.globalspeed.adapter.MessageAdapter;
import com.cytaza.globalspeed.entity.MessageEntity;
import com.cytaza.globalspeed.http.BaseListObserver;
import com.cytaza.globalspeed.http.BaseListResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MessageActivity extends BaseSecondActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    // 消息列表
    private final List<MessageEntity> mList = new ArrayList<>();
    /**
     * 0 until the first getData call; requests always start at page 1.
     */
    private int page = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initViews() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        initAdapter();
        // The first load counts as a refresh, so page 1 is requested.
        getData(true);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new MessageAdapter(mList);
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Load-more is not triggered while the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData(false);
        });
    }

    /**
     * 获取消息列表
     */
    private void getData(boolean isRefresh) {
        // For example, a refresh asks for page 1 and two load-mores ask for 2 and 3. If page 3
        // fails, page drops back to 2, so the next load-more asks for 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            // 下一页数据
            page += 1;
        }
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        // The page size must match the check below. A shorter page is taken to mean no more
        // data.
        params.addProperty("limit", Constant.PAGESIZE);
        NetWorkUtils.getMessageList(params, new BaseListObserver<MessageEntity>(this) {

            @Override
            public void onSuccess(List<MessageEntity> messageList) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (isRefresh) {
                    mList.clear();
                    // Hands the same list object back to the adapter after clearing it.
                    mAdapter.setNewInstance(mList);
                }
                // A null list adds nothing and leaves the load-more state as it was.
                if (messageList != null) {
                    mList.addAll(messageList);
                    // With a page size of 20, a reply of 13 items ends load-more, while a full 20
                    // lets the next page be requested.
                    if (messageList.size() < Constant.PAGESIZE) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh only stops the spinner and keeps page at 1.
                if (!isRefresh) {
                    --page;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFail(BaseListResponse<MessageEntity> response) {
                // Fail replies are handled the same way as errors.
                onError(response.getMessage());
            }

            @Override
            public void onSuccess(String object) {

            }
        });
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    protected String getTitleText() {
        return "消息通知";
    }
}
