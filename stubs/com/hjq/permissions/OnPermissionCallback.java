// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** allGranted is false when only some of the permissions were granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: the platform will not show the dialog again for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
