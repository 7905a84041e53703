/*
 * Turns Mintegral interstitial callbacks into report calls on the owning
 * MintegralInterstitialAdapter and keeps the platform's loaded-id list in step with the ad's
 * state. The id is added only after resources finish loading. It is removed on load failure, on
 * impression and on show failure, which matches the adapter's checks that reject a load for an id
 * still listed. Campaign, end-card, video-complete and reward-close events are ignored.
 */
package app.mintegral;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import manager.AdActualManager;

public final class MintegralInterstitialListener implements NewInterstitialListener {

    public final MintegralInterstitialAdapter interstitialAdapter;

    public MintegralInterstitialListener(MintegralInterstitialAdapter interstitialAdapter) {
        this.interstitialAdapter = interstitialAdapter;
    }

    /**
     * Load success is not reported here; the adapter learns of it only once the resources are
     * ready.
     */
    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // Marking the id as loaded makes the adapter's next load for the same id fail with -2009
        // until the id is cleared.
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (adPlatform instanceof MintegralAdPlatform) {
            //加入已加载id
            ((MintegralAdPlatform) adPlatform).addLoadedAdId(interstitialAdapter.adId);
        }
        AdLog.d("third", "[Mtg] [插页] 加载成功，adId：" + interstitialAdapter.adId);
        interstitialAdapter.reportReward();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
        // Clearing the id first lets a retry for the same unit pass the adapter's loaded-id check.
        interstitialAdapter.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [插页] 加载失败，adId：" + interstitialAdapter.adId + " code：-1001 message：" + s);
        interstitialAdapter.reportErrorDetail(-1001, -1, s);
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        // Once the ad is shown, its id is freed for the next load.
        interstitialAdapter.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [插页] show成功，adId：" + interstitialAdapter.adId);
        interstitialAdapter.reportPlay();
        interstitialAdapter.reportPaidNull();
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String s) {
        interstitialAdapter.clearLoadedAdId();
        int code = MintegralInterstitialAdapter.defaultCode;
        AdLog.d("third", "[Mtg] [插页] 展示失败，adId：" + interstitialAdapter.adId + " code：-4002 message：" + s);
        // Reported with -4001 and -1; the message carries the SDK's own unit id from mBridgeIds,
        // which can be compared with the adapter's adId.
        interstitialAdapter.reportFailDetail(-4001, -1, "g | adId = " + mBridgeIds.getUnitId() + " | " + s);
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        AdLog.d("third", "[Mtg] [插页] 关闭，adId：" + interstitialAdapter.adId);
        // Closing does not touch the loaded-id list, which was already cleared when the ad showed.
        interstitialAdapter.reportClose();
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        AdLog.d("third", "[Mtg] [插页] 点击，adId：" + interstitialAdapter.adId);
        interstitialAdapter.reportClick();
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // do nothing
    }
}
