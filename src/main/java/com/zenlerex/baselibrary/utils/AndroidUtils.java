/*
 * Static helpers that read package, build and application details from a Context or the platform,
 * and turn a picked image's Uri into a file path through the content resolver.
 */
package com.zenlerex.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class AndroidUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The app's internal cache directory, which always exists.
     */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            // Falls back to an empty string when the package manager reports no package of this
            // name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        // String.valueOf turns the label into a String, which is the manifest label or, without
        // one, the package name.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * File path of an image picked with ACTION_GET_CONTENT: a file Uri, a media document or a
     * content Uri of the media store. Null when the provider gives no path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file Uri already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        Uri query = uri;
        String selection = null;
        String[] args = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            query = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            // A media document id has the form type:id; for "image:42" the row with _ID 42 is read
            // from the external images table.
            args = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
        }
        // Other Uris are queried directly for their DATA column.
        Cursor cursor = context.getContentResolver().query(query,
                new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor == null) return null;
        try {
            // An empty result gives null as well, and the finally block closes the cursor on every
            // path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
