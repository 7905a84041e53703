package billing;

import java.util.ArrayList;

import app.ads3.PurchaseRepairTask;

/** Ends a query that took too long with the timeout result: kind 0 a product details query, 1 a purchase history query. */
public final class QueryTimeoutTask implements Runnable {
    public final int kind;
    public final PayBillingClientImpl client;
    public final Object callback;

    public QueryTimeoutTask(int kind, PayBillingClientImpl client, Object callback) {
        this.kind = kind;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        com.android.billingclient.api.BillingResult result = com.android.billingclient.api.b_2.k;
        if (kind == 0) {
            client.logResult(BillingLog.entry(24, 7, result));
            ((androidx.camera.camera2.interop.f) callback).f(result, new ArrayList<>());
        } else {
            client.logResult(BillingLog.entry(24, 11, result));
            ((PurchaseRepairTask) callback).queryAndRepair(result, null);
        }
    }
}
