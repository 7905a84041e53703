// Stand-in for Play Billing's SkuDetails (not served here): the old product-details type, only named by the app.
package com.android.billingclient.api;

public final class SkuDetails {
}
