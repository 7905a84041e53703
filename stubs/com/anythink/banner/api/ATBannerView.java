// Stand-in for TopOn's ATBannerView: loads a plain "Ad" label; shown when it is attached.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import java.util.Map;
import standin.AdScreens;

public class ATBannerView extends FrameLayout {
    private StandIn.Loader loader = new StandIn.Loader("");
    private ATAdSourceStatusListener sourceListener;
    private ATBannerExListener listener;
    private Map<String, Object> localExtra;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
        AdScreens.watch(context);
    }

    public void setPlacementId(String placementId) {
        loader = new StandIn.Loader(placementId);
        loader.setSourceListener(sourceListener);
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
        loader.setSourceListener(listener);
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once with no auto-refresh in this stub; the SDK may refresh and then call
     * onBannerAutoRefreshed.
     */
    public void loadAd() {
        loader.load(() -> {
            removeAllViews();
            addView(AdScreens.label(getContext()));
            shown = false;
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) show();
        }, error -> {
            if (listener != null) listener.onBannerFailed(error);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public ATAdStatusInfo checkAdStatus() {
        return loader.status();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loader.info() != null) show();
    }

    private void show() {
        ATAdInfo info = loader.info();
        if (shown || info == null) return;
        shown = true;
        if (listener != null) listener.onBannerShow(info);
    }
}
