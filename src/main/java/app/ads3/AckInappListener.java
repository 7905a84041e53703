/*
 * Handles two callbacks for the Google Play payment manager. One reports the acknowledgement of a
 * non-consumable in-app purchase to an optional callback and logs the result. The other matches a
 * loaded list against the requested product ids and passes what firstOwned picks to a SKU details
 * listener. Which fields are read, and how they are cast, depends on the callback.
 */
package app.ads3;

import com.android.billingclient.api.BillingResult;

import billing.AckResponseListener;
import skudetails.SkuDetailsListener;
import app.debug.AdPlatformSettings;
import payment.AckCallback;
import order.PayParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves two roles through untyped fields: ack state for onAckResponse, or PayParams and a
 * SkuDetailsListener for onBidListLoaded.
 */
public final class AckInappListener implements AckResponseListener {
    public final GooglePayManager repairTask;
    public final Object repairItem;
    public final Object ackListener;
    public final Object productId;

    /**
     * Values are stored untyped and cast at use, so an argument of the wrong type fails only when
     * the matching callback runs.
     */
    public AckInappListener(GooglePayManager paymentChannelImpl, Object item, Object ackCallback, Object extra) {
        this.repairTask = paymentChannelImpl;
        this.repairItem = item;
        this.ackListener = ackCallback;
        this.productId = extra;
    }

    @Override
    public final void onAckResponse(BillingResult billingResult) {
        AckCallback ackToken = (AckCallback) this.ackListener;
        String productId = (String) this.productId;
        // getClass() throws NullPointerException when the manager is null, so a missing manager
        // fails before any callback is reached.
        repairTask.getClass();
        // Only a value of 0 counts as success; anything else calls onFail and logs the code.
        if (billingResult.a == 0) {
            if (ackToken != null) {
                ackToken.onSuccess();
            }
            AdPlatformSettings.log("Google Play INAPP_NON_CONSUME ack success: " + productId);
            return;
        }
        if (ackToken != null) {
            ackToken.onFail();
        }
        AdPlatformSettings.log("Google Play INAPP_NON_CONSUME ack fail: " + productId + ", code = " + billingResult.a);
    }

    public final void onBidListLoaded(ArrayList arrayList) {
        PayParams repairItem = (PayParams) this.repairItem;
        SkuDetailsListener repairItemCallback = (SkuDetailsListener) this.productId;
        repairTask.getClass();
        List<String> productIds = repairItem.productIds;
        // The stored PayParams supplies the requested ids, and the result of firstOwned goes
        // unchanged to the listener.
        String result = GooglePayManager.firstOwned(productIds, arrayList);
        repairItemCallback.onSkuDetailsResult(result);
    }
}
