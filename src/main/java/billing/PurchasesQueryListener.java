package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told the result of a purchases query and the owned purchases it found. */
public interface PurchasesQueryListener {
    void onPurchasesQueried(BillingResult billingResult, List<Purchase> list);
}
