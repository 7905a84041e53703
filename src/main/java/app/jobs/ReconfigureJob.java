/*
 * Triggers Vungle.reConfigure when the job bundle carries an appId string, returning 1 without
 * doing anything when it does not.
 */
package app.jobs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vungle.warren.Vungle;
import com.vungle.warren.v0_2$b;

public final class ReconfigureJob implements JobRunner {
    public static final int DEFAULT_ACTION = 0;

    public final ReconfigureListener listener;

    public interface ReconfigureListener {
    }

    public ReconfigureJob(@NonNull ReconfigureListener reconfigureListener) {
        this.listener = reconfigureListener;
    }

    @Override // app.jobs.JobRunner
    public final int runJob(Bundle bundle, JobCallback jobCallback) {
        if (bundle.getString("appId", null) == null) {
            return 1;
        }
        ((v0_2$b) this.listener).getClass();
        Vungle.reConfigure();
        return 0;
    }
}
