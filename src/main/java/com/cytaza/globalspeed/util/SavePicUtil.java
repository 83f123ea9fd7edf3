/*
 * Image helpers. One writes a bitmap as a lossless PNG into the shared Pictures collection,
 * through MediaStore on Android 10 and above and by a direct file write below that. The other
 * fetches a bitmap over HTTP. Both return null instead of throwing, so callers must check the
 * result.
 */
package com.cytaza.globalspeed.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SavePicUtil {

    /**
     * Saves the bitmap as a PNG in the public Pictures folder. Returns where it was saved, or null
     * when it could not be saved.
     */
    public static String fileSaveToPublic(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // From Q on, shared storage is written through MediaStore instead of a file path;
            // RELATIVE_PATH files the entry under Pictures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                // insert returns null when the provider refuses the row.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 is ignored.
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        return null;
                    }
                }
                // This branch returns a content URI string, while the branch below returns a file
                // path, so callers must accept both forms.
                return uri.toString();
            }
            // On older devices this public path needs storage permission. Without it, opening the
            // stream throws and the method returns null.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Downloads an image; call it off the main thread. Returns null when it can't be had.
     */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for reading, so a stalled server can't block the
            // caller indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data that is not a decodable image, so null can
                // mean either an I/O failure or bad content.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after the stream has closed, whether decoding returned or threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
