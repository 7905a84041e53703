// Stands in for utilcode's AppUtils (com.blankj:utilcode): restarts the app from its launcher activity.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class AppUtils {
    public static void relaunchApp() {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(intent);
    }
}
