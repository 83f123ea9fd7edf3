/*
 * Binds community post records into item_community rows with load-more paging. Each row shows
 * capped counters, expandable content whose expanded flag is saved back on the record, a like
 * state and a nine-image grid that opens a full-screen preview. mList is indexed at layout
 * position minus one, so data rows sit one position after the adapter's first row. Payload binds
 * redraw only the counters and like state.
 */
package com.cytaza.globalspeed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.PreviewPictureActivity;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.view.ExpandLayout;
import com.cytaza.globalspeed.view.ImgNineLayout;
import com.cytaza.globalspeed.view.nineimg.NineGridLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class CommunityAdapter extends BaseQuickAdapter<CommunityEntity.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * This is the same list object given to the base adapter. The expand callbacks and the payload
     * refresh read it with a one-position offset.
     */
    private List<CommunityEntity.RecordsBean> mList;


    public CommunityAdapter(List<CommunityEntity.RecordsBean> data) {
        super(R.layout.item_community, data);
        mList = data;
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommunityEntity.RecordsBean item) {
        baseViewHolder.setText(R.id.tv_time, item.getCreateTime());
        // Counts are capped for display: 999 shows as "999", and 1000 or more shows as "999+".
        String comment = item.getReviewCount() < 1000 ? String.valueOf(item.getReviewCount()) : "999+";
        String like = item.getEndorseCount() < 1000 ? String.valueOf(item.getEndorseCount()) : "999+";
        baseViewHolder.setText(R.id.tv_comment, comment);
        baseViewHolder.setText(R.id.tv_like, like);
        Timber.e("position%s", baseViewHolder.getLayoutPosition());
        ExpandLayout expandLayout = (ExpandLayout) baseViewHolder.getView(R.id.expand_layout);
        expandLayout.setShrinkLines(item.getShowLine());
        // The listener writes the expanded state back into the record. When the row scrolls away
        // and is rebound, isExpand() below restores that state. The lookup uses layout position
        // minus one, so layout position 3 updates mList index 2.
        expandLayout.setContent(item.getContent(), new ExpandLayout.OnExpandStateChangeListener() {
            @Override
            public void onExpand() {
                Timber.e("position %s", baseViewHolder.getLayoutPosition());
                mList.get(baseViewHolder.getLayoutPosition() - 1).setExpand(true);
            }

            @Override
            public void onCollapse() {
                Timber.e("position %s", baseViewHolder.getLayoutPosition());
                mList.get(baseViewHolder.getLayoutPosition() - 1).setExpand(false);
            }
        });
        if (getItemPosition(item) == 0) {
            Timber.e("Expand is %s", item.isExpand());
        }
        // The stored state is applied in both directions, because a recycled ExpandLayout may
        // still show the previous record's state.
        if (item.isExpand()) {
            expandLayout.expand();
        } else {
            expandLayout.collapse();
        }

        TextView likeView = baseViewHolder.getView(R.id.tv_like);
        // Endorsed records get the selected icon and color_FF646B; all others get the normal icon
        // and color_4d.
        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isEndorse() ? R.drawable.ic_like_sel : R.drawable.ic_like_nor, 0, 0, 0);
        likeView.setTextColor(item.isEndorse() ? getContext().getResources().getColor(R.color.color_FF646B) : getContext().getResources().getColor(R.color.color_4d));

        ImgNineLayout imgNineLayout = baseViewHolder.getView(R.id.img_nine);
        NineGridLayout nineGridLayout = baseViewHolder.getView(R.id.nine_grid);
        // Spaces are stripped and the string is split on commas, so "a.jpg, b.jpg" gives two URLs.
        // A value of only commas splits into zero parts and hides the grid, as does an empty or
        // null value.
        if (!TextUtils.isEmpty(item.getPics())) {
            String[] imgs = item.getPics().replace(" ", "").split(",");
            if (imgs.length > 0) {
                imgNineLayout.setVisibility(View.VISIBLE);
                // Grid previews get an image-processing query suffix appended. The unmodified URLs
                // are kept for the full-screen preview.
                List<String> previewList = new ArrayList<>(imgs.length);
                List<String> originalList = new ArrayList<>(imgs.length);
                Collections.addAll(originalList, imgs);
                for (String img : imgs) {
                    previewList.add(img + "?x-oss-process=image/resize,p_50/quality,q_50");
                }
                imgNineLayout.setItemsData(previewList);
                imgNineLayout.setOnItemClickListener(new ImgNineLayout.onItemClick() {
                    @Override
                    public void onImgItemClick(View view, int pos) {
                        // Opens the preview at the tapped index with the original URLs. The
                        // ArrayList cast holds because originalList was created as one. The fade
                        // transition requires the adapter's context to be an Activity.
                        Intent intent = new Intent(getContext(), PreviewPictureActivity.class);
                        intent.putExtra("index", pos);
                        // imgList是String类型的列表
                        intent.putStringArrayListExtra("imgList", (ArrayList<String>) originalList);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(android.R.anim.fade_in, 0);
                    }

                    @Override
                    public void onAddItemClick(View view) {

                    }

                    @Override
                    public void onImgItemLongClick(View view, int position) {

                    }
                });
            } else {
                imgNineLayout.setVisibility(View.GONE);
            }
        } else {
            imgNineLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            String type = payloads.get(0).toString();
            CommunityEntity.RecordsBean bean = mList.get(position - 1);
            String comment = bean.getReviewCount() < 1000 ? String.valueOf(bean.getReviewCount()) : "999+";
            String like = bean.getEndorseCount() < 1000 ? String.valueOf(bean.getEndorseCount()) : "999+";
            if ("thumbsUp".equals(type)) {
                TextView likeView = holder.getView(R.id.tv_like);
                likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isEndorse() ? R.drawable.ic_like_sel : R.drawable.ic_like_nor, 0, 0, 0);
                likeView.setTextColor(bean.isEndorse() ? getContext().getResources().getColor(R.color.color_FF646B) : getContext().getResources().getColor(R.color.color_4d));
                holder.setText(R.id.tv_like, like);
            } else if ("all".equals(type)) {
                TextView likeView = holder.getView(R.id.tv_like);
                likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isEndorse() ? R.drawable.ic_like_sel : R.drawable.ic_like_nor, 0, 0, 0);
                likeView.setTextColor(bean.isEndorse() ? getContext().getResources().getColor(R.color.color_FF646B) : getContext().getResources().getColor(R.color.color_4d));
                holder.setText(R.id.tv_comment, comment);
                holder.setText(R.id.tv_like, like);
            }
        }
    }
}
