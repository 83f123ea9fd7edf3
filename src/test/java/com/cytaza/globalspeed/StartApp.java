/*
 * Boots the app under Robolectric with native graphics, the way a device launcher would. It asks
 * the package manager for this app's MAIN/LAUNCHER activity and builds it through its whole
 * lifecycle with that same intent, so the activity sees what a real launch sends. It then renders
 * the window, and any dialog still showing, into PNG files under target. show draws a view tree
 * into a bitmap and hands the same tree to printTexts, which walks it depth first and prints every
 * visible, non-empty text.
 */
package com.cytaza.globalspeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Starts the app as Android does, against the local API server: MyApplication, then the
 * manifest's launcher activity. Writes a PNG of the screen and prints the texts shown.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.use();
        System.out.println("API server: " + Backend.SERVER.getBaseUrl());
        // setPackage limits the query to this app's own activities, so launchers of other
        // installed packages cannot match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is used; a manifest with no launcher activity leaves the list
        // empty, and get(0) then throws IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Backend.waitFor(() -> true);
        show(activity.getWindow().getDecorView(), new File("target/start.png"));
        // The latest dialog may already be dismissed, hence the isShowing check; null means no
        // dialog was ever created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), new File("target/start-dialog.png"));
        }
    }

    private static void show(View root, File png) throws IOException {
        // A view that was never laid out has width or height 0, and createBitmap rejects sizes
        // below 1, so each side is clamped to at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath() + "; texts shown:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view hides its whole subtree, so the walk stops here instead of
        // printing texts the screen does not show.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
