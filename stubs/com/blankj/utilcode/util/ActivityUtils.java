// Stands in for utilcode's ActivityUtils (com.blankj:utilcode): finishes the running activities of a class.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    /** Utils.init registers this, so the running activities are known. */
    static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
        @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    };

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().equals(clz)) a.finish();
        }
    }
}
