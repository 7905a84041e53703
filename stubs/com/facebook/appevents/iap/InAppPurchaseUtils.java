// Stand-in for the Facebook SDK's InAppPurchaseUtils: only the product types the app names.
package com.facebook.appevents.iap;

public final class InAppPurchaseUtils {
    private InAppPurchaseUtils() {
    }

    public enum IAPProductType {
        INAPP, SUBS
    }
}
