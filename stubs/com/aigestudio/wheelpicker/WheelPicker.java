/*
 * Stand-in for the WheelPicker widget library (not served by any registry): a small picker that
 * shows the given items as rows, marks the one tapped and reports it.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class WheelPicker extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Items become tappable rows and none is picked until one is tapped, while the library's
     * WheelPicker is a scrolling wheel that reports the item a scroll stops on.
     */
    public void setData(List data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(data.get(i)));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 24, 0, 24);
            row.setTextColor(Color.DKGRAY);
            int position = i;
            row.setOnClickListener(v -> {
                for (int j = 0; j < getChildCount(); j++) {
                    ((TextView) getChildAt(j)).setTextColor(j == position ? Color.BLUE : Color.DKGRAY);
                }
                if (listener != null) {
                    listener.onItemSelected(this, data.get(position), position);
                }
            });
            addView(row);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
