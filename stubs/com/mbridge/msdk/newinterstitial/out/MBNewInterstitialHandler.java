// Stand-in for Mintegral's MBNewInterstitialHandler: a plain full-screen "Ad" dialog.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.StandIn;
import standin.AdScreens;

public class MBNewInterstitialHandler {
    private final StandIn.FullScreen ad;
    private NewInterstitialListener listener;
    private int mute;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ad = new StandIn.FullScreen(placementId, unitId);
        AdScreens.watch(context);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void load() {
        ad.load(() -> {
            if (listener != null) {
                listener.onLoadCampaignSuccess(ad.ids);
                listener.onResourceLoadSuccess(ad.ids);
            }
        }, message -> {
            if (listener != null) listener.onResourceLoadFail(ad.ids, message);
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
