/*
 * Receives TradPlus native callbacks and turns them into reports on TradplusNativeAd, keeping
 * platform 22's loaded-id set in step. A successful load adds the adapter's ad id, or reports
 * -2009 and stops if this listener's id is already present. Impression, load failure and show
 * failure clear the id again through releaseLoadedAdId. After a load passes the check, the eCPM is
 * reported and an AdTaskRunnable tagged 11 carries the info to the main thread.
 */
package app.tradplus;

import app.ads3.AdTaskRunnable;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import app.thread.MainThread;
import manager.AdActualManager;

public final class TradplusNativeListener extends NativeAdListener {

    public final TradplusNativeAd nativeAd;

    public final String adId;

    public TradplusNativeListener(TradplusNativeAd nativeAd, String adId) {
        this.nativeAd = nativeAd;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(final TPAdInfo tpAdInfo, TPBaseAd baseAd) {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(22);
        // Duplicate guard: an id that is already marked as loaded ends the callback, so neither
        // the eCPM report nor the main-thread dispatch runs.
        if (adPlatform instanceof TradplusPlatform && ((TradplusPlatform) adPlatform).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [原生] 已经调用加载，不允许重复加载，adId：" + adId);
            nativeAd.reportErrorDetail(-2009, 0,
                    "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
            return;
        }
        // 加入已经调用load
        AdPlatform loadedPlatform = AdActualManager.getInstance().getPlatform(22);
        if (loadedPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) loadedPlatform).addLoadedAdId(nativeAd.adId);
        }

        AdLog.d("third", "[Tradplus] [原生] 加载成功，adId：" + adId + "networkFirmId：" + (tpAdInfo != null ? tpAdInfo.adNetworkId : null));
        // Errors from getEcpm are swallowed, so the dispatch below still runs.
        if (tpAdInfo != null) {
            try {
                nativeAd.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        MainThread.getInstance().runOnMainThread(new AdTaskRunnable(11, this, tpAdInfo));

    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        // 移除已经调用load
        nativeAd.releaseLoadedAdId();
        AdLog.d("third", "[Tradplus] [原生] show成功，adId：" + adId);
        nativeAd.reportPlay();

        // Paid revenue is reported only for networks that map to platform id 4. The native path
        // passes 3 to buildAdPaid.
        int platformId = TradplusUtils.getPlatformId(tpAdInfo.adNetworkId);
        if (platformId == 4) {
            nativeAd.reportPaid(TradplusUtils.buildAdPaid(tpAdInfo, 3));
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        // 移除已经调用load
        nativeAd.releaseLoadedAdId();
        if (tpAdError != null) {
            int errorCode = tpAdError.getErrorCode();
            AdLog.d("third", "[Tradplus] [原生] 加载失败，adId：" + adId + " code：" + errorCode + " message：" + tpAdError.getErrorMsg());
            nativeAd.reportErrorDetail(-1001, errorCode, tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [原生] 点击，adId：" + adId);
        nativeAd.reportClick();
    }

    @Override
    public final void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
        // 移除已经调用load
        nativeAd.releaseLoadedAdId();
        if (tpAdError != null) {
            AdLog.d("third", "[Tradplus] [原生] show失败，adId：" + adId + " code：" + tpAdError.getErrorCode() + " message：" + tpAdError.getErrorMsg());
            nativeAd.reportFailDetail(-4001, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [原生] 关闭，adId：" + adId);
        nativeAd.reportClose();
    }
}
