/*
 * Binds each BankListBean to an item_bank row through the quick-adapter base class and shows only
 * its bank name in tv_bank_name. The list passed to the constructor is the list the rows display.
 */
package com.cytaza.globalspeed.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.BankListBean;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    public BankAdapter(List<BankListBean> data) {
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankListBean item) {
        TextView tv = holder.findView(R.id.tv_bank_name);
        tv.setText(item.getBankName());
    }
}
