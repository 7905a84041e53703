// Stand-in for TopOn's ATSplashAd: a plain "Ad" label in the given container, dismissed after five seconds.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import standin.AdScreens;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 5000;

    private final StandIn.Loader loader;
    private final ATSplashExListener listener;
    private final int fetchAdTimeout;

    /**
     * fetchAdTimeout and defaultAdSourceConfig have no effect in this stub; in the SDK they bound
     * the load time and give a fallback ad source.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        loader = new StandIn.Loader(placementId);
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
        AdScreens.watch(context);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        loader.setSourceListener(listener);
    }

    public void loadAd() {
        loader.load(() -> {
            if (listener != null) listener.onAdLoaded(false);
        }, error -> {
            if (listener != null) listener.onNoAdError(error);
        });
    }

    public boolean isAdReady() {
        return loader.info() != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return loader.status();
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = loader.take();
        if (info == null || container == null) return;
        TextView label = AdScreens.label(container.getContext());
        container.addView(label);
        if (listener != null) listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(label);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        }, SHOW_MILLIS);
    }
}
