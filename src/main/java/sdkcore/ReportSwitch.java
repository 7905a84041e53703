package sdkcore;

/** Whether the SDK sends its reports: on once the ad config is known. */
public final class ReportSwitch {

    private static final ReportSwitch INSTANCE = new ReportSwitch();

    public volatile boolean enabled;

    public static ReportSwitch getInstance() {
        return INSTANCE;
    }
}
