/*
 * Callback given an in-app product type together with an action to run for it.
 */
package app.purchase;

import com.facebook.appevents.iap.InAppPurchaseUtils;

import org.jetbrains.annotations.NotNull;

public interface PurchaseCallback {
    void handleProduct(@NotNull InAppPurchaseUtils.IAPProductType productType, @NotNull Runnable action);
}
