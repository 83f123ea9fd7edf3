/*
 * Vertical layout that builds its own two TextViews: the content, capped at mShrinkLines lines
 * while collapsed, and a clickable toggle below it. Every state change goes through apply, which
 * sets the line cap and the toggle label. After layout it shows the toggle only when the text runs
 * past the cap. A toggle click flips the state and notifies the listener; calling expand or
 * collapse directly does not notify it.
 */
package com.cytaza.globalspeed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytaza.globalspeed.R;

/**
 * Text shrunk to a number of lines, with a toggle that expands and collapses it when the text is
 * longer than that.
 */
public class ExpandLayout extends LinearLayout {

    public interface OnExpandStateChangeListener {
        void onExpand();

        void onCollapse();
    }

    private final TextView mContentView;
    private final TextView mToggleView;
    private int mShrinkLines = 3;
    private boolean mExpanded;
    private OnExpandStateChangeListener mListener;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        mToggleView = new TextView(context);
        mToggleView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        mToggleView.setVisibility(GONE);
        // The listener is told only after the new state has been applied.
        mToggleView.setOnClickListener(v -> {
            if (mExpanded) {
                collapse();
                if (mListener != null) {
                    mListener.onCollapse();
                }
            } else {
                expand();
                if (mListener != null) {
                    mListener.onExpand();
                }
            }
        });
        addView(mContentView);
        addView(mToggleView);
    }

    public void setShrinkLines(int shrinkLines) {
        mShrinkLines = shrinkLines;
        apply();
    }

    public void setContent(String content) {
        setContent(content, null);
    }

    public void setContent(String content, OnExpandStateChangeListener listener) {
        // Each setContent replaces the listener; the one-argument form clears it.
        mListener = listener;
        mContentView.setText(content);
        apply();
    }

    public void expand() {
        mExpanded = true;
        apply();
    }

    public void collapse() {
        mExpanded = false;
        apply();
    }

    private void apply() {
        // A cap of 0 or less turns shrinking off: there is no line limit and the toggle stays
        // hidden.
        mContentView.setMaxLines(mExpanded || mShrinkLines <= 0 ? Integer.MAX_VALUE : mShrinkLines);
        // The label names the action the next click will take.
        mToggleView.setText(mExpanded ? "收起" : "展开");
        // Posted, because the line count is only reliable once the text has been laid out.
        mContentView.post(() -> mToggleView.setVisibility(
                mShrinkLines > 0 && mContentView.getLineCount() > mShrinkLines ? VISIBLE : GONE));
    }
}
