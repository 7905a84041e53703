// Stand-in for Mintegral's MBRewardVideoHandler: a plain full-screen "Ad" dialog; closing it gives the reward (complete view).
package com.mbridge.msdk.out;

import android.content.Context;
import standin.AdScreens;

/**
 * Plays no video here: onAdShow, onVideoComplete and onEndcardShow all fire together at show,
 * closing always reports a complete view, and the mute and reward-plus settings change nothing.
 */
public class MBRewardVideoHandler {
    private final StandIn.FullScreen ad;
    private RewardVideoListener listener;
    private int mute;
    private boolean rewardPlus;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ad = new StandIn.FullScreen(placementId, unitId);
        AdScreens.watch(context);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void setRewardPlus(boolean rewardPlus) {
        this.rewardPlus = rewardPlus;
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
        if (listener != null) {
            listener.onAdShow(ad.ids);
            listener.onVideoComplete(ad.ids);
            listener.onEndcardShow(ad.ids);
        }
    }
}
