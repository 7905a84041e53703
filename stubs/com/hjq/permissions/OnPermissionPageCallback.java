// Stand-in for com.hjq.permissions.OnPermissionPageCallback (XXPermissions, not served): the return from the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
