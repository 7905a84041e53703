/*
 * Handles the subscription purchase query made to restore one product. Each matching purchase
 * whose b() is 1 is passed to the manager's acknowledgePurchase. A failed query, an empty list or
 * no match is reported through onPayFail with code -101.
 */
package app.ads3;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.PurchasesQueryListener;
import app.debug.AdPlatformSettings;

import java.util.List;

public final class RestoreQueryListener implements PurchasesQueryListener {
    public final GooglePayManager repairTask;
    public final String orderId;
    public final String productId;
    public final String payType;
    public final boolean restoreFlag;

    public RestoreQueryListener(GooglePayManager paymentActivity, String orderId, String productId, String payType, boolean restoreFlag) {
        this.repairTask = paymentActivity;
        this.orderId = orderId;
        this.productId = productId;
        this.payType = payType;
        this.restoreFlag = restoreFlag;
    }

    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List<Purchase> list) {
        GooglePayManager manager = this.repairTask;
        manager.getClass();
        AdPlatformSettings.log("queryPurchasesAsync(BillingClient.ProductType.SUBS) billingResult.getResponseCode(" + billingResult.a + ")");
        String orderId = this.orderId;
        String productId = this.productId;
        if (billingResult.a != 0) {
            // createPayParams gets type 1 here, with the order id and product id captured at
            // construction.
            manager.onPayFail(GooglePayManager.createPayParams(1, orderId, productId), -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
            return;
        }
        if (list.isEmpty()) {
            AdPlatformSettings.log("No Purchase list[Request]!");
            manager.onPayFail(GooglePayManager.createPayParams(1, orderId, productId), -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
            return;
        }
        boolean found = false;
        for (Object item : list) {
            // An empty productId never matches, so it always ends in the failure below. When
            // several purchases match, each one is acknowledged.
            if (item != null && ((Purchase) item).b() == 1 && !TextUtils.isEmpty(productId) && productId.equals(((Purchase) item).d().get(0))) {
                // The payType and restoreFlag captured at construction are passed through to
                // acknowledgePurchase, together with false.
                manager.acknowledgePurchase((Purchase) item, payType, false, restoreFlag);
                found = true;
            }
        }
        if (found) {
            return;
        }
        // Reached when nothing matched, for example when the product is found but its b() is not
        // 1.
        manager.onPayFail(GooglePayManager.createPayParams(1, orderId, productId), -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
    }
}
