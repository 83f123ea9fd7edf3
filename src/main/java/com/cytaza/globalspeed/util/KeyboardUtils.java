/*
 * Soft-keyboard helpers that work through an activity's window. One infers the keyboard height
 * from the visible frame on every layout pass; the other hides the keyboard through the focused
 * view.
 */
package com.cytaza.globalspeed.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * Reports the soft keyboard's height in px (0 when hidden) each time it changes.
     */
    public static void registerKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        View decorView = activity.getWindow().getDecorView();
        // A one-element array, because the lambda can only capture effectively final locals.
        // Starting at -1 makes the first layout pass report, even a height of 0.
        int[] last = {-1};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            // Root height minus the bottom of the visible frame. For example, root 2400 px with
            // visible bottom 1600 gives 800; max keeps the result from going negative.
            int height = Math.max(0, decorView.getRootView().getHeight() - visible.bottom);
            if (height != last[0]) {
                last[0] = height;
                listener.onKeyboardHeightChanged(height);
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
