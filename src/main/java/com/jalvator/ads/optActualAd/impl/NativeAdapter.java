package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

/**
 * Only load and show into a container. There are no bidding, reload or release hooks.
 */
public abstract class NativeAdapter<T> extends AdAdapterBase<T> {
    public NativeAdapter(final AdStatusListener listener) {
        super(listener);
    }

    public abstract void load();

    public abstract boolean showAd(ViewGroup adContainer);
}
