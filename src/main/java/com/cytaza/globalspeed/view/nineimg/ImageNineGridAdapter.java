/*
 * Supplies NineGridLayout with one inflated item_img view per image path, and loads each path into
 * its ImageView with rounded corners and the default placeholder.
 */
package com.cytaza.globalspeed.view.nineimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageNineGridAdapter extends NineGridLayout.Adapter {

    private List<String> mDatas = new ArrayList<>();
    private Context mContext;


    public ImageNineGridAdapter(Context context, List<String> datas) {
        // Copies the given list, so later changes to the caller's list don't alter the grid; a
        // null list fails here.
        mDatas.addAll(datas);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public View onCreateItemView(Context context, ViewGroup container, int layoutId) {
        // Inflated without attaching, which leaves the grid layout to add the view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_img, container, false);
    }

    @Override
    public void onBindItemView(View view, int position, int layoutId) {
        GlideUtils.getInstance().setRadiusImageView(mDatas.get(position), (ImageView) view.findViewById(R.id.iv_img), R.drawable.ic_img_default, 3);
    }
}
