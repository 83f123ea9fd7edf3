/*
 * Binds feedback records into item_feedback rows with load-more paging, showing the phone, time
 * and content of each record.
 */
package com.cytaza.globalspeed.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.FeedbackEntity;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.util.SPUtil;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackEntity.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public FeedbackAdapter(List<FeedbackEntity.RecordsBean> data) {
        super(R.layout.item_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedbackEntity.RecordsBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getUserPhone());
        baseViewHolder.setText(R.id.tv_time, item.getCreateTime());
        baseViewHolder.setText(R.id.tv_content, item.getContent());
        // The avatar does not come from the record. The saved "login" object is read through
        // SPUtil on every bind, and every row shows that user's avatar type, or ic_head_logo when
        // no login is stored.
        LoginEntity login = (LoginEntity) SPUtil.getObject(getContext(), "login");
        ImageView iv = baseViewHolder.getView(R.id.iv_head);
        if (login == null) {
            iv.setImageResource(R.drawable.ic_head_logo);
        } else {
            iv.setImageResource(login.getAvatarType());
        }
    }
}
