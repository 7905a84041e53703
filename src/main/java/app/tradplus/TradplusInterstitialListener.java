/*
 * Receives TradPlus interstitial callbacks and turns them into reports on the adapter, while
 * keeping the loaded-id set of the platform registered under id 22 in step. A successful load adds
 * the adapter's ad id, or, if this id is already in the set, reports error -2009 and stops.
 * Impression, load failure and video error remove the id again. After a load passes the check, the
 * eCPM is reported and the ad info goes on to the main thread.
 */
package app.tradplus;

import app.callback3.DeferredActionRunnable;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import app.thread.MainThread;
import manager.AdActualManager;

public final class TradplusInterstitialListener implements InterstitialAdListener {
    public final TradplusInterstitialAdapter interstitialAd;

    public final String adId;

    public TradplusInterstitialListener(TradplusInterstitialAdapter interstitialAd, String adId) {
        this.interstitialAd = interstitialAd;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        // Duplicate guard: when the id is already marked as loaded, the callback ends here, so no
        // eCPM report and no main-thread dispatch happen.
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(22);
        if (adPlatform instanceof TradplusPlatform && ((TradplusPlatform) adPlatform).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [插页] 已经调用加载，不允许重复加载，adId：" + adId);
            interstitialAd.reportErrorDetail(-2009, 0,
                    "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
            return;
        }
        // 加入已经调用load
        AdPlatform loadedPlatform = AdActualManager.getInstance().getPlatform(22);
        if (loadedPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) loadedPlatform).addLoadedAdId(interstitialAd.adId);
        }
        AdLog.d("third", "[Tradplus] [插页] 加载成功，adId：" + adId + ", networkFirmId：" + (tpAdInfo != null ? tpAdInfo.adNetworkId : null));
        // Failures from getEcpm are swallowed, so a bad price lookup never blocks the dispatch
        // below.
        if (tpAdInfo != null) {
            try {
                interstitialAd.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The loaded info is passed on through a DeferredActionRunnable tagged 21, which runs on
        // the main thread.
        MainThread.getInstance().runOnMainThread(new DeferredActionRunnable(21, this, tpAdInfo));
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [插页] 点击，adId：" + adId);
        interstitialAd.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [插页] 关闭，adId：" + adId);
        interstitialAd.reportClose();
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        // 移除已经调用load
        interstitialAd.removeLoadedAdId6();
        AdLog.d("third", "[Tradplus] [插页] show成功，adId：" + adId);
        interstitialAd.reportPlay();
        // Paid revenue is reported only when the network maps to platform id 4. The interstitial
        // path passes 2 to buildAdPaid, where the native listener passes 3.
        int platformID = TradplusUtils.getPlatformId(tpAdInfo.adNetworkId);
        // 收益回传
        if (platformID == 4) {
            interstitialAd.reportPaid(TradplusUtils.buildAdPaid(tpAdInfo, 2));
        }
    }

    @Override
    public final void onAdFailed(TPAdError tpAdError) {
        // 移除已经调用load
        interstitialAd.removeLoadedAdId6();
        if (tpAdError != null) {
            int errorCode = tpAdError.getErrorCode();
            AdLog.d("third", "[Tradplus] [插页] 加载失败，adId：" + adId + " code：" + errorCode + " message：" + tpAdError.getErrorMsg());
            interstitialAd.reportErrorDetail(-1001, errorCode, tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdVideoStart(TPAdInfo tpAdInfo) {

    }

    @Override
    public final void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        // 移除已经调用load
        interstitialAd.removeLoadedAdId6();
        if (tpAdError != null) {
            int errorCode = tpAdError.getErrorCode();
            AdLog.d("third", "[Tradplus] [插页] show失败，adId：" + adId + " code：" + errorCode + " message：" + tpAdError.getErrorMsg());
            // Show failures are reported as -4002 with the adapter tag before the SDK message,
            // while load failures use -1001 and the message as it is.
            interstitialAd.reportFailDetail(-4002, errorCode, interstitialAd.tag + " | " + tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo tpAdInfo) {

    }
}
