/*
 * Hands one pending ad operation back to the ad manager: the request read from the bundle is
 * checked against the registry's ids, then its entry is removed from the manager's b and the
 * result of its a(0L) goes to m.
 */
package app.jobs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vungle.warren.AdRequest;
import com.vungle.warren.d_2;
import com.vungle.warren.w1_2;

import java.util.Collection;

public final class AdRequestJob implements JobRunner {
    public static final int DEFAULT_ACTION = 0;

    public final d_2 adManager;

    public final w1_2 requestRegistry;

    public AdRequestJob(@NonNull d_2 adManager, @NonNull w1_2 requestRegistry) {
        this.adManager = adManager;
        this.requestRegistry = requestRegistry;
    }

    @Override // app.jobs.JobRunner
    public final int runJob(Bundle bundle, JobCallback jobCallback) {
        AdRequest adRequest = (AdRequest) bundle.getSerializable("request");
        Collection<String> requestIds = this.requestRegistry.a();
        // A missing request, or one whose u is not among the registry's ids, ends the run with
        // code 1 and leaves the manager untouched.
        if (adRequest == null || !requestIds.contains(adRequest.u)) {
            return 1;
        }
        d_2 adManager = this.adManager;
        d_2.g_2 operation = (d_2.g_2) adManager.b.remove(adRequest);
        if (operation != null) {
            adManager.m(operation.a(0L));
        }
        return 0;
    }
}
