// Stands in for utilcode's Utils (com.blankj:utilcode): holds the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(ActivityUtils.TRACKER);
    }

    public static Application getApp() {
        // This stub throws at once, whereas utilcode first looks for the Application by
        // reflection.
        if (app == null) throw new IllegalStateException("Utils.init(application) was not called");
        return app;
    }
}
