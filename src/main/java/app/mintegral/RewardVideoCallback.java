/*
 * Carries MBridge reward video events back to a MintegralRewardAd and keeps platform 14's
 * loaded-id list in step. The id is added when the video loads and removed on load failure, on
 * show failure and on show.
 */
package app.mintegral;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import manager.AdActualManager;

public final class RewardVideoCallback implements RewardVideoListener {

    public final MintegralRewardAd ad;

    public RewardVideoCallback(MintegralRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        AdPlatform platform = AdActualManager.getInstance().getPlatform(14);
        // If platform 14 is not a MintegralAdPlatform, the id is not recorded, yet the success is
        // still reported.
        if (platform instanceof MintegralAdPlatform) {
            MintegralAdPlatform ap = (MintegralAdPlatform) platform;
            ap.addLoadedAdId(ad.adId);
        }

        AdLog.d("third", "[Mtg] [激励] 加载成功，adId：" + ad.adId);

        ad.reportReward();
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
        // Clearing on failure lets a retry with the same id pass the duplicate check in the load
        // methods.
        ad.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + ad.adId + " code：" + -1001 + " message：" + s);

        ad.reportErrorDetail(-1001, -1, s);
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String s) {
        ad.clearLoadedAdId();

        AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + ad.adId + " code：" + -4002 + " message：" + s);

        // The detail reads "p | <message> = null"; for example, the message "timeout" gives "p |
        // timeout = null".
        s = "p" + " | " + s + " = null";
        ad.reportFailDetail(-4002, MintegralRewardAd.defaultCode, s);
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        ad.reportClick();
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Clearing at show lets the same id load again while this one plays.
        ad.clearLoadedAdId();

        AdLog.d("third", "[Mtg] [激励] show成功，adId：" + ad.adId);

        ad.reportPlay();
        ad.reportPaidNull();
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // A null rewardInfo counts as not earned: completed views report 1 through reportError,
        // all others report 0, and reportClose follows in both cases.
        if (rewardInfo != null && rewardInfo.isCompleteView()) {
            AdLog.d("third", "[Mtg] [激励] 获奖，adId：" + ad.adId);
            ad.reportError(1);
        } else {
            ad.reportError(0);
        }
        AdLog.d("third", "[Mtg] [激励] 关闭，adId：" + ad.adId);

        ad.reportClose();
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {

    }

}
