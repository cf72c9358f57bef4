/*
 * Process-wide singleton that skips the system dialog when every permission is already held.
 * Otherwise it gives the request a fresh code, keeps the callback under that code and asks only
 * for the missing permissions. onRequestPermissionsResult looks the code up, drops the entry and
 * reports success or the denied set.
 */
package com.zenlerex.appuiframe.frame.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. The activity hands its onRequestPermissionsResult on to this manager
 * (AbsActivity does), which then answers the callback given with the request.
 */
public class PermissionManager {
    /**
     * Request codes run from this value up to 0xFFFF, so they stay within 16 bits.
     */
    private static final int BASE_REQUEST_CODE = 0x5000;
    private static PermissionManager sInstance;
    /**
     * Pending callbacks keyed by request code; an entry is removed when its result is handled.
     */
    private final SparseArray<OnPermissionCallback> mCallbacks = new SparseArray<>();
    private int mNextCode = BASE_REQUEST_CODE;

    public static synchronized PermissionManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionManager();
        }
        return sInstance;
    }

    /**
     * Below API 23 permissions are granted at install, so this is always true there.
     */
    public boolean checkPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, OnPermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!checkPermission(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // Receives the whole requested array, which is also the case when permissions is
            // empty.
            callback.onSuccess(permissions);
            return;
        }
        // Example: with mNextCode at 0xFFFF this request gets 0xFFFF, mNextCode becomes 0x10000
        // and is reset, so the next request gets 0x5000 again.
        int code = mNextCode++;
        if (mNextCode > 0xFFFF) {
            mNextCode = BASE_REQUEST_CODE;
        }
        mCallbacks.put(code, callback);
        // Only the missing permissions are asked for, so the result arrays cover just those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), code);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionCallback callback = mCallbacks.get(requestCode);
        // Codes this manager did not issue are ignored, since AbsActivity forwards every result.
        if (callback == null) {
            return;
        }
        // Removed before the callback runs, so each callback is answered at most once.
        mCallbacks.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with no permissions at all; that counts as denied.
        if (denied.isEmpty() && permissions.length > 0) {
            // On this path the array is the one from the result, which holds only the permissions
            // the system request asked for.
            callback.onSuccess(permissions);
        } else {
            // After an empty result, onFail receives an empty array.
            callback.onFail(denied.toArray(new String[0]));
        }
    }
}
