package upload;

/** Sends every report that is waiting. */
public final class ReportSendTask implements Runnable {
    private final ReportSender sender;

    public ReportSendTask(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.flush();
    }
}
