/*
 * Holds one purchase to confirm. The type, token and sku are fixed when it is built, and the
 * billing Purchase is attached later through setPurchase.
 */
package com.libs.paysdk.core.model;

import com.android.billingclient.api.Purchase;

/** A store purchase to confirm: its product type ("subs"/"inapp"), token and sku. */
public class GoogleAckModel {
    private String skuType;
    private String purchaseToken;
    private String sku;
    /**
     * Null until setPurchase is called, because the constructor does not take it.
     */
    private Purchase purchase;

    public GoogleAckModel(String skuType, String purchaseToken, String sku) {
        this.skuType = skuType;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
