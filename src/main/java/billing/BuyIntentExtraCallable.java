package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks for the buy intent of a flow with its extra parameters (flow kind, account, replaced purchase). */
public final class BuyIntentExtraCallable implements Callable<Bundle> {
    public final PayBillingClientImpl client;
    public final int flowKind;
    public final String productId;
    public final String productType;
    public final FlowParams flowParams;
    public final Bundle extras;

    public BuyIntentExtraCallable(PayBillingClientImpl client, int flowKind, String productId, String productType,
                                  FlowParams flowParams, Bundle extras) {
        this.client = client;
        this.flowKind = flowKind;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return BuyIntentCallable.buyIntent(client, productId, productType);
    }
}
