/*
 * Named by VungleActualAdAdapter.getBidConfig. Its only active step returns
 * Vungle.getAvailableBidTokens(context) as the bidding token; initBid and executeC2SBid have empty
 * bodies.
 */
package com.jalvator.ads.adapter.vungle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.vungle.warren.Vungle;

import bidding.AdapterBidCallback;

public class VungleBidConfig extends BaseBidConfig {

    @Override
    public void initBid(Context context) {
    }

    @Override
    public String getBiddingToken(@NonNull Context context) {
        return Vungle.getAvailableBidTokens(context);
    }

    @Override
    public void executeC2SBid(Context context, String placementId, OptAdInfoInner adInfo,
                              AdapterBidCallback callback) {
    }
}
