// Stand-in for TradPlus's TPNative: the app's render lays out plain texts marked "Ad".
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.StandIn;
import standin.AdScreens;

public class TPNative {
    private final StandIn.Loader loader;
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {
        loader = new StandIn.Loader(adUnitId);
        AdScreens.watch(context);
    }

    /** The preset strategy used before the server's one arrives; the stand-in has no server. */
    public void setDefaultConfig(String config) {
    }

    /** Whether ads the SDK loads by itself are called back; the stand-in loads only when asked. */
    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        loader.setLayerListener(listener);
    }

    public void loadAd() {
        loader.load(null, info -> {
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(error);
        });
    }

    public boolean isReady() {
        return loader.isReady();
    }

    /** Renders the loaded ad with the app's render into the container; a render that gives no view fails the show. */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        if (!loader.isReady()) return;
        TPAdInfo info = loader.take();
        render.createAdLayoutView();
        ViewGroup adView = render.renderAdView(new TPNativeAdView("Ad", "Stand-in native ad", "Open"));
        if (adView == null) {
            if (listener != null) listener.onAdShowFailed(new TPAdError(4001, "render gave no view"), info);
            return;
        }
        if (adView.getParent() == null && container != null && container != adView) container.addView(adView);
        for (View view : render.getClickViews()) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(info);
            });
        }
        if (listener != null) listener.onAdImpression(info);
    }

    public void onDestroy() {
        loader.take();
        listener = null;
    }
}
