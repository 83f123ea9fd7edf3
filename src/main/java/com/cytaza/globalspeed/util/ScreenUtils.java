/*
 * Singleton of display measurement helpers.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    private static final ScreenUtils INSTANCE = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    public int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.75 is 8.25, plus 0.5
        // gives 8 px. System metrics are used, so no Context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimen.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
