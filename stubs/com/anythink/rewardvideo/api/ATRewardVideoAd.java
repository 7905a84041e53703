// Stand-in for TopOn's ATRewardVideoAd: a plain full-screen "Ad" dialog that gives its reward when shown.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import standin.AdScreens;

public class ATRewardVideoAd {
    private final StandIn.Loader loader;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        loader = new StandIn.Loader(placementId);
        AdScreens.watch(context);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        loader.load(() -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }, error -> {
            if (listener != null) listener.onRewardedVideoAdFailed(error);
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
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        })) return;
        loader.take();
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
            // The reward fires at show time in this stub, with no video played; the SDK sends it
            // after playback.
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
        }
    }
}
