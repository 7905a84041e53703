/*
 * Uploads saved crash logs when reporting is enabled: files matching the _crash suffix filter are
 * sorted, capped at the send limit and passed to the sender, and afterSend runs in every case.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

import crashlog.CrashLogManager;
import crashlog.FileComparator;
import crashlog.SuffixFilter;

import java.io.File;
import java.util.Arrays;

public final class CrashLogSendJob implements JobRunner {
    public static final int DEFAULT_ACTION = 0;

    public final CrashLogManager crashReporter;

    public CrashLogSendJob(CrashLogManager reporter) {
        this.crashReporter = reporter;
    }

    @Override // app.jobs.JobRunner
    public final int runJob(Bundle bundle, JobCallback jobCallback) {
        CrashLogManager reporter = this.crashReporter;
        if (!reporter.enabled.get()) {
            Log.d("f", "Crash report disabled, no need to send crash log files.");
        } else {
            int sendLimit = reporter.sendLimit.get();
            File logPath = reporter.logStore.directory;
            File[] files = null;
            // The boxed ternary is null only when the directory is non-null and exists, so only
            // then is it listed; otherwise listFiles stays null.
            File[] listFiles = ((logPath == null || !logPath.exists()) ? 1 : null) == null ? logPath.listFiles(new SuffixFilter("_crash")) : null;
            if (listFiles != null && listFiles.length != 0) {
                Arrays.sort(listFiles, new FileComparator());
                // With 12 files and a limit of 5, the first five in comparator order are sent; a
                // limit of 0 leaves an empty batch, which is logged instead of sent.
                files = (File[]) Arrays.copyOfRange(listFiles, 0, Math.min(listFiles.length, sendLimit));
            }
            if (files == null || files.length == 0) {
                Log.d("f", "No need to send empty crash log files.");
            } else {
                reporter.sender.send(files);
            }
        }
        reporter.afterSend();
        return 0;
    }
}
