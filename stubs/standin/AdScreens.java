// Shared by the ad-network stand-ins (no SDK class): main-looper posting, the "Ad" label and the full-screen ad dialog.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class AdScreens {
    private static Activity top;
    private static Context app;
    private static boolean watching;

    private AdScreens() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static TextView label(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }

    /** Follows the resumed activity, for SDKs whose show() takes none. */
    public static void watch(Context context) {
        if (watching || context == null || !(context.getApplicationContext() instanceof Application)) return;
        watching = true;
        app = context.getApplicationContext();
        if (context instanceof Activity) top = (Activity) context;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { top = a; }
            @Override public void onActivityDestroyed(Activity a) { if (top == a) top = null; }
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    public static Activity top() {
        return top;
    }

    /** The resumed activity, else the application, for views of SDKs that are given no context. */
    public static Context context() {
        return top != null ? top : app;
    }

    /**
     * Shows a full-screen dialog marked as an ad over the activity (the resumed one when null); runs
     * onClosed when it is dismissed. Returns false when there is no activity to show it on.
     */
    public static boolean show(Activity activity, Runnable onClosed) {
        Activity host = activity != null ? activity : top;
        if (host == null || host.isFinishing()) return false;
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label(host));
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) onClosed.run();
        });
        dialog.show();
        return true;
    }
}
