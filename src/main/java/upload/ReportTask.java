/*
 * Posts one JSON report through ReportSender.send on whichever thread runs it; failures wait for
 * flush.
 */
package upload;

/** Sends one report. */
public final class ReportTask implements Runnable {
    private final ReportSender sender;
    private final String json;

    public ReportTask(ReportSender sender, String json) {
        this.sender = sender;
        this.json = json;
    }

    @Override
    public void run() {
        sender.send(json);
    }
}
