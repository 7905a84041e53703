// Stand-in for com.hjq.permissions.Permission (XXPermissions, not served): the permission names the app asks for.
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String SCHEDULE_EXACT_ALARM = "android.permission.SCHEDULE_EXACT_ALARM";
}
