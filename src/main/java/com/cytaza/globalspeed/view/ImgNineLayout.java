/*
 * Shows a list of image paths as tappable thumbnails in a three-column grid, and reports taps and
 * long presses by position to a single listener. setItemsData posts its work to the UI thread.
 * There it clears the old state, builds one ImageView per path in addChild, then attaches
 * listeners in realSetItemData. A lone image gets a Glide bitmap load that sizes its view to the
 * picture's aspect ratio, capped at two cells plus their gaps. Several images each get a fixed
 * square cell and are loaded with rounded corners. Cell size comes from the measured width, so it
 * only means something once the grid has been measured.
 */
package com.cytaza.globalspeed.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.image.ImageDisplayTools;
import com.cytaza.globalspeed.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImgNineLayout extends GridLayout {
    private final static String TAG = "ImgNineLayout";
    /**
     * Applied on the left and right of each cell, so neighbouring cells sit two margins apart; the
     * top margin uses twice this value.
     */
    private int mItemMargin = ScreenUtils.getInstance().dip2px(3);//宫格图片的外边距  图片之间的间隙是两倍
    private boolean mIsAddChild;//标识整个layout是否初始化
    private List<String> mImgPathList = new ArrayList<String>();
    private boolean mIsShowCloseImg = true;

    public ImgNineLayout(Context context) {
        this(context, null);
    }

    public ImgNineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgNineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setColumnCount(3);//设置列数
        setRowCount(3);//设置行数
        // Horizontal orientation fills a row of three before wrapping to the next row.
        setOrientation(HORIZONTAL);
    }

    /**
     * 获得每张图片的宽度
     */
    private int getItemHeight() {
        // Side length of one square cell: the measured width, less both side margins of every
        // column, split evenly. With a measured width of 330 and a margin of 3, 330 - 3*3*2 = 312,
        // which gives 104. Before the view is measured this is zero or negative.
        int length = getMeasuredWidth() - getColumnCount() * mItemMargin * 2;
        return length / getColumnCount();
    }

    /**
     * 添加图片子 View
     */
    private void addChild() {
        //只有一张图片的时候 需要单独处理
        if (mImgPathList.size() == 1) {
            // A single image gets one child that shows the placeholder until the bitmap arrives;
            // FIT_START keeps the picture at the top-left of whatever box the callback sizes.
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_img_default);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            addView(imageView);
            // The params are edited in place here and handed back through setLayoutParams once the
            // bitmap's size is known.
            final GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = mItemMargin * 2;
            Glide.with(getContext())
                    .asBitmap()
                    .load(mImgPathList.get(0))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //适配图片宽高, 如果图片宽度小于最大宽度, 则按照图片测量
                            int imgWidth = resource.getWidth();
                            int imgHeight = resource.getHeight();

                            int w, h;

                            // 最大边长为两格宽度加间距
                            int mMaxW = getItemHeight() * 2 + mItemMargin * 3;
                            //长边不能大于最大边长
                            if (imgWidth > imgHeight) {
                                // Landscape: the width is brought down to the cap and the height
                                // scaled by the same ratio with integer division, so 1000x500
                                // becomes 217x108; smaller images keep their own size.
                                if (imgWidth > mMaxW) {
                                    w = mMaxW;
                                    h = imgHeight * mMaxW / imgWidth;
                                } else {
                                    w = imgWidth;
                                    h = imgHeight;
                                }
                            } else {
                                // Portrait and square images are limited by their height instead,
                                // so 400x800 becomes 108x217.
                                if (imgHeight > mMaxW) {
                                    h = mMaxW;
                                    w = imgWidth * mMaxW / imgHeight;
                                } else {
                                    w = imgWidth;
                                    h = imgHeight;
                                }
                            }

                            layoutParams.width = w;
                            layoutParams.height = h;
                            // Setting the params again requests a new layout, so the computed size
                            // takes effect.
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);
                        }
                    });
        } else {
            // Used for several images or none; an empty list runs no iterations and leaves the
            // grid empty. Each cell is a square of getItemHeight() with margins on both sides.
            for (int i = 0; i < mImgPathList.size(); i++) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.ic_img_default);
                addView(imageView);
                GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.leftMargin = mItemMargin;
                layoutParams.rightMargin = mItemMargin;
                layoutParams.topMargin = mItemMargin * 2;
                layoutParams.width = getItemHeight();
                layoutParams.height = getItemHeight();
            }
        }
    }

    public void setItemsData(final List<String> imgPaths) {
        // Posted so the rebuild runs later from the UI thread's queue rather than inside the
        // caller's call; the cell size it uses depends on the measured width.
        post(new Runnable() {
            @Override
            public void run() {
                // The caller's paths are copied when the runnable runs; a null list leaves the
                // grid with no children.
                mImgPathList.clear();
                removeAllViews();
                if (imgPaths != null) {
                    mImgPathList.addAll(imgPaths);
                }
                addChild();
                realSetItemData();
            }
        });
    }

    private void realSetItemData() {
        Timber.e("mImgPathList.size()===" + mImgPathList.size());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(null);
            getChildAt(i).setOnLongClickListener(null);
        }
        for (int i = 0; i < mImgPathList.size(); i++) {
            Timber.e("mImgPath===" + mImgPathList.get(i));
            // Child i belongs to path i because addChild creates one view per path, in the same
            // order.
            ImageView childAt = (ImageView) getChildAt(i);
            childAt.setVisibility(VISIBLE);

            String mImgPath = mImgPathList.get(i);
            // A single image is already loaded by the Glide target in addChild, so only
            // multi-image grids load here, with a 3-dp corner radius.
            if (mImgPathList.size() > 1) {
                ImageDisplayTools.displayImageRoundCorner(childAt, mImgPath, R.drawable.ic_img_default, ScreenUtils.getInstance().dip2px(3));
            }
            // The index is copied into a final local so that each listener reports its own
            // position.
            final int finalI = i;
            //图片点击事件
            childAt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onImgItemClick(v, finalI);
                }
            });
            //图片长按事件
            childAt.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null)
                        mListener.onImgItemLongClick(v, finalI);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            childAt.setVisibility(VISIBLE);

        }
    }

    /**
     * Optional; taps and long presses are ignored while it is null.
     */
    private onItemClick mListener;

    public void setOnItemClickListener(onItemClick listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks through which the grid reports which image was touched, by its position in the
     * path list.
     */
    public interface onItemClick {
        /**
         * 点击每一项图片的点击事件
         */
        void onImgItemClick(View view, int position);

        /**
         * 每一项图片的长按监听
         */
        void onImgItemLongClick(View view, int position);

        /**
         * 点击添加图片按钮
         */
        void onAddItemClick(View view);
    }
}
