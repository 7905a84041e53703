// Stand-in for Mintegral's MBBannerView: loads a plain "Ad" label; the impression is logged when it is attached.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.RelativeLayout;
import standin.AdScreens;

public class MBBannerView extends RelativeLayout {
    private MBridgeIds ids;
    private BannerSize size;
    private BannerAdListener listener;
    private int refreshTime;
    private boolean allowShowCloseBtn;
    private boolean loaded;
    private boolean impressed;

    public MBBannerView(Context context) {
        super(context);
        AdScreens.watch(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * This is only stored: the stub never reloads, whereas the SDK refreshes the banner on this
     * interval.
     */
    public void setRefreshTime(int seconds) {
        refreshTime = seconds;
    }

    /**
     * This is only stored; no close button is drawn here.
     */
    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdScreens.post(() -> {
            if (StandIn.noFill) {
                if (listener != null) listener.onLoadFailed(ids, "no fill");
                return;
            }
            removeAllViews();
            addView(AdScreens.label(getContext()));
            loaded = true;
            impressed = false;
            if (listener != null) listener.onLoadSuccessed(ids);
            if (isAttachedToWindow()) impression();
        });
    }

    public void loadFromBid(String token) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) impression();
    }

    private void impression() {
        if (impressed) return;
        impressed = true;
        if (listener != null) listener.onLogImpression(ids);
    }

    public void release() {
        removeAllViews();
        loaded = false;
        listener = null;
    }
}
