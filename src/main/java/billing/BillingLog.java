package billing;

import com.android.billingclient.api.BillingResult;

/** One billing log entry: why a call ended (reason), which call it was (operation) and its result. */
public final class BillingLog {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    private BillingLog(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingLog entry(int reason, int operation, BillingResult result) {
        return new BillingLog(reason, operation, result);
    }

    @Override
    public String toString() {
        return "reason=" + reason + ", operation=" + operation + ", code=" + result.a + ", msg=" + result.b;
    }
}
