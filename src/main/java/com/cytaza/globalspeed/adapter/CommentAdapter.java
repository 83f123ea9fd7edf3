/*
 * Renders review records into item_comment rows for a list that supports load-more paging. Each
 * row shows an avatar drawn from a resource id, the user name, a review status label, the creation
 * time, expandable content and a member badge.
 */
package com.cytaza.globalspeed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.CommentEntity;
import com.cytaza.globalspeed.view.ExpandLayout;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public CommentAdapter(List<CommentEntity.RecordsBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentEntity.RecordsBean item) {
        ImageView head = baseViewHolder.getView(R.id.tv_comment_head);
        // The avatar type is used directly as a drawable resource id.
        head.setImageResource(item.getAvatarType());
        baseViewHolder.setText(R.id.tv_name, item.getUserName());
        String status = "";
        // Status 0 shows "不通过" and 2 shows "审核中". Status 1 and any other value leave the label
        // empty, which also clears text left from a recycled row.
        switch (item.getStatus()) {
            case 0:
                status = "不通过";
                break;
            case 1:
                status = "";
                break;
            case 2:
                status = "审核中";
                break;
        }
        baseViewHolder.setText(R.id.tv_status, status);
        baseViewHolder.setText(R.id.tv_time, item.getCreateTime());
        ExpandLayout expandLayout = baseViewHolder.getView(R.id.expand_layout);
        expandLayout.setContent(item.getContent());
        TextView vipView = baseViewHolder.getView(R.id.tv_vip_info);
        // Only memberType 0 hides the badge; any other value shows it.
        if (item.getMemberType() == 0) {
            vipView.setVisibility(View.GONE);
        } else {
            vipView.setVisibility(View.VISIBLE);
        }
    }


}
