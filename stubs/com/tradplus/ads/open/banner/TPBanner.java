// Stand-in for TradPlus's TPBanner: a layout that shows a plain "Ad" label once loaded.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.StandIn;
import java.util.Map;
import standin.AdScreens;

public class TPBanner extends FrameLayout {
    private final StandIn.Loader loader = new StandIn.Loader(null);
    private BannerAdListener listener;
    private boolean autoShow = true;

    public TPBanner(Context context) {
        super(context);
        AdScreens.watch(context);
    }

    /** The preset strategy of an ad unit, used before the server's one arrives; the stand-in has no server. */
    public void setDefaultConfig(String adUnitId, String config) {
    }

    /** The requested slot size ("width", "height"); the stand-in's label fills whatever room the banner gets. */
    public void setCustomParams(Map<String, Object> params) {
    }

    /** Whether ads the SDK loads by itself are called back; the stand-in loads only when asked. */
    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        loader.setLayerListener(listener);
    }

    /** A loaded banner waits for showAd() instead of showing itself. */
    public void closeAutoShow() {
        autoShow = false;
    }

    public void loadAd(String adUnitId) {
        loader.load(adUnitId, info -> {
            if (listener != null) listener.onAdLoaded(info);
            if (autoShow) showAd();
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(error);
        });
    }

    public boolean isReady() {
        return loader.isReady();
    }

    public void showAd() {
        if (!loader.isReady()) return;
        TPAdInfo info = loader.take();
        removeAllViews();
        android.widget.TextView label = AdScreens.label(getContext());
        label.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(info);
        });
        addView(label);
        if (listener != null) listener.onAdImpression(info);
    }

    public void onDestroy() {
        loader.take();
        removeAllViews();
        listener = null;
    }
}
