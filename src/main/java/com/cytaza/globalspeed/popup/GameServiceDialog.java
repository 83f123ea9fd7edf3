/*
 * Shows a full-width sheet at the bottom of the screen with a logo and a list of entries, each
 * with a zone name and a check icon. Tapping an entry does several things in order. It marks only
 * that entry as selected in the caller's list and saves its config name under the "newconfigName"
 * preference key. It then refreshes the list, passes the entry to the listener and closes the
 * dialog. The list is changed in place, so the caller sees the new selected flags.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.GameServiceEntity;
import com.cytaza.globalspeed.util.GlideUtils;
import com.cytaza.globalspeed.util.SPUtil;

import java.util.List;

public class GameServiceDialog extends AlertDialog {

    private ImageView mIvLogo;
    private GridLayout mGridLayout;
    private RecyclerView mRecyclerView;
    /**
     * The caller's list, used both as the adapter's data and as the selection model; each tap
     * rewrites its selected flags.
     */
    private List<GameServiceEntity> mServiceList;
    private OnSelectedListener mOnSelectedListener;
    private String mLogoURL;


    /**
     * Only stores the arguments; views are looked up in onCreate, so the logo URL and list are
     * first used when the dialog is first shown.
     */
    public GameServiceDialog(@NonNull Context context, String logoURL, List<GameServiceEntity> serviceList, OnSelectedListener onSelectedListener) {
        super(context, R.style.AlertDialog_PopupWindow);
        this.mServiceList = serviceList;
        this.mOnSelectedListener = onSelectedListener;
        this.mLogoURL = logoURL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_district_service);
        mIvLogo = findViewById(R.id.iv_app_logo);
        mGridLayout = findViewById(R.id.grid_layout);
        mRecyclerView = findViewById(R.id.recycler_service);

        GlideUtils.getInstance().setRadiusImageView(mLogoURL, mIvLogo, 0, 12);
        GameServiceAdapter gameServiceAdapter = new GameServiceAdapter(R.layout.item_game_service);
        mRecyclerView.setAdapter(gameServiceAdapter);

        // The adapter is handed the same list object as mServiceList, so the flag changes made in
        // the click handler appear after notifyDataSetChanged.
        gameServiceAdapter.setList(mServiceList);
        gameServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: with three entries and position 1 the flags become false,
                // true, false, which clears any earlier choice.
                for (int i = 0; i < mServiceList.size(); i++) {
                    mServiceList.get(i).setSelected(i == position);
                }
                // The preference is written before the listener runs, so the listener can already
                // read the new config name.
                SPUtil.putString(getContext(), "newconfigName", mServiceList.get(position).getConfigName());
                adapter.notifyDataSetChanged();
                // The listener is called without a null check, so a null listener passed to the
                // constructor throws on the first tap.
                mOnSelectedListener.onSelectedListener(mServiceList.get(position));
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Bottom gravity plus MATCH_PARENT width and WRAP_CONTENT height make the window a strip
        // across the bottom, only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * 区服选择监听
     */
    public interface OnSelectedListener {
        void onSelectedListener(GameServiceEntity gameServiceEntity);
    }

    /**
     * Binds each entity to item_game_service: the zone name goes into tv_service, and iv_select
     * shows the selected or unselected drawable based on isSelected.
     */
    static class GameServiceAdapter extends BaseQuickAdapter<GameServiceEntity, BaseViewHolder> {

        public GameServiceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GameServiceEntity item) {
            helper.setText(R.id.tv_service, item.getZoneName());
            ImageView imageView = helper.getView(R.id.iv_select);
            imageView.setImageResource(item.isSelected() ? R.drawable.ic_selected : R.drawable.ic_unselected);
        }
    }


}
