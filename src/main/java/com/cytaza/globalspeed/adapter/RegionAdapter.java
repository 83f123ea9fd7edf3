/*
 * Renders region chips from RegionEntity items, styling each by its select flag and showing an
 * arrow for one fixed name, while the nested decoration spreads column spacing so every gap
 * matches.
 */
package com.cytaza.globalspeed.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.RegionEntity;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionEntity, BaseViewHolder> {

    public RegionAdapter(List<RegionEntity> regionEntityList) {
        super(R.layout.item_svip_address, regionEntityList);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionEntity item) {
        LinearLayout ll = holder.getView(R.id.ll_svip_address);
        TextView textView =  holder.getView(R.id.tv_svip_address);
        ImageView imageView = holder.getView(R.id.iv_svip_address_arrow);
        textView.setText(item.getRegionName());
        // Both branches set colour and background, so a recycled view never keeps another row's
        // selected look.
        if (item.isSelect()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.second_3377FF));
            ll.setBackgroundResource(R.drawable.shape_svip_selected_bg);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_80));
            ll.setBackgroundResource(R.drawable.shape_svip_bg);
        }
        // equals is called on the name, so getRegionName must not be null here; only the exact
        // name 更多 shows the arrow.
        if (item.getRegionName().equals("更多")){
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // spanCount must be above zero or the modulo throws ArithmeticException.
            int column = position % spanCount;

            // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
            // gets 10 and 10, column 2 gets 20 and 0, so inner gaps are 30 and outer edges stay
            // flush; every row also gets spacing below it.
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing * (spanCount - 1 - column) / spanCount;
            outRect.top = 0;
            outRect.bottom = spacing;
        }
    }
}
