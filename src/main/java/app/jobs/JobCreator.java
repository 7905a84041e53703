package app.jobs;

import com.vungle.warren.tasks.UnknownTagException;

/**
 * Creates the {@link JobRunner} that matches a job tag.
 */
public interface JobCreator {

    /**
     * @param tag {@link JobInfo#tag}
     * @return JobRunner implementation
     * @throws UnknownTagException when the tag has no matching implementation
     */
    JobRunner createJob(String tag) throws UnknownTagException;
}
