/*
 * Persists one Serializable object per key with Java object serialization, in a file named
 * "cache_" plus the key inside the app's files directory. A failed write or an unreadable read
 * deletes that file, so a later read returns null rather than failing again.
 */
package com.galdador.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以 key 为名把对象保存在应用的 files 目录中
 */
public class CacheUtils {

    /**
     * Every method builds the same path from the key, so save, read and delete always address the
     * same file. For example, key "user" maps to files/cache_user.
     */
    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), "cache_" + key);
    }

    public static boolean saveObject(Context context, Serializable object, String key) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)));
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            // The failed write may have left a truncated file, so it is removed to stop readObject
            // meeting partial data.
            file(context, key).delete();
            return false;
        }
    }

    /**
     * 没有缓存或缓存无法读出时返回 null
     */
    public static Serializable readObject(Context context, String key) {
        File file = file(context, key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // The file is deleted on any read failure, such as a changed class shape. The cache
            // then reads as absent from then on.
            file.delete();
            return null;
        }
    }

    public static boolean deleteObject(Context context, String key) {
        File file = file(context, key);
        // Returns true when the file was already absent or was deleted, and false only when a
        // delete attempt fails.
        return !file.exists() || file.delete();
    }
}
