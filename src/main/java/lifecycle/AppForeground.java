/*
 * Tracks the activity lifecycle. A count of started activities sets foreground and isBackground.
 * Created activities are pushed onto the stack and removed when destroyed. The activity most
 * recently created, started or resumed is kept as current. The last-click fields are plain shared
 * state that other code writes and reads, and nothing here sets them.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.OptAdInfoInner.WrappedInstance;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The ad SDK's view of the app: whether an activity of it is started, the activity in front, and
 * the app's activities, the ad clicked last (kept when the click leaves the app).
 */
public class AppForeground implements Application.ActivityLifecycleCallbacks {

    /**
     * INSTANCE is built when Holder is first touched, which gives one lazily made instance.
     */
    public static final class Holder {
        public static final AppForeground INSTANCE = new AppForeground();
    }

    public volatile boolean foreground;
    public volatile boolean isBackground = true;
    /**
     * Counts activity starts minus stops, and foreground is derived from it.
     */
    private int started;
    /**
     * Held weakly, so the activity it points to is not kept alive by this reference.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /** The app's living activities, the newest last. */
    public final Stack<Activity> activities = new Stack<>();

    public long lastClickTime;
    public String lastAdPositionId;
    public OptAdInfoInner lastAdInfo;
    public WrappedInstance lastWrappedInstance;
    public String lastPlacementId;

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        foreground = true;
        isBackground = false;
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so an unmatched stop cannot make the count negative. Foreground turns
        // false only when the last started activity stops.
        started = Math.max(0, started - 1);
        foreground = started > 0;
        isBackground = !foreground;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Cleared only when the destroyed activity is the current one, so a newer current activity
        // is kept.
        if (current.get() == activity) current = new WeakReference<>(null);
    }
}
