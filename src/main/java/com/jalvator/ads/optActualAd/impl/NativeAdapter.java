package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

/**
 * Only release and show into a container. There are no bidding or reload hooks.
 */
public abstract class NativeAdapter<T> extends AdAdapterBase<T> {
    public NativeAdapter(final AdStatusListener listener) {
        super(listener);
    }

    public abstract void release();

    public abstract boolean showAd(ViewGroup adContainer);
}
