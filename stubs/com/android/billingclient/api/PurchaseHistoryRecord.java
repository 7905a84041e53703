// Stand-in for Play Billing's PurchaseHistoryRecord (not served here): the JSON and signature of a past purchase.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    /** The record JSON. */
    public final String a;
    /** Its signature. */
    public final String b;

    public PurchaseHistoryRecord(String json, String signature) {
        this.a = json;
        this.b = signature;
    }
}
