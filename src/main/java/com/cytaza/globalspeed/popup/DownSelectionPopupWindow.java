/*
 * Shows a drop-down list of strings in a RecyclerView inside a PopupWindow, with a width given by
 * the caller and a height that fits its content. A tap on a row reports the row's position to the
 * OnItemClick callback and then closes the popup. setData swaps in a new list for the adapter to
 * show.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;

import java.util.ArrayList;
import java.util.List;

public class DownSelectionPopupWindow extends PopupWindow {
    private RecyclerView mRecyclerView;
    private UnitAdapter mAdapter;
    private List<String> mList = new ArrayList<>();

    public DownSelectionPopupWindow(Context context, int width, List<String> list, OnItemClick onItemClick) {
        // The adapter is built from this list, so the positions reported back index into it.
        mList = list;

        View view = View.inflate(context, R.layout.popupwindow_down_selection, null);
        mRecyclerView = view.findViewById(R.id.rv_put_away);
        // 导入布局
        setContentView(view);
        // 设置窗口的大小
        setWidth(width);
        // WRAP_CONTENT lets the height follow the number of rows rather than a fixed size.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 允许点击外部消失
        setOutsideTouchable(true);
        //设置为不聚焦
        setFocusable(false);
        // 更新popwindow的状态
        update();
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        mAdapter = new UnitAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The callback runs before dismiss and gets only the position; turning it back into a
        // value is left to the caller.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClick.onItemClick(position);
            dismiss();
        });

    }

    /**
     * 刷新列表
     */
    public void setData(List<String> list) {
        // Both the field and the adapter take the new list, keeping them in step.
        mList = list;
        mAdapter.setNewInstance(list);
    }

    public static class UnitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public UnitAdapter(List<String> data) {
            super(R.layout.popupwindow_down_selection_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String selection) {
            // A null entry leaves the row's title as the layout or a recycled row last set it.
            if (selection == null) {
                return;
            }
            helper.setText(R.id.tv_menu_title, selection);
        }
    }

    /**
     * Implemented by the caller; position is the row's index in the list passed to the constructor
     * or to setData.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

}
