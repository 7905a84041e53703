package app.jobs;

import android.os.Bundle;

/**
 * A job that runs with the arguments passed in a {@link Bundle} and may report back through a
 * {@link JobCallback}.
 */
public interface JobRunner {
    /**
     * Runs the job with the passed arguments.
     *
     * @param bundle   arguments
     * @param callback callback the job may use to reschedule itself
     * @return result code of the run
     */
    int runJob(Bundle bundle, JobCallback callback);
}
