/*
 * Pairs one billing Purchase with the model used to confirm it and the pay center's reply. Each
 * part is set through its own setter, so any part not yet set is null.
 */
package com.libs.paysdk.core.model;

import com.android.billingclient.api.Purchase;

/** One restored purchase with the pay center's answer for it. */
public class RepairDataItem {
    private Purchase purchase;
    private GoogleAckModel googleAckModel;
    /**
     * Null until setPayCenterData is called.
     */
    private PayCenterData payCenterData;

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public GoogleAckModel getGoogleAckModel() {
        return googleAckModel;
    }

    public void setGoogleAckModel(GoogleAckModel googleAckModel) {
        this.googleAckModel = googleAckModel;
    }

    public PayCenterData getPayCenterData() {
        return payCenterData;
    }

    public void setPayCenterData(PayCenterData payCenterData) {
        this.payCenterData = payCenterData;
    }
}
