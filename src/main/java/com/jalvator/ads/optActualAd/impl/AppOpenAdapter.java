package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import java.util.Map;

/**
 * Every method is abstract. There are no default release, bidding or reload hooks.
 */
public abstract class AppOpenAdapter<T> extends AdAdapterBase<T> {

    public AppOpenAdapter(final AdStatusListener listener) {
        super(listener);
    }

    public abstract void load();

    public abstract void showAd(String sceneId, Map<String, Object> ext);

    public abstract void notifyBidResult(final String checkSum, final BidResult bidResult);

    public abstract boolean showAd(@Nullable Activity context);
}
