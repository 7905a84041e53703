/*
 * Handles TPSplash callbacks for one ad id and reports them on the TradplusSplashAdapter. It
 * shares the loaded-id set of the TradplusPlatform under id 22 with that adapter. onAdLoaded
 * rejects an id already present and otherwise adds it, while a load failure, a show failure or an
 * impression removes it through removeLoadedAdId4. A successful load reports eCPM and posts the
 * result to the main thread, and closing the ad hides the adapter's container.
 */
package app.tradplus;

import android.view.View;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;

import app.callback3.DeferredActionRunnable;
import manager.AdActualManager;
import app.thread.MainThread;

public final class TradplusSplashAdListener extends SplashAdListener {

    public final TradplusSplashAdapter adapter;
    public final String adId;

    public TradplusSplashAdListener(TradplusSplashAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
        final AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        final String adId = this.adId;
        // A repeat load of an id still marked as loaded is reported as -2009 and stops here, with
        // no eCPM report and no main-thread dispatch.
        if (platform instanceof TradplusPlatform && ((TradplusPlatform) platform).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [开屏] 已经调用加载，不允许重复加载，adId：" + adId);
            adapter.reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
        } else {
            final AdPlatform loadedPlatform = AdActualManager.getInstance().getPlatform(22);
            // Marks the adapter's current ad id as loaded, which the check above tests on the next
            // onAdLoaded.
            if (loadedPlatform instanceof TradplusPlatform) {
                ((TradplusPlatform) loadedPlatform).addLoadedAdId(adapter.adId);
            }
            // The network id is logged as null when no ad info arrived.
            AdLog.d("third", new StringBuilder(256).append("[Tradplus] [开屏] 加载成功，adId：").append(adId).append(", networkFirmId：").append(tpAdInfo != null ? tpAdInfo.adNetworkId : null).toString());

            if (tpAdInfo != null) {
                // Any Throwable from the eCPM lookup is only printed, so the dispatch below still
                // runs.
                try {
                    adapter.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            MainThread.getInstance().runOnMainThread(new DeferredActionRunnable(20, this, tpAdInfo));
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        // The mark is cleared even when the error is null; only the logging and the -1001 report
        // need the error.
        adapter.removeLoadedAdId4();
        if (null != tpAdError) {
            final int errorCode = tpAdError.getErrorCode();
            AdLog.d("third", new StringBuilder(64).append("[Tradplus] [开屏] 加载失败，adId：").append(adId).append(" code：").append(errorCode).append(" message：").append(tpAdError.getErrorMsg()).toString());
            adapter.reportErrorDetail(-1001, errorCode, tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdShowFailed(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        adapter.removeLoadedAdId4();
        // Show failures are reported as -4002 with the SDK's error code and message.
        AdLog.d("third", new StringBuilder(160).append("[Tradplus] [开屏] show失败，adId：").append(adId).append(" code：").append(tpAdError.getErrorCode()).append(" message：").append(tpAdError.getErrorMsg()).toString());

        adapter.reportFailDetail(-4002, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        adapter.removeLoadedAdId4();
        AdLog.d("third", "[Tradplus] [开屏] show成功，adId：" + adId);

        // Each impression counts as a play; a paid event is added only when the network id maps to
        // platform id 4, with second argument 5.
        adapter.reportPlay();
        final String adNetworkId = tpAdInfo.adNetworkId;
        final int platformId = TradplusUtils.getPlatformId(adNetworkId);
        if (platformId == 4) {
            adapter.reportPaid(TradplusUtils.buildAdPaid(tpAdInfo, 5));
        }
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", new StringBuilder("[Tradplus] [开屏] 点击，adId：").append(adId).toString());

        adapter.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        AdLog.d("third", new StringBuilder("[Tradplus] [开屏] 关闭，adId：").append(adId).toString());

        // Hides the container that showAd made visible, when one has been set, before reporting
        // the close.
        if (null != adapter.container) {
            adapter.container.setVisibility(View.GONE);
        }
        adapter.reportClose();
    }
}
