/*
 * Turns TradPlus reward ad callbacks into reports on one TradplusRewardAd and keeps the Tradplus
 * platform's set of loaded ad ids in step. A successful load adds the id, while a failed load, a
 * shown ad or a playback error releases it. The platform is looked up as id 22 through
 * AdActualManager each time it is needed, so every check sees the current instance.
 */
package app.tradplus;

import manager.AdActualManager;
import app.thread.MainThread;
import com.health.luna.db.table.DispatchRunnable;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

public final class TradplusRewardListener implements RewardAdListener {

    public final TradplusRewardAd ad;
    public final String adId;

    public TradplusRewardListener(TradplusRewardAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [激励] 点击，adId：" + adId);
        ad.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [激励] 关闭，adId：" + adId);
        ad.reportClose();
    }

    /**
     * Releases the id before the null check, so the slot is freed even when no error object
     * arrives. Only a non-null error is logged and reported, as -1001 with the SDK's own code.
     */
    @Override
    public final void onAdFailed(TPAdError adError) {
        ad.releaseLoadedAdId();
        if (adError != null) {
            int errorCode = adError.getErrorCode();
            AdLog.d("third", "[Tradplus] [激励] 加载失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getErrorMsg());
            ad.reportErrorDetail(-1001, errorCode, "failedToReceiveAd");
        }
    }

    /**
     * Marks a shown ad: it frees the id so the id can load again and reports the play. Revenue is
     * reported only when the network maps to platform 4 (network "2"). tpAdInfo is read directly
     * here, so the SDK must pass a non-null info.
     */
    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        ad.releaseLoadedAdId();
        AdLog.d("third", "[Tradplus] [激励] show成功，adId：" + adId);
        ad.reportPlay();
        int platformId = TradplusUtils.getPlatformId(tpAdInfo.adNetworkId);
        if (platformId == 4) {
            AdPaid adPaid = TradplusUtils.buildAdPaid(tpAdInfo, 4);
            ad.reportPaid(adPaid);
        }
    }

    /**
     * A second load of an id already in the platform's set is refused with -2009 and goes no
     * further. Otherwise the id is registered, and an eCPM estimate is reported when ad info
     * exists. A DispatchRunnable with code 15 is then posted to the main thread, carrying this
     * listener and the info.
     */
    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        AdPlatform third = AdActualManager.getInstance().getPlatform(22);
        if (third instanceof TradplusPlatform && ((TradplusPlatform) third).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [激励] 已经调用加载，不允许重复加载，adId：" + adId);
            ad.reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
            return;
        }
        AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).addLoadedAdId(ad.adId);
        }
        AdLog.d("third", "[Tradplus] [激励] 加载成功，adId：" + adId + ", networkFirmId：" + (tpAdInfo != null ? tpAdInfo.adNetworkId : null));
        if (tpAdInfo != null) {
            // getEcpm already returns 0.0 on its own failures; this catch covers
            // reportEcpm.
            try {
                ad.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Posted after reportEcpm, whether or not the eCPM estimate succeeded.
        MainThread.getInstance().runOnMainThread(new DispatchRunnable(15, this, tpAdInfo));
    }

    @Override
    public final void onAdReward(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [激励] 获奖，adId：" + adId);
        ad.reportError(1);
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo tpAdInfo) {

    }

    @Override
    public final void onAdVideoError(TPAdInfo tpAdInfo, TPAdError adError) {
        ad.releaseLoadedAdId();
        if (adError != null) {
            int errorCode = adError.getErrorCode();
            AdLog.d("third", "[Tradplus] [插页] show失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getErrorMsg());
            ad.reportFailDetail(-4002, errorCode, ad.tag + " | " + adError.getErrorMsg());
        }
    }

    @Override
    public final void onAdVideoStart(TPAdInfo tpAdInfo) {

    }
}
