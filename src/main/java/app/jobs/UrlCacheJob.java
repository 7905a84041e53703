/*
 * Carries URL cache work through the job system: newUrlJobInfo packs an action code, a body and a
 * URL array into a JobInfo tagged a, and runJob dispatches on that action to the cache. Actions 1
 * and 2 write any URLs the cache returns back into the bundle and return 2; every other path
 * returns 0.
 */
package app.jobs;

import android.os.Bundle;

import com.google.gson.Gson;

import urlcache.UrlCache;

public final class UrlCacheJob implements JobRunner {
    public static final int DEFAULT_ACTION = 0;
    private static final String EXTRA_BODY = "extra_body";
    private static final String EXTRA_URLS = "extra_urls";

    public final UrlCache cache;

    public UrlCacheJob(UrlCache cache) {
        this.cache = cache;
    }

    public static JobInfo newUrlJobInfo(String body, int action, String[] urls, int priority) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_extra", action);
        bundle.putString(EXTRA_BODY, body);
        bundle.putStringArray(EXTRA_URLS, urls);
        JobInfo jobInfo = new JobInfo("a");
        jobInfo.requiresNetwork = false;
        jobInfo.extras = bundle;
        // Unlike the JobInfo defaults, this job gets a 2 second timeout, five retries and the
        // caller's priority.
        jobInfo.timeoutMillis = 2000L;
        jobInfo.networkType = 1;
        jobInfo.priority = priority;
        jobInfo.maxRetries = 5;
        return jobInfo;
    }

    @Override // app.jobs.JobRunner
    public final int runJob(Bundle bundle, JobCallback jobCallback) {
        // A missing action reads as -1, which matches no branch, so the run returns 0 without
        // touching the cache.
        int action = bundle.getInt("action_extra", -1);
        String[] urls = null;
        UrlCache cache = this.cache;
        if (action == 0) {
            String string = bundle.getString(EXTRA_BODY);
            // The body is parsed by Gson into com.google.gson.h_2, and the result of its g() is
            // what sendBody receives.
            cache.sendBody(new Gson().fromJson(string, com.google.gson.h_2.class).g());
        } else if (action == 1) {
            String[] stringArray = bundle.getStringArray(EXTRA_URLS);
            if (stringArray != null) {
                urls = cache.sendUrls(stringArray);
                if (urls.length != 0) {
                    bundle.putStringArray(EXTRA_URLS, urls);
                    return 2;
                }
            }
        } else if (action == 2) {
            urls = cache.getPendingUrls();
            if (urls.length != 0) {
                bundle.putStringArray(EXTRA_URLS, urls);
                return 2;
            }
        } else if (action == 3) {
            String[] stringArray2 = bundle.getStringArray(EXTRA_URLS);
            if (stringArray2 != null) {
                cache.storeUrls(stringArray2);
            }
        }
        return 0;
    }
}
