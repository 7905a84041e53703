// Stand-in for TradPlus's TPSplash: a plain "Ad" label in the given container, or a full-screen "Ad" dialog without one.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.StandIn;
import standin.AdScreens;

public class TPSplash {
    private final StandIn.Loader loader;
    private SplashAdListener listener;

    public TPSplash(Context context, String adUnitId) {
        loader = new StandIn.Loader(adUnitId);
        AdScreens.watch(context);
    }

    /** The preset strategy used before the server's one arrives; the stand-in has no server. */
    public void setDefaultConfig(String config) {
    }

    /** Whether ads the SDK loads by itself are called back; the stand-in loads only when asked. */
    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        loader.setLayerListener(listener);
    }

    public void loadAd(ViewGroup adContainer) {
        loader.load(null, info -> {
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(error);
        });
    }

    public boolean isReady() {
        return loader.isReady();
    }

    /** Shows the splash in the container; the label closes it when tapped. Without a container it is a dialog. */
    public void showAd(ViewGroup container) {
        if (!loader.isReady()) return;
        TPAdInfo info = loader.take();
        if (container == null) {
            if (!AdScreens.show(null, () -> {
                if (listener != null) listener.onAdClosed(info);
            })) return;
        } else {
            TextView label = AdScreens.label(container.getContext());
            label.setOnClickListener(v -> {
                container.removeView(label);
                if (listener == null) return;
                listener.onAdClicked(info);
                listener.onAdClosed(info);
            });
            container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) listener.onAdImpression(info);
    }

    public void onDestroy() {
        loader.take();
        listener = null;
    }
}
