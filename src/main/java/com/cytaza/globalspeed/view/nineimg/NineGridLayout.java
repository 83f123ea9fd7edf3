/*
 * Three-column GridLayout, rebuilt on every setAdapter call. It removes the old children, creates
 * and binds one view per item up to nine, and hides itself when there is nothing to show.
 */
package com.cytaza.globalspeed.view.nineimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * A grid of up to nine item views, three a row, made and bound by its Adapter.
 */
public class NineGridLayout extends GridLayout {

    private static final int MAX_ITEMS = 9;

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(Context context, ViewGroup container, int layoutId);

        public abstract void onBindItemView(View view, int position, int layoutId);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        // Items past nine are dropped: an adapter that reports 12 yields 9 views.
        int count = Math.min(MAX_ITEMS, adapter.getItemCount());
        for (int i = 0; i < count; i++) {
            // layoutId is always 0, so adapters receive no view-type distinction.
            View view = adapter.onCreateItemView(getContext(), this, 0);
            adapter.onBindItemView(view, i, 0);
            addView(view);
        }
        // With a count of 0 the grid is GONE and takes no space.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
