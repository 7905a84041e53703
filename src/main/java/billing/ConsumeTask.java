package billing;

import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

import app.callback2.ActionCallback;

/** Consumes a purchase: it is no longer owned. The result goes to the callback on the result handler. */
public final class ConsumeTask implements Callable<Void> {
    public final PayBillingClientImpl client;
    public final ConsumeRequest request;
    public final ActionCallback callback;
    public final int kind;

    public ConsumeTask(PayBillingClientImpl client, ConsumeRequest request, ActionCallback callback, int kind) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void call() {
        BillingResult result = client.removeOwned(request.purchaseToken)
                ? com.android.billingclient.api.b_2.i
                : com.android.billingclient.api.b_2.a(8, "Item not owned.");
        client.resultHandler().post(() -> callback.onConsumeResponse(result));
        return null;
    }
}
