// Stand-in for Play Billing's AccountIdentifiers (not served here): the obfuscated account id of a purchase.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    /** The obfuscated account id. */
    public final String a;

    AccountIdentifiers(String accountId) {
        this.a = accountId;
    }
}
