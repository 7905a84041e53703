/*
 * Supplies Pangle bidding data: the bidding token comes straight from PAGSdk, and initBid starts
 * the platform registered under id 6 through AdActualManager.
 */
package com.jalvator.ads.adapter.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import manager.AdActualManager;

import bidding.AdapterBidCallback;

public class PangleBidConfig extends BaseBidConfig {

    @Override
    public String getBiddingToken(@NonNull Context context) {
        return PAGSdk.getBiddingToken();
    }

    @Override
    public void initBid(Context context) {
        // NoOpInitCallback discards the outcome, so a failed init is not reported from here.
        AdActualManager.getInstance().getPlatform(6).init(new NoOpInitCallback());
    }

    @Override
    public void executeC2SBid(Context context, String str, OptAdInfoInner optAdInfoInner, AdapterBidCallback adapterBidCallback) {
    }
}
