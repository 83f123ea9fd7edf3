/*
 * Draws membership package cards from ComboEntity.RecordsBean items. Each bind first styles the
 * card by the item's select flag. It then fills the name, the optional sale label and tag, and
 * picks monthly or total pricing. Last, it hides the package icon for one service type. Every view
 * is set in both branches of each test, so recycled rows never carry over another item's look, and
 * LoadMoreModule lets the base adapter append further pages.
 */
package com.cytaza.globalspeed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.ComboEntity;

import java.util.List;

/**
 * 模块：会员套餐列表
 */
public class VipAdapter extends BaseQuickAdapter<ComboEntity.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public VipAdapter(List<ComboEntity.RecordsBean> data) {
        super(R.layout.item_vip_package, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComboEntity.RecordsBean item) {
        ConstraintLayout constraintLayout = holder.getView(R.id.item_layout);
        TextView tvPackageName = holder.getView(R.id.tv_package_name);
        TextView tvPackageLabel = holder.getView(R.id.tv_package_label);
        ImageView ivPackage = holder.getView(R.id.iv_package);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvTag = holder.getView(R.id.tv_tag);

        if (item.isSelect()) {
            constraintLayout.setBackgroundResource(R.drawable.shape_svip_selected_bg);
            tvPackageName.setTextColor(getContext().getResources().getColor(R.color.second_3377FF));
            // The label colours are ARGB int literals rather than colour resources.
            tvPackageLabel.setTextColor(0xff93B6FF);
            // productType 1 takes the VIP icon and any other value takes the SVIP icon, in both
            // the selected and the unselected state.
            if (item.getProductType() == 1) {
                ivPackage.setImageResource(R.drawable.ic_vip_selected);
            } else {
                ivPackage.setImageResource(R.drawable.ic_svip_selected);
            }
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.second_3377FF));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.second_3377FF));
        } else {
            constraintLayout.setBackgroundResource(R.drawable.shape_svip_bg);
            tvPackageName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tvPackageLabel.setTextColor(0xff999999);
            if (item.getProductType() == 1) {
                ivPackage.setImageResource(R.drawable.ic_vip_unselected);
            } else {
                ivPackage.setImageResource(R.drawable.ic_svip_unselected);
            }
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }

        tvPackageName.setText(item.getName());
        // The label and the tag are shown only for non-null, non-empty text; otherwise they are
        // GONE and take no layout space.
        if (item.getSaleText() != null && !item.getSaleText().isEmpty()) {
            tvPackageLabel.setVisibility(View.VISIBLE);
            tvPackageLabel.setText(item.getSaleText());
        } else {
            tvPackageLabel.setVisibility(View.GONE);
        }

        if (item.getSaleTag() != null && !item.getSaleTag().isEmpty()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getSaleTag());
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // Only productType 1 together with serviceType 1 shows saleMonthPrice per month. For
        // example, productType 1 with serviceType 2 falls through to salePrice with the plain
        // unit.
        if (item.getProductType() == 1 && item.getServiceType() == 1) {
            tvPrice.setText(String.valueOf(item.getSaleMonthPrice()));
            tvUnit.setText("元/月");
        } else {
            tvPrice.setText(String.valueOf(item.getSalePrice()));
            tvUnit.setText("元");
        }

        // This runs after the icon image was chosen, so serviceType 2 hides the icon whatever
        // productType picked, and any other serviceType makes it visible again.
        if (item.getServiceType() == 2) {
            ivPackage.setVisibility(View.GONE);
        } else {
            ivPackage.setVisibility(View.VISIBLE);
        }

    }
}
