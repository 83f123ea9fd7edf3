/*
 * Binds each OrderEntity to an item_order row, writing service name, pay time, duration in days
 * and pay amount behind fixed labels. Implementing LoadMoreModule lets the base adapter's
 * load-more module append further pages to the same list.
 */
package com.cytaza.globalspeed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter(List<OrderEntity> data) {
        super(R.layout.item_order, data);  //将布局文件和数据源传入
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        helper.setText(R.id.tv_name, item.getServiceName());
        // Values are joined with plain string concatenation, so a null getter result shows as the
        // text null.
        helper.setText(R.id.tv_buy_time, "购买时间：" + item.getPayTime());
        helper.setText(R.id.tv_time_length, "有效期限：" + item.getServiceDuration() + "天");
        helper.setText(R.id.tv_amount, "购买金额：¥ " + item.getPayAmount());
    }
}
