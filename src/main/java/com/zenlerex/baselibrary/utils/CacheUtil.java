/*
 * Empties the app's cache directories but keeps the directories themselves. clearAllCache passes
 * the internal cache, and the external one only while storage is mounted, to a depth-first delete.
 */
package com.zenlerex.baselibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtil {

    /**
     * Deletes what the internal and the external cache directories hold; the directories stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A folder's contents are deleted first, because File.delete removes only an empty
            // directory.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }
}
