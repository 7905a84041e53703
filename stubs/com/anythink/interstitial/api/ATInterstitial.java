// Stand-in for TopOn's ATInterstitial: a plain full-screen "Ad" dialog.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import standin.AdScreens;

public class ATInterstitial {
    private final StandIn.Loader loader;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        loader = new StandIn.Loader(placementId);
        AdScreens.watch(context);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        loader.setSourceListener(listener);
    }

    public void load() {
        loader.load(() -> {
            if (listener != null) listener.onInterstitialAdLoaded();
        }, error -> {
            if (listener != null) listener.onInterstitialAdLoadFail(error);
        });
    }

    public boolean isAdReady() {
        return loader.info() != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return loader.status();
    }

    public void show(Activity activity) {
        ATAdInfo info = loader.info();
        if (info == null || !AdScreens.show(activity, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        })) return;
        loader.take();
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
