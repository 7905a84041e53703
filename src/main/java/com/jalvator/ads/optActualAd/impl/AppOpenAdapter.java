/*
 * Adapter base for app-open ads: subclasses load either by scene id with extra data or from a bid
 * result, show into an optional Activity, and release their resources.
 */
package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import java.util.Map;

/**
 * Every method is abstract. There are no default release or reload hooks.
 */
public abstract class AppOpenAdapter<T> extends AdAdapterBase<T> {

    public AppOpenAdapter(final AdStatusListener listener) {
        super(listener);
    }

    public abstract void release();

    public abstract void loadAd(String sceneId, Map<String, Object> ext);

    public abstract void loadBidAd(final String checkSum, final BidResult bidResult);

    public abstract boolean showAd(@Nullable Activity context);
}
