package billing;

import com.android.billingclient.api.BillingResult;

import app.callback2.ActionCallback;

/** Ends a consume that took too long with the timeout result. */
public final class ConsumeTimeoutTask implements Runnable {
    public final PayBillingClientImpl client;
    public final ActionCallback callback;
    public final ConsumeRequest request;

    public ConsumeTimeoutTask(PayBillingClientImpl client, ActionCallback callback, ConsumeRequest request) {
        this.client = client;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        BillingResult result = com.android.billingclient.api.b_2.k;
        client.logResult(BillingLog.entry(24, 4, result));
        callback.onConsumeResponse(result);
    }
}
