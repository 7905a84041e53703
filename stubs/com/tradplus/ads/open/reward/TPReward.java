// Stand-in for TradPlus's TPReward: a plain full-screen "Ad" dialog that gives its reward when closed.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.StandIn;
import standin.AdScreens;

public class TPReward {
    private final StandIn.Loader loader;
    private RewardAdListener listener;

    public TPReward(Context context, String adUnitId) {
        loader = new StandIn.Loader(adUnitId);
        AdScreens.watch(context);
    }

    /** The preset strategy used before the server's one arrives; the stand-in has no server, so it is not used. */
    public void setDefaultConfig(String config) {
    }

    /** Whether ads the SDK loads by itself are called back; the stand-in loads only when asked. */
    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        loader.setLayerListener(listener);
    }

    public void loadAd() {
        loader.load(null, info -> {
            if (listener != null) listener.onAdLoaded(info);
        }, error -> {
            if (listener != null) listener.onAdFailed(error);
        });
    }

    public boolean isReady() {
        return loader.isReady();
    }

    public void showAd(Activity activity, String sceneId) {
        if (!loader.isReady()) return;
        TPAdInfo info = loader.take();
        if (!AdScreens.show(activity, () -> {
            if (listener == null) return;
            listener.onAdVideoEnd(info);
            listener.onAdReward(info);
            listener.onAdClosed(info);
        })) return;
        if (listener == null) return;
        listener.onAdImpression(info);
        listener.onAdVideoStart(info);
    }

    public void onDestroy() {
        loader.take();
        listener = null;
    }
}
