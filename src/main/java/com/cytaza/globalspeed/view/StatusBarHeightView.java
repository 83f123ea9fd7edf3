/*
 * Pads the top of a RelativeLayout by the system status bar height when its type is 1, and by
 * nothing otherwise, so that its content starts below the status bar. The type is read from the
 * first styleable attribute and can be switched later with show and hide, each of which reapplies
 * the padding.
 */
package com.cytaza.globalspeed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cytaza.globalspeed.R;

public class StatusBarHeightView extends RelativeLayout {

    private int type;
    private int statusBarHeight;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.StatusBarHeightView);
            // Reads index 0 of the styleable array; if the attribute is absent the type is 0,
            // meaning no status bar padding.
            type = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        changeViewLy();
    }


    public void changeViewLy() {
        //如果是状态栏
        if (type == 1) {
            // Looks up the platform's own status_bar_height dimension; if it is not found, the
            // previously stored height is kept.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        // Only the top padding changes; the other sides keep their current values.
        this.setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());

    }

    /**
     * 隐藏状态栏
     */
    public void hide() {
        type = 0;
        changeViewLy();
    }

    /**
     * 显示状态栏
     */
    public void show() {
        type = 1;
        changeViewLy();
    }


}
