/*
 * Holds a job's tag plus retry, timing, network and priority settings; new instances start with
 * two retries, network type 1, priority 0 and an empty extras bundle.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

public final class JobInfo implements Cloneable {

    public final String tag;

    public boolean requiresNetwork;

    public long backoffMillis;

    public int maxRetries;

    public Bundle extras;
    public long timeoutMillis;
    public long flexMillis;

    public int priority;

    public int networkType;

    public JobInfo(@NonNull String tag) {
        this.extras = new Bundle();
        this.networkType = 1;
        this.maxRetries = 2;
        this.priority = 0;
        this.tag = tag;
    }

    public final JobInfo copy() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the extras Bundle with the
            // original until one of them is given a new one.
            return (JobInfo) clone();
        } catch (CloneNotSupportedException e) {
            Log.e("JobInfo", Log.getStackTraceString(e));
            return null;
        }
    }
}
