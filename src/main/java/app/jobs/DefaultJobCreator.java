/*
 * Builds a fresh runner for each job tag by testing tag prefixes in a fixed order and passing in
 * the dependencies stored by the constructor, so runners made by one creator share them;
 * ReconfigureJob and AdRequestJob are given static fields of v0_2 instead.
 */
package app.jobs;

import android.text.TextUtils;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.d_2;
import com.vungle.warren.tasks.UnknownTagException;
import com.vungle.warren.v0_2;

import concurrent.ExecutorProvider;
import crashlog.CrashLogManager;
import urlcache.DefaultUrlCache;
import urlcache.UrlCache;

/**
 * DefaultJobCreator is an implementation of {@link JobCreator}, and creates
 * a {@link JobRunner} based on {@link JobInfo#tag}
 */
public final class DefaultJobCreator implements JobCreator {

    public final com.vungle.warren.persistence.a_2 dao;

    public final VungleApiClient apiClient;

    public final UrlCache urlCache;

    public final ExecutorProvider jobExecutor;

    public final d_2 adManager;

    public final CrashLogManager crashReporter;

    public DefaultJobCreator(
            com.vungle.warren.persistence.a_2 dao,
            ExecutorProvider jobExecutor,
            VungleApiClient vungleApiClient,
            DefaultUrlCache urlCache,
            d_2 adManager,
            CrashLogManager reporter
    ) {
        this.urlCache = urlCache;
        this.dao = dao;
        this.apiClient = vungleApiClient;
        this.jobExecutor = jobExecutor;
        this.adManager = adManager;
        this.crashReporter = reporter;
    }

    @Override
    public final JobRunner createJob(String tag) throws UnknownTagException {
        // An empty or null tag fails before any prefix test, which keeps startsWith from being
        // called on null.
        if (TextUtils.isEmpty(tag)) {
            throw new UnknownTagException("Job tag is null");
        }
        if (tag.startsWith("ci.i")) {
            return new ReconfigureJob(v0_2.f);
        }
        if (tag.startsWith("ci.d")) {
            return new AdRequestJob(adManager, v0_2.e);
        }
        if (tag.startsWith("ci.k")) {
            return new ReportSendJob(apiClient, dao);
        }
        if (tag.startsWith("ci.c")) {
            return new MaintenanceJob(jobExecutor, dao, adManager);
        }
        // The one-letter prefixes catch any tag beginning with that letter, so a tag such as abc
        // also yields a UrlCacheJob; they do not clash with the ci. tags, which start with c.
        if (tag.startsWith("a")) {
            return new UrlCacheJob(urlCache);
        }
        if (tag.startsWith("j")) {
            return new CrashLogSendJob(crashReporter);
        }
        if (tag.startsWith("ci.b")) {
            return new ApiSyncJob(apiClient, dao, adManager);
        }
        // A tag matching no prefix, such as ci.z, is reported with the tag appended to the
        // message.
        throw new UnknownTagException("Unknown Job Type ".concat(tag));
    }
}
