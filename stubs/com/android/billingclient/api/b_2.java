// Stand-in for Play Billing's table of ready-made BillingResults (shortened name as the app calls it).
package com.android.billingclient.api;

public final class b_2 {
    /** Success. */
    public static final BillingResult i = a(0, "");
    /** Service not connected. */
    public static final BillingResult j = a(-1, "Service connection is disconnected.");
    /** Timed out. */
    public static final BillingResult k = a(-3, "Timeout communicating with service.");
    /** Subscriptions not supported. */
    public static final BillingResult l = a(-2, "Client does not support subscriptions.");
    /** Extra buy-intent params not supported. */
    public static final BillingResult f = a(-2, "Client does not support extra params.");
    /** Multi-item purchases not supported. */
    public static final BillingResult n = a(-2, "Client does not support multi-item purchases.");
    /** Offer tokens not supported. */
    public static final BillingResult o = a(-2, "Client does not support offer_id_token.");
    /** Product details not supported. */
    public static final BillingResult p = a(-2, "Client does not support ProductDetails.");
    /** No purchases listener set. */
    public static final BillingResult r = a(5, "Purchases listener is not set.");

    private b_2() {
    }

    public static BillingResult a(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
