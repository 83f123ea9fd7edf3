/*
 * Binds message entries into item_message rows with load-more paging. Each row shows the title,
 * content and time, plus a type icon chosen from the record's picture type.
 */
package com.cytaza.globalspeed.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter(List<MessageEntity> data) {
        super(R.layout.item_message,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageEntity item) {
        baseViewHolder.setText(R.id.tv_message_title,item.getTitle());
        baseViewHolder.setText(R.id.tv_message_content,item.getContent());
        baseViewHolder.setText(R.id.tv_message_time,item.getCreateTime());
        ImageView img=baseViewHolder.getView(R.id.iv_message_type);
        // Types 1, 2 and 3 select the enroll, pay and feedback icons. Any other value sets no
        // image, so the view keeps whatever it last showed: the layout default or a recycled row's
        // icon.
        switch (item.getPicType()){
            case 1:
                img.setImageResource(R.drawable.ic_message_enroll);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_message_pay);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_message_feedback);
                break;
        }
    }
}
