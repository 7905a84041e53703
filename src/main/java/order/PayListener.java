package order;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.libs.paysdk.core.model.GoogleAckModel;
import com.libs.paysdk.core.model.PayCenterData;

/** Told the steps of a payment: the store's purchase, the pay center's acknowledgement, or a failure. */
public interface PayListener {
    void onAcknowledged(PayParams params, boolean succeeded, PayCenterData payCenterData, @NonNull GoogleAckModel googleAckModel);

    void onPayFail(PayParams params, int payStateCode, int detailCode, String message);

    void onPurchase(PayParams params, Purchase purchase);
}
