/*
 * Shows help questions and answers under three tabs: speed, purchase and other. buildData fills
 * one list per tab and seeds the displayed list with the speed entries. Each tab tap copies its
 * list into the displayed list and refreshes the adapter, and a tap on an entry's title flips its
 * expanded state. The tab lists and the displayed list hold the same HelpEntity objects, so an
 * entry stays expanded after switching to another tab and back.
 */
package com.cytaza.globalspeed.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.globalspeed.BaseFragment;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.HelpAdapter;
import com.cytaza.globalspeed.entity.HelpEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class HelpFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private HelpAdapter mAdapter;
    private TextView mTvSpeed;
    private TextView mTvBuy;
    private TextView mTvOther;
    /**
     * The list handed to HelpAdapter; tab switches clear and refill this instance instead of
     * assigning a new list, so the adapter keeps showing it.
     */
    private List<HelpEntity> mList = new ArrayList<>();
    private List<HelpEntity> mListSpeed = new ArrayList<>();
    private List<HelpEntity> mListBuy = new ArrayList<>();
    private List<HelpEntity> mListOther = new ArrayList<>();


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initView() {

        mTvSpeed = findViewById(R.id.tv_speed);
        mTvBuy = findViewById(R.id.tv_buy);
        mTvOther = findViewById(R.id.tv_other);
        mRecyclerView = findViewById(R.id.recyclerview);

        // Runs before initAdapter so the speed entries are already in mList when the adapter is
        // built.
        buildData();

        initAdapter();
    }

    @Override
    protected void setListener() {
        super.setListener();

        mTvSpeed.setOnClickListener(view -> {
            setSelected(R.id.tv_speed);
            mList.clear();
            mList.addAll(mListSpeed);
            mAdapter.notifyDataSetChanged();
        });

        mTvBuy.setOnClickListener(view -> {
            setSelected(R.id.tv_buy);
            mList.clear();
            mList.addAll(mListBuy);
            mAdapter.notifyDataSetChanged();
        });

        mTvOther.setOnClickListener(view -> {
            setSelected(R.id.tv_other);
            mList.clear();
            mList.addAll(mListOther);
            mAdapter.notifyDataSetChanged();
        });

    }


    private void initAdapter() {
        mAdapter = new HelpAdapter(mList);
        mAdapter.addChildClickViewIds(R.id.tv_title);
        // Shown by the adapter when mList is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes mList, the adapter's own list, and notifyItemChanged rebinds just
            // that row; for example, a tap on an expanded entry at position 1 collapses row 1
            // only.
            HelpEntity entity = mList.get(position);
            if (entity.isShow()) {
                entity.setShow(false);
            } else {
                entity.setShow(true);
            }
            mAdapter.notifyItemChanged(position);
        });
    }

    private void setSelected(int id) {

        // Passing 0 removes each background first, so at most one tab ends up highlighted; an id
        // other than the three leaves none highlighted.
        mTvSpeed.setBackgroundResource(0);
        mTvBuy.setBackgroundResource(0);
        mTvOther.setBackgroundResource(0);

        switch (id) {
            case R.id.tv_speed:
                mTvSpeed.setBackgroundResource(R.drawable.shape_bg_20_button);
                break;
            case R.id.tv_buy:
                mTvBuy.setBackgroundResource(R.drawable.shape_bg_20_button);
                break;
            case R.id.tv_other:
                mTvOther.setBackgroundResource(R.drawable.shape_bg_20_button);
                break;
        }

    }

    private void buildData() {
        // Two speed entries, four purchase entries and two other entries.
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_1), getString(R.string.help_content1_1)));
        mListSpeed.add(new HelpEntity(getString(R.string.help_title1_2), getString(R.string.help_content1_2)));

        mListBuy.add(new HelpEntity(getString(R.string.help_title2_1), getString(R.string.help_content2_1)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_2), getString(R.string.help_content2_2)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_3), getString(R.string.help_content2_3)));
        mListBuy.add(new HelpEntity(getString(R.string.help_title2_4), getString(R.string.help_content2_4)));

        mListOther.add(new HelpEntity(getString(R.string.help_title3_1), getString(R.string.help_content3_1)));
        mListOther.add(new HelpEntity(getString(R.string.help_title3_2), getString(R.string.help_content3_2)));

        // The speed tab's entries are displayed first; setSelected is not called here, so no tab
        // background is changed at start.
        mList.addAll(mListSpeed);
    }
}
