// Stand-in for Mintegral's MBInterstitialVideoHandler: a plain full-screen "Ad" dialog.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.StandIn;
import standin.AdScreens;

public class MBInterstitialVideoHandler {
    private final StandIn.FullScreen ad;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ad = new StandIn.FullScreen(placementId, unitId);
        AdScreens.watch(context);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(() -> {
            if (listener != null) {
                listener.onLoadSuccess(ad.ids);
                listener.onVideoLoadSuccess(ad.ids);
            }
        }, message -> {
            if (listener != null) listener.onVideoLoadFail(ad.ids, message);
        });
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void show() {
        if (!ad.show(() -> {
            if (listener != null) listener.onAdClose(ad.ids, new RewardInfo(true));
        })) {
            if (listener != null) listener.onShowFail(ad.ids, "ad not ready");
            return;
        }
        // All three fire at once on show, where the SDK spaces them out as the video plays.
        if (listener != null) {
            listener.onAdShow(ad.ids);
            listener.onVideoComplete(ad.ids);
            listener.onEndcardShow(ad.ids);
        }
    }
}
