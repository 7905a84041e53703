/*
 * Turns TradPlus media video callbacks into reports on one TradplusVideoAd and keeps the Tradplus
 * platform's loaded id set in step. The id is added on load and removed on playback start,
 * playback error and load failure. A load failure, a skip or the end of the video also releases
 * the ad, destroying its media video and any started ad.
 */
package app.tradplus;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.mediavideo.MediaVideoAdListener;
import app.callback3.DeferredActionRunnable;
import app.thread.MainThread;
import manager.AdActualManager;

public final class TradplusVideoListener implements MediaVideoAdListener {


    public final TradplusVideoAd ad;
    public final String adId;

    public TradplusVideoListener(TradplusVideoAd ad, String adId) {
        this.ad = ad;
        this.adId = adId;
    }

    /**
     * A repeated load of an id already in the platform's set is refused with -2009. Otherwise the
     * id is registered, and an eCPM estimate is reported when ad info exists. A
     * DeferredActionRunnable with code 22 is then posted to the main thread with this listener and
     * the info.
     */
    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        AdPlatform third = AdActualManager.getInstance().getPlatform(22);
        if (third instanceof TradplusPlatform && ((TradplusPlatform) third).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [视频] 已经调用加载，不允许重复加载，adId：" + adId);
            ad.reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
            return;
        }
        AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).addLoadedAdId(ad.adId);
        }
        AdLog.d("third", "[Tradplus] [视频] 加载成功，adId：" + adId);
        if (tpAdInfo != null) {
            try {
                // getEcpm already returns 0.0 on its own failures; this catch covers
                // reportLoaded.
                ad.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Posted after reportEcpm, whether or not the eCPM estimate succeeded.
        MainThread.getInstance().runOnMainThread(new DeferredActionRunnable(22, this, tpAdInfo));
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [视频] 点击，adId：" + adId);
        ad.reportClick();
    }

    @Override
    public final void onAdTapped(TPAdInfo tpAdInfo) {

    }

    /**
     * Playback start frees the id and reports the play. Revenue is reported, with ad type 10, only
     * for network "2", which maps to platform 4. tpAdInfo is read directly, so it must be
     * non-null.
     */
    @Override
    public final void onAdVideoStart(TPAdInfo tpAdInfo) {
        ad.removeLoadedAdId();
        AdLog.d("third", "[Tradplus] [视频] show成功，adId：" + adId);
        ad.reportPlay();
        int platformId = TradplusUtils.getPlatformId(tpAdInfo.adNetworkId);
        if (platformId == 4) {
            AdPaid adPaid = TradplusUtils.buildAdPaid(tpAdInfo, 10);
            ad.reportPaid(adPaid);
        }
    }

    @Override
    public final void onAdVideoError(TPAdInfo tpAdInfo, TPAdError adError) {
        ad.removeLoadedAdId();
        if (adError != null) {
            int errorCode = adError.getErrorCode();
            AdLog.d("third", "[Tradplus] [视频] show失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getErrorMsg());
            ad.reportFailDetail(-4002, errorCode, ad.tag + " | " + adError.getErrorMsg());
        }
    }

    /**
     * The id is removed before the null check, so it is freed even without an error object. The ad
     * is then released whatever the error.
     */
    @Override
    public final void onAdFailed(TPAdError adError) {
        ad.removeLoadedAdId();
        if (adError != null) {
            int errorCode = adError.getErrorCode();
            AdLog.d("third", "[Tradplus] [视频] 加载失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getErrorMsg());
            ad.reportErrorDetail(-1001, errorCode, adError.getErrorMsg());
        }
        ad.release();
    }

    @Override
    public final void onAdSkiped(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [视频] 关闭，adId：" + adId);
        ad.reportClose();
        ad.release();
    }

    /**
     * Ending the video is handled like a skip: close is reported, then the ad is released.
     */
    @Override
    public final void onAdVideoEnd(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [视频] 关闭，adId：" + adId);
        ad.reportClose();
        ad.release();
    }

    @Override
    public final void onAdProgress(TPAdInfo tpAdInfo, float progress, double duration) {

    }

    @Override
    public final void onAdPause(TPAdInfo tpAdInfo) {

    }

    @Override
    public final void onAdResume(TPAdInfo tpAdInfo) {

    }
}
