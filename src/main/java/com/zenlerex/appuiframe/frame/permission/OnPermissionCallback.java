package com.zenlerex.appuiframe.frame.permission;

/**
 * Result of PermissionManager.requestPermission: onSuccess with all requested permissions when
 * every one is granted, onFail with the denied ones otherwise.
 */
public interface OnPermissionCallback {
    void onSuccess(String... permissions);

    void onFail(String... permissions);
}
