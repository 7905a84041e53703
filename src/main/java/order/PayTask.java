package order;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** One payment waiting to run: its params, the screen it runs from, the account and profile ids, and what it replaces. */
public final class PayTask {
    public final PayParams params;
    public final WeakReference<Activity> activityRef;
    public final String accountId;
    public final String profileId;
    public final ReplaceInfo replaceInfo;

    public PayTask(PayParams params, Activity activity, String accountId, String profileId, ReplaceInfo replaceInfo) {
        this.params = params;
        this.activityRef = new WeakReference<>(activity);
        this.accountId = accountId;
        this.profileId = profileId;
        this.replaceInfo = replaceInfo;
    }
}
