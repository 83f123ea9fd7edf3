/*
 * Stand-in for JCore's data-collection switch (not served by any registry). It only keeps the
 * value the app sets.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
