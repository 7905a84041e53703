/*
 * Forwards MBridge interstitial video events to a MintegralInterstitialAd. A finished video load
 * reports through reportReward, and a failed load reports through reportErrorDetail with code
 * -1001. Click maps to reportClick, show to reportPlay plus reportPaidNull, and close to
 * reportClose. Load-success, show-fail, end-card, video-complete and IV-reward events are ignored.
 */
package app.mintegral;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class InterstitialVideoCallback implements InterstitialVideoListener {

    public final MintegralInterstitialAd ad;

    public InterstitialVideoCallback(MintegralInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        ad.reportReward();
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
        // The SDK's message becomes the detail text, and both codes are fixed, so every load
        // failure reports -1001 and -1.
        ad.reportErrorDetail(-1001, -1, s);
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String s) {

    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        ad.reportClick();
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        ad.reportPlay();
        ad.reportPaidNull();
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        ad.reportClose();
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

    }

}
