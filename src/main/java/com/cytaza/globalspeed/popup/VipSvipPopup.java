/*
 * A small popup, 190 dp wide, with two labeled lines built from the vip and svip strings. It is
 * set up fully in the constructor; the caller positions and shows it with the standard PopupWindow
 * show methods.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.ScreenUtils;

public class VipSvipPopup extends PopupWindow {

    public VipSvipPopup(Context context, String vip, String svip) {
        View contentView = View.inflate(context, R.layout.popup_vip_svip, null);
        this.setContentView(contentView);

        // The width is fixed at 190 dp converted to pixels for the current screen, while the
        // height wraps the two text lines.
        setWidth(ScreenUtils.getInstance().dip2px(190));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Without focus the popup doesn't take key input from the window under it; outside touches
        // still reach the popup because it is outside-touchable.
        setFocusable(false);

        update();
        // A non-null background is set so that, with outside touch on, tapping outside dismisses
        // the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mTvVip = contentView.findViewById(R.id.tv_vip);
        TextView mTvSvip = contentView.findViewById(R.id.tv_svip);

        // The values are joined as given, so a null argument shows the word "null" after the
        // label.
        mTvVip.setText("会员：" + vip);
        mTvSvip.setText("私享IP：" + svip);
    }
}
