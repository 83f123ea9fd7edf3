/*
 * Fills each item_vip_right row with an icon, a name and a description from VipRightsEntity.
 */
package com.cytaza.globalspeed.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.VipRightsEntity;

import java.util.List;

public class VipRightAdapter extends BaseQuickAdapter<VipRightsEntity, BaseViewHolder> {

    public VipRightAdapter(List<VipRightsEntity> vipLists) {
        super(R.layout.item_vip_right, vipLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRightsEntity item) {
        // getPicture is passed to setImageResource, so it must hold a drawable resource id, not a
        // URL.
        helper.setImageResource(R.id.iv_vip_right, item.getPicture());
        helper.setText(R.id.tv_vip_name, item.getName());
        helper.setText(R.id.tv_vip_desc, item.getDesc());
    }
}
