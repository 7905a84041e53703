/*
 * Bidding hooks a platform supplies through BaseActualAdAdapter.getBidConfig. Subclasses need an
 * accessible no-arg constructor, because getBaseBidConfig creates them by reflection.
 */
package com.jalvator.ads.optActualAd.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import bidding.AdapterBidCallback;

public abstract class BaseBidConfig {

    public abstract void initBid(Context application);

    public abstract void executeC2SBid(Context context, String bidUrl, OptAdInfoInner adInfo, AdapterBidCallback callback);

    public abstract String getBiddingToken(@NonNull Context context);
}
