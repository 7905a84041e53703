package billing;

import com.android.billingclient.api.BillingResult;

/** Told the result of acknowledging a purchase. */
public interface AckResponseListener {
    void onAckResponse(BillingResult billingResult);
}
