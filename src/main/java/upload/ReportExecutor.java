package upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one thread the SDK's reports are sent on, in order. */
public final class ReportExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ReportExecutor() {
    }
}
