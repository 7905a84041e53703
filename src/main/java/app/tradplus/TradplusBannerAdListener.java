/*
 * Receives TPBanner callbacks for one ad id and turns them into reports on the
 * TradplusBannerAdapter. It shares a set of loaded ids with the adapter, held by the
 * TradplusPlatform registered as platform 22. A successful load adds the id, while a failed load,
 * a failed show or an impression removes it through removeLoadedAdId5, so the next load of that id
 * is not rejected as a duplicate. A successful load also reports eCPM and dispatches the result to
 * the main thread.
 */
package app.tradplus;


import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import manager.AdActualManager;
import app.thread.MainThread;
import com.health.luna.db.table.DispatchRunnable;

public final class TradplusBannerAdListener extends BannerAdListener {

    public final TradplusBannerAdapter adapter;
    public final String adId;

    public TradplusBannerAdListener(TradplusBannerAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        // A load that arrives while the id is already in the platform's loaded set is reported as
        // error -2009 and goes no further: no eCPM report, no dispatch.
        final AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        final String adId = this.adId;
        if (platform instanceof TradplusPlatform && ((TradplusPlatform) platform).hasLoadedAdId(adId)) {
            AdLog.d("third", "[Tradplus] [Banner] 已经调用加载，不允许重复加载，adId：" + adId);
            adapter.reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adId);
        } else {
            final AdPlatform loadedPlatform = AdActualManager.getInstance().getPlatform(22);
            // Records the adapter's current ad id as loaded, which the duplicate check above tests
            // on later loads.
            if (loadedPlatform instanceof TradplusPlatform) {
                ((TradplusPlatform) loadedPlatform).addLoadedAdId(adapter.adId);
            }
            AdLog.d("third", "[Tradplus] [Banner] 加载成功，adId：" + adId);

            if (tpAdInfo != null) {
                // eCPM lookup failures are caught and printed, so they cannot stop the main-thread
                // dispatch below.
                try {
                    adapter.reportEcpm(TradplusUtils.getEcpm(tpAdInfo.tpAdUnitId));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            MainThread.getInstance().runOnMainThread(new DispatchRunnable(14, this, tpAdInfo));
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        // The id is cleared first, so a failed load leaves no loaded mark; a null error then skips
        // only the logging and the report.
        adapter.removeLoadedAdId5();
        if (null != tpAdError) {
            final int errorCode = tpAdError.getErrorCode();
            AdLog.d("third", new StringBuilder(64).append("[Tradplus] [Banner] 加载失败，adId：").append(adId).append(" code：").append(errorCode).append(" message：").append(tpAdError.getErrorMsg()).toString());
            adapter.reportErrorDetail(-1001, errorCode, tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
        adapter.removeLoadedAdId5();
        if (null != tpAdError) {
            AdLog.d("third", "[Tradplus] [Banner] show失败，adId：" + adId + " code：" + tpAdError.getErrorCode() + " message：" + tpAdError.getErrorMsg());
            adapter.reportFailDetail(-4001, tpAdError.getErrorCode(), tpAdError.getErrorMsg());
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        adapter.removeLoadedAdId5();
        AdLog.d("third", "[Tradplus] [Banner] show成功，adId：" + adId);

        // Every impression is reported as a play; a paid event follows only when the network id
        // maps to platform id 4, built with second argument 1.
        adapter.reportPlay();
        final String adNetworkId = tpAdInfo.adNetworkId;
        final int platformId = TradplusUtils.getPlatformId(adNetworkId);
        if (platformId == 4) {
            adapter.reportPaid(TradplusUtils.buildAdPaid(tpAdInfo, 1));
        }
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        AdLog.d("third", new StringBuilder("[Tradplus] [Banner] 点击，adId：").append(adId).toString());

        adapter.reportClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        AdLog.d("third", new StringBuilder("[Tradplus] [Banner] 关闭，adId：").append(adId).toString());

        adapter.reportClose();
    }
}
