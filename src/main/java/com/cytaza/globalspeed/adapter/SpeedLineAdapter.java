/*
 * Binds SpeedLineEntity items to route rows, each showing a flag image, the country text and a
 * check mark driven by the item's selected flag.
 */
package com.cytaza.globalspeed.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.SpeedLineEntity;

import java.util.List;

/**
 * 模块：加速线路列表
 */
public class SpeedLineAdapter extends BaseQuickAdapter<SpeedLineEntity, BaseViewHolder> {

    public SpeedLineAdapter(List<SpeedLineEntity> lines) {
        super(R.layout.item_speed_line, lines);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedLineEntity item) {
        ImageView ivSpeedLine = helper.getView(R.id.iv_speed_line);
        // A null picAddr falls back to the bundled drawable, and any non-null value, even an empty
        // one, goes to Glide. Setting the image in both branches keeps recycled rows from showing
        // an old flag.
        if (item.getPicAddr() != null) {
            Glide.with(getContext()).load(item.getPicAddr()).into(ivSpeedLine);
        } else {
            ivSpeedLine.setImageResource(R.drawable.ic_speed_line);
        }
        helper.setText(R.id.tv_speed_line, item.getCountry());
        //设置是否选中
        helper.setVisible(R.id.iv_line_selected, item.isSelected());
    }
}
