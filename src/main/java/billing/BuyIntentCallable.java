package billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.concurrent.Callable;

/** Asks for the buy intent of one product: the purchase screen, opened by the flow. */
public final class BuyIntentCallable implements Callable<Bundle> {
    public final PayBillingClientImpl client;
    public final String productId;
    public final String productType;
    public final int apiVersion;

    public BuyIntentCallable(PayBillingClientImpl client, String productId, String productType, int apiVersion) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.apiVersion = apiVersion;
    }

    @Override
    public Bundle call() {
        return buyIntent(client, productId, productType);
    }

    static Bundle buyIntent(PayBillingClientImpl client, String productId, String productType) {
        Intent intent = new Intent(client.context, ProxyBillingActivity.class)
                .putExtra("productId", productId)
                .putExtra("productType", productType);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(client.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }
}
