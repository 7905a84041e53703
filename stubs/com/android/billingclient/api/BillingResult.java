// Stand-in for Play Billing's BillingResult (not served here): a response code and its debug message.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code (0 = OK). */
    public final int a;
    /** The debug message. */
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
