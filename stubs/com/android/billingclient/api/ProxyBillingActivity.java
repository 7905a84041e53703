// Stand-in for Play Billing's ProxyBillingActivity (not served here): the purchase screen, which answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Started by the app with its BUY_INTENT. There is no store here, so it broadcasts the outcome at
 * once and finishes: user canceled (code 1), unless a test has set a purchase with
 * {@link #setPurchase}, which is then reported as bought (code 0) once. The store lists the app's
 * VIP subscriptions (ids and prices of the local server's products).
 */
public class ProxyBillingActivity extends Activity {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private static String purchaseJson;
    private static String purchaseSignature;

    /** Test hook: the next purchase flow ends bought with this purchase. */
    public static synchronized void setPurchase(String json, String signature) {
        purchaseJson = json;
        purchaseSignature = signature;
    }

    /** The store's products: id, type, price. */
    private static final String[][] PRODUCTS = {{"vip_month", "subs", "4.99"}, {"vip_quarter", "subs", "11.99"},
            {"vip_half_year", "subs", "19.99"}, {"vip_year", "subs", "29.99"}};

    /** The details (JSON) of the store's product of this type and id, or null when it lists none. */
    public static String productDetails(String productType, String productId) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(productId) && product[1].equals(productType)) {
                return "{\"productId\":\"" + productId + "\",\"type\":\"" + productType
                        + "\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-" + productId
                        + "\",\"pricingPhases\":[{\"formattedPrice\":\"$" + product[2] + "\",\"priceAmountMicros\":"
                        + Math.round(Double.parseDouble(product[2]) * 1000000) + ",\"priceCurrencyCode\":\"USD\"}]}]}";
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent(ACTION_PURCHASES_UPDATED).setPackage(getPackageName());
        synchronized (ProxyBillingActivity.class) {
            if (purchaseJson != null) {
                ArrayList<String> data = new ArrayList<>();
                data.add(purchaseJson);
                ArrayList<String> signatures = new ArrayList<>();
                signatures.add(purchaseSignature);
                result.putExtra("RESPONSE_CODE", 0);
                result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
                result.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
                purchaseJson = null;
                purchaseSignature = null;
            } else {
                result.putExtra("RESPONSE_CODE", 1);
                result.putExtra("DEBUG_MESSAGE", "No store here: the purchase is not made.");
            }
        }
        sendBroadcast(result);
        setResult(RESULT_CANCELED);
        finish();
    }
}
