/*
 * Hands its JSON report to the sender when run; a failed post is kept for the next flush.
 */
package upload;

/** Sends the register report. */
public final class RegisterReportTask implements Runnable {
    private final ReportSender sender;
    private final String json;

    public RegisterReportTask(ReportSender sender, String json) {
        this.sender = sender;
        this.json = json;
    }

    @Override
    public void run() {
        sender.send(json);
    }
}
