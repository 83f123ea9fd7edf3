/*
 * Shows one community post, passed in as the "community" extra, with a paged list of comments
 * below it and counters for comments and likes. initViews builds the adapter first, because that
 * step also inflates the list header and binds the header views that setContentData,
 * setCommentData and thumbsUp write to. It then loads comment page 1 and the counts. The network
 * callbacks update mBean in place and store it as the "refresh_data" result, so the opening screen
 * can pick up new counts. Pull-to-refresh, posting a comment and login or logout events each
 * reload page 1 and the counts together.
 */
package com.cytaza.globalspeed.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.Constant;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.CommentAdapter;
import com.cytaza.globalspeed.entity.CommentCountEntity;
import com.cytaza.globalspeed.entity.CommentEntity;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.entity.EndorseCountEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.util.KeyboardUtils;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.cytaza.globalspeed.util.ScreenUtils;
import com.cytaza.globalspeed.view.ExpandLayout;
import com.cytaza.globalspeed.view.ImgNineLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CommunityDetailActivity extends BaseSecondActivity implements SwipeRefreshLayout.OnRefreshListener {

    private EditText mEtComment;
    private LinearLayout mLayComment;
    private RecyclerView mRecyclerViewComment;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTvLikeNum, mTvSendComment, mTvTime, mTvComment, mTvLike, mTvContent, mTvCommentNum;
    private ExpandLayout mExpandLayout;
    private ImgNineLayout mImgNineLayout;

    /**
     * Post being shown. Every request uses its uuid, so it must be non-null. Its review count,
     * endorse count and endorse flag are overwritten by the count, like and delete callbacks.
     */
    private CommunityEntity.RecordsBean mBean;

    /**
     * The same list object is handed to CommentAdapter, so appending to it and calling
     * notifyDataSetChanged updates the view. deleteComment and the item click handler index into
     * it by position.
     */
    private List<CommentEntity.RecordsBean> mList = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * 1-based number of the last requested comment page. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    private CommentEntity mCommentEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected String getTitleText() {
        return "内容详情";
    }

    @Override
    protected void initViews() {

        //实现沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Needed for onEventBusMainThread to receive the login and logout intents; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        mBean = (CommunityEntity.RecordsBean) getIntent().getSerializableExtra("community");
        mEtComment = findViewById(R.id.et_comment);
        mLayComment = findViewById(R.id.lay_comment);
        mRecyclerViewComment = findViewById(R.id.recycler_comment);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        mTvLikeNum = findViewById(R.id.tv_like_num);
        mTvSendComment = findViewById(R.id.tv_send_comment);

        // Lets the comment box wrap onto new lines, growing to at most 3 visible lines.
        mEtComment.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEtComment.setSingleLine(false);
        mEtComment.setMaxLines(3);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // initCommentAdapter must run before the next three calls: it creates mAdapter and assigns
        // mTvTime, mTvContent, mTvLike and the other header fields, which they dereference.
        initCommentAdapter();
        getCommentList(true);
        getCommentCount();
        setContentData();

        KeyboardUtils.registerKeyboardHeightListener(this, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                Timber.e("height" + "%s", height);
                // Lifts the comment bar by giving it a bottom margin equal to the reported
                // keyboard height, so the input stays above the keyboard.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, height);
                mLayComment.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.e("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("onResume");
        // Clears any bottom margin left on the comment bar by the keyboard listener, so the bar
        // sits at the bottom again when the screen returns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        mLayComment.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(Intent event) {
        // Only the LOGIN_SUCCESS and LOGOUT_SUCCESS actions do anything. Both reload page 1 of
        // comments and the counts so the list and like state match the new login state. Null
        // events and events without an action are ignored.
        if (event != null && !TextUtils.isEmpty(event.getAction())) {
            switch (event.getAction()) {
                default:
                    break;
                case "LOGIN_SUCCESS":
                case "LOGOUT_SUCCESS":
                    getCommentList(true);
                    getCommentCount();//重新获取评论总数和点赞总数
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        // Dereferences mTvLike, which only initCommentAdapter assigns, so it relies on initViews
        // having run first.
        super.setListener();
        mEtComment.setOnClickListener(view -> {
            // With no "login" object stored, a tap opens the login flow instead of the keyboard.
            // Otherwise the box is made focusable, focused and the soft keyboard is shown.
            if (SPUtil.getObject(this, "login") == null) {
                LoginTypeUtils.getInstance().login(CommunityDetailActivity.this);
                return;
            }
            mEtComment.setFocusable(true);
            mEtComment.setFocusableInTouchMode(true);
            mEtComment.requestFocus();
            mEtComment.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) mEtComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtComment, 0);
        });

        mTvSendComment.setOnClickListener(view -> {
            // Blank or whitespace-only input is rejected with a toast; addComment sends the
            // trimmed text.
            if (mEtComment.getText().toString().trim().isEmpty()) {
                Toast.makeText(CommunityDetailActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            addComment();
        });
        // The like icon and the like count share one handler. It changes the UI at once through
        // thumbsUp and then asks the server through endorse, which undoes the change on failure.
        mTvLike.setOnClickListener(view -> {
            if (SPUtil.getObject(this, "login") == null) {
                LoginTypeUtils.getInstance().login(CommunityDetailActivity.this);
                return;
            }
            thumbsUp();//先模拟点赞的样式
            endorse();
        });
        mTvLikeNum.setOnClickListener(view -> {
            if (SPUtil.getObject(this, "login") == null) {
                LoginTypeUtils.getInstance().login(CommunityDetailActivity.this);
                return;
            }
            thumbsUp();
            endorse();
        });
    }

    /**
     * 点赞
     * 先模拟点赞的样式，再请求后台接口
     */
    private void thumbsUp() {
        // Flips the flag and shows the count one up or down, but leaves endorseCount itself
        // unchanged. A second call restores the flag and icon but not the count, so endorse()
        // shows the stored count again when the request fails. Example: count 5, not liked; the
        // first call shows 6 liked, the second shows 4.
        mBean.setEndorse(!mBean.isEndorse());
        int like = 0;
        int res = 0;
        int color = 0;
        if (mBean.isEndorse()) {
            like = mBean.getEndorseCount() + 1;
            res = R.drawable.ic_like_sel;
            color = getResources().getColor(R.color.color_FF646B);
        } else {
            like = mBean.getEndorseCount() - 1;
            res = R.drawable.ic_like_nor;
            color = getResources().getColor(R.color.color_4d);
        }
        mTvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
        mTvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
        // Counts of 1000 or more display as "999+": 999 shows "999", 1000 shows "999+".
        // setCommentData, endorse and deleteComment apply the same cut-off.
        String endorseText = like < 1000 ? String.valueOf(like) : "999+";
        mTvLike.setText(endorseText);
        mTvLikeNum.setText(endorseText);
        mTvLike.setTextColor(color);
        mTvLikeNum.setTextColor(color);
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more moves on, for example from page 2 to 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", Constant.PAGESIZE);
        jsonObject.addProperty("uuid", mBean.getUuid());
        NetWorkUtils.getCommentList(jsonObject, new BaseObserver<CommentEntity>(this) {
            @Override
            public void onSuccess(CommentEntity entity) {
                mCommentEntity = entity;
                mSwipeRefreshLayout.setRefreshing(false);
                List<CommentEntity.RecordsBean> records = entity.getRecords();
                // On refresh the list is emptied and handed to the adapter again before the new
                // page is appended, so old comments do not remain above new ones.
                if (isRefresh) {
                    mList.clear();
                    mAdapter.setNewInstance(mList);
                }
                // A null records field leaves the list and the load-more state as they were.
                if (records != null) {
                    mList.addAll(entity.getRecords());
                    // A page shorter than Constant.PAGESIZE counts as the last one and ends
                    // load-more. A full page keeps load-more available for the next page.
                    if (records.size() < Constant.PAGESIZE) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(BaseResponse<CommentEntity> response) {
                // Failures reported by the server take the same path as transport errors.
                onError(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // After a failed load-more, page is stepped back so the next attempt asks for the
                // same page again. A failed refresh only stops the spinner.
                if (!isRefresh) {
                    --page;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Fills the list header from mBean. The text view is always shown and the ExpandLayout is
     * always hidden.
     */
    private void setContentData() {
        mTvTime.setText(mBean.getCreateTime());
        mTvContent.setText(mBean.getContent());
        mTvContent.setVisibility(View.VISIBLE);
        mExpandLayout.setVisibility(View.GONE);
        //处理图片
        String img = mBean.getPics();
        if (!TextUtils.isEmpty(img)) {
            // pics holds comma-separated image URLs. Spaces are removed before splitting, so "a,
            // b" yields two URLs.
            String[] fileArr = img.replace(" ", "").split(",");
            if (fileArr.length > 0) {
                mImgNineLayout.setVisibility(View.VISIBLE);
                List<String> imgList = new ArrayList<>(fileArr.length);
                List<String> originalList = new ArrayList<>(fileArr.length);
                // originalList keeps the unchanged URLs for the full-size preview. imgList gets
                // each URL with a resize and quality query appended, for the smaller grid images.
                Collections.addAll(originalList, fileArr);
                for (String s : fileArr) {
                    imgList.add(s + "?x-oss-process=image/resize,p_50/quality,q_50");
                }
                mImgNineLayout.setItemsData(imgList);
                mImgNineLayout.setOnItemClickListener(new ImgNineLayout.onItemClick() {
                    @Override
                    public void onImgItemClick(View view, int index) {
                        // Opens the preview at the tapped index, passing the full-size URL list
                        // rather than the grid URLs.
                        Intent intent = new Intent(CommunityDetailActivity.this, PreviewPictureActivity.class);
                        intent.putExtra("index", index);
                        intent.putStringArrayListExtra("imgList", (ArrayList<String>) originalList);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, 0);
                    }

                    @Override
                    public void onAddItemClick(View view) {
                    }

                    @Override
                    public void onImgItemLongClick(View view, int index) {
                    }
                });
            } else {
                mImgNineLayout.setVisibility(View.GONE);
            }
        } else {
            mImgNineLayout.setVisibility(View.GONE);
        }
    }

    private void setCommentData() {

        // Redraws both counters and both like icons from mBean after getCommentCount has stored
        // fresh values.
        String commentText = mBean.getReviewCount() < 1000 ? String.valueOf(mBean.getReviewCount()) : "999+";
        String endorseText = mBean.getEndorseCount() < 1000 ? String.valueOf(mBean.getEndorseCount()) : "999+";
        mTvComment.setText(commentText);
        mTvLike.setText(endorseText);
        // For example, a review count of 12 gives "评论(12)".
        mTvCommentNum.setText("评论" + "(" + commentText + ")");
        mTvLikeNum.setText(endorseText);
        mTvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mBean.isEndorse() ? R.drawable.ic_like_sel : R.drawable.ic_like_nor, 0, 0, 0);
        mTvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(mBean.isEndorse() ? R.drawable.ic_like_sel : R.drawable.ic_like_nor, 0, 0, 0);
    }

    /**
     * Builds the adapter on mList with a white empty view, then adds the post header and a footer.
     * Load-more is wired to getCommentList(false), and tapping an item offers deletion of the
     * user's own comments.
     */
    private void initCommentAdapter() {
        mAdapter = new CommentAdapter(mList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        params.setMargins(ScreenUtils.getInstance().dip2px(10), 0, ScreenUtils.getInstance().dip2px(10), 0);
        emptyView.setBackgroundColor(Color.WHITE);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header and footer visible when there are no comments, so the post itself still
        // shows.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setFooterWithEmptyEnable(true);
        mRecyclerViewComment.setAdapter(mAdapter);
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        View header = View.inflate(this, R.layout.include_community_detail_header, null);
        mTvTime = header.findViewById(R.id.tv_time);
        mTvComment = header.findViewById(R.id.tv_comment);
        mTvLike = header.findViewById(R.id.tv_like);
        mTvContent = header.findViewById(R.id.tv_content);
        mExpandLayout = header.findViewById(R.id.expand_layout);
        mImgNineLayout = header.findViewById(R.id.img_nine);
        mTvCommentNum = header.findViewById(R.id.tv_comment_num);

        mAdapter.addHeaderView(header);
        View footerView = View.inflate(this, R.layout.include_community_detail_footer, null);
        mAdapter.addFooterView(footerView);

        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getCommentList(false));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The delete dialog appears only when logged in and only for comments whose
                // isRecognitizeUser flag is true. Choosing item 0 deletes the comment; choosing
                // item 1 just closes the dialog.
                if (SPUtil.getObject(CommunityDetailActivity.this, "login") == null) {
                    return;
                }
                if (!mList.get(position).isRecognitizeUser()) {
                    return;
                }
                final String[] types = new String[]{"删除", "取消"};
                AlertDialog.Builder builder = new AlertDialog.Builder(CommunityDetailActivity.this);
                builder.setTitle("");
                builder.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            deleteComment(position);
                        }
                    }
                });
                builder.show();
            }
        });
    }

    private void addComment() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", mEtComment.getText().toString().trim());
        jsonObject.addProperty("uuid", mBean.getUuid());
        NetWorkUtils.addComment(jsonObject, new BaseObserver<String>(this, false) {
            @Override
            public void onSuccess(String s) {
                // After a successful post, the input is cleared, the keyboard hidden and the bar
                // margin reset. Page 1 and the counts are then reloaded so the new comment and the
                // new total appear.
                mEtComment.setText("");
                KeyboardUtils.hideKeyboard(CommunityDetailActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                mLayComment.setLayoutParams(params);
                Toast.makeText(CommunityDetailActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                getCommentList(true);
                getCommentCount();
            }

            @Override
            public void onFail(BaseResponse<String> response) {
                Toast.makeText(CommunityDetailActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(CommunityDetailActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getCommentCount() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", mBean.getUuid());
        NetWorkUtils.getCommentCount(jsonObject, new BaseObserver<CommentCountEntity>(this) {
            @Override
            public void onSuccess(CommentCountEntity entity) {
                // The counts arrive as strings and are parsed with Integer.parseInt; a non-numeric
                // value throws NumberFormatException inside this callback.
                mBean.setReviewCount(Integer.parseInt(entity.getReviewCount()));
                mBean.setEndorseCount(Integer.parseInt(entity.getEndorseCount()));
                mBean.setEndorse(entity.isEndorse());
                setCommentData();
                Intent intent = new Intent();
                // Stores the refreshed post as this screen's result. Each later setResult call
                // replaces it, so the last update before finishing is what the caller receives.
                intent.putExtra("refresh_data", mBean);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(BaseResponse<CommentCountEntity> response) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Sends only the post uuid. The response gives the new like count.
     */
    private void endorse() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", mBean.getUuid());
        NetWorkUtils.endorse(jsonObject, new BaseObserver<EndorseCountEntity>(this) {
            @Override
            public void onSuccess(EndorseCountEntity entity) {
                // Only the count is taken from the response. The endorse flag and icon stay as
                // thumbsUp set them.
                mBean.setEndorseCount(entity.getEndorseCount());
                String endorseText = mBean.getEndorseCount() < 1000 ? String.valueOf(mBean.getEndorseCount()) : "999+";
                mTvLike.setText(endorseText);
                mTvLikeNum.setText(endorseText);
                Intent intent = new Intent();
                intent.putExtra("refresh_data", mBean);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(BaseResponse<EndorseCountEntity> response) {
                onError(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                //请求失败，当前点赞状态已经有误，重新设置回之前样式和点赞数
                thumbsUp();
                String endorseText = mBean.getEndorseCount() < 1000 ? String.valueOf(mBean.getEndorseCount()) : "999+";
                mTvLike.setText(endorseText);
                mTvLikeNum.setText(endorseText);
            }
        });
    }

    /**
     * 删除评论
     *
     * @param pos 评论的位置
     */
    private void deleteComment(int pos) {
        // The comment at pos is deleted by its id. The callbacks read mList.get(pos) again, so
        // they rely on the list not having been reloaded while the request was in flight.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", mList.get(pos).getId());
        NetWorkUtils.deleteComment(jsonObject, new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(CommunityDetailActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                //删除的评论状态为1时，要更新本地的评论数
                if (mList.get(pos).getStatus() == 1) {
                    // The comment count drops by one in the text and in mBean. For example, 8
                    // becomes "7" and 7 is stored.
                    String commentText = mBean.getReviewCount() - 1 < 1000 ? String.valueOf(mBean.getReviewCount() - 1) : "999+";
                    mTvComment.setText(commentText);
                    mTvCommentNum.setText("评论" + "(" + commentText + ")");
                    mBean.setReviewCount(mBean.getReviewCount() - 1);
                }
                // Removes the comment by object through the adapter. This also removes it from
                // mList, which is the same list, and notifies the view.
                mAdapter.remove(mList.get(pos));
                Intent intent = new Intent();
                intent.putExtra("refresh_data", mBean);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(BaseResponse<String> response) {
                Toast.makeText(CommunityDetailActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(CommunityDetailActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 together with the totals.
        getCommentList(true);//重新获取评论列表
        getCommentCount();//重新获取评论总数和点赞总数
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews, so EventBus no longer holds or calls this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
