package app.jobs;

import androidx.annotation.NonNull;

/**
 * Lets a {@link JobRunner} report the result of a run.
 */
public interface JobCallback {
    /**
     * Reports that the job has finished running.
     */
    void onJobFinished();

    /**
     * Asks for the job described by {@code jobInfo} to be scheduled again.
     *
     * @param jobInfo JobInfo to schedule
     */
    void reschedule(@NonNull JobInfo jobInfo);
}
