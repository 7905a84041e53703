// Stand-in for TopOn's ATNative: a request gives one plain native ad.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import standin.AdScreens;

public class ATNative {
    private final StandIn.Loader loader;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        loader = new StandIn.Loader(placementId);
        this.listener = listener;
        AdScreens.watch(context);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        loader.setSourceListener(listener);
    }

    public void makeAdRequest() {
        loader.load(() -> {
            if (listener != null) listener.onNativeAdLoaded();
        }, error -> {
            if (listener != null) listener.onNativeAdLoadFail(error);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return loader.status();
    }

    /** The loaded ad, once: null when none is loaded. */
    public NativeAd getNativeAd() {
        ATAdInfo info = loader.take();
        return info == null ? null : new NativeAd(info);
    }
}
