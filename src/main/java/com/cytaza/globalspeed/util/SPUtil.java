/*
 * Static wrappers over one private SharedPreferences file, reached through the application
 * context. Primitives pass straight through. setObject serialises an object to bytes and stores
 * them as Base64 text, and getObject reverses those steps. A key written with setObject must
 * therefore be read with getObject.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings in one SharedPreferences file. Objects are stored Java-serialized as Base64;
 * a null object removes the key.
 */
public class SPUtil {

    private static final String FILE_NAME = "globalspeed";

    private static SharedPreferences sp(Context context) {
        // Any Context works, because every caller reaches the same application-level file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk asynchronously; the new value is visible to the next get straight
        // away.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static Object getObject(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        // Reverses setObject: Base64 text to bytes to object, with the stream closed
        // automatically.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // If the stored object's class can't be loaded or the serialised bytes are corrupt,
            // the result is null, the same as a missing key.
            return null;
        }
    }

    public static void setObject(Context context, String key, Object value) {
        if (value == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The value must be Serializable. Otherwise writeObject throws NotSerializableException,
        // an IOException, which is rethrown as IllegalArgumentException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        // Encoded only after the stream has closed, so every buffered byte has been flushed into
        // bytes.
        sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
