/*
 * Wraps a platform banner adapter for ActualAd and adds handling for the banner's later reloads.
 * putAdArgs adds the ad style to the args when adInfoInner is set, creates the adapter with a
 * listener and starts a bid or normal load. The listener counts load, error and play callbacks so
 * that only the first ones reach the ActualAd load and show handlers. Later ones are reported as
 * refresh events: the render listener gets onAdRefresh and a BannerAdLoader gets onBannerRefresh.
 * show posts a BannerShowRunnable to the main thread, and destroy releases the adapter.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import java.util.Map;

import ad.mediation.AdLoader;
import ad.mediation.BannerAdLoader;

import mediation.AdapterFactory;
import mediation.BannerShowRunnable;

import config.AdConfigManager;

import ads.report.AdReporter;

import render.AdRenderBase;

public class ActualAdBanner extends ActualAd {
    /**
     * Null before putAdArgs and after destroy; while it is null, show fails with
     * ERROR_SHOW_ERROR_IS_NULL and isExpired reports true.
     */
    public BannerAdapter<?> bannerAd;
    public final int formatType;
    /**
     * Bound to the main looper, so the posted show runnable runs on the UI thread whichever thread
     * calls show.
     */
    public final Handler handler;

    public ActualAdBanner(int platformId, int formatType, AdRenderBase adCallback, String adId) {
        // The type passed to super is 8 when formatType is 1002 and 1 otherwise. formatType is also
        // kept for the load calls.
        super(formatType == 1002 ? 8 : 1, platformId, adCallback, adId);
        this.handler = new Handler(Looper.getMainLooper());
        this.formatType = formatType;
    }

    /**
     * The show request is reported and the listener stored before the null check, so a null
     * adapter still counts as a request and its failure is raised after the new listener is in
     * place.
     */
    public final void show(ViewGroup viewGroup, int i, OptAdShowListener optAdShowListener) {
        AdReporter.reportShowRequest(this.adInfoInner, this.positionId, this.placementId);
        this.showListener = optAdShowListener;
        if (this.bannerAd != null) {
            // Rendering is deferred to the main looper, so show returns before the banner is
            // attached; viewGroup and i are passed to the runnable unchanged.
            this.handler.post(new BannerShowRunnable(this, viewGroup, i));
        } else {
            onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }
    }

    @Override
    @Keep
    public void destroy() {
        // Same order as the other formats: release errors are printed, and showListener is cleared
        // in every case.
        try {
            BannerAdapter<?> bannerAd = this.bannerAd;
            if (bannerAd != null) {
                bannerAd.release();
                this.bannerAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // Base expiry is passed to the adapter via onExpired; a null adapter, base expiry or
        // isAdExpired all count as expired and lead to destroy.
        boolean isExpired = super.isExpired();
        if (isExpired && this.bannerAd != null) {
            this.bannerAd.onExpired();
        }
        BannerAdapter<?> bannerAd = this.bannerAd;
        if (bannerAd == null) {
            destroy();
            return true;
        }
        boolean expired = false;
        if (isExpired || bannerAd.isAdExpired()) {
            expired = true;
        }
        if (expired) {
            destroy();
        }
        return expired;
    }

    @Override
    public final boolean forceClose() {
        // No force-close for banners: returns false without touching the adapter.
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull final Map<String, Object> map) {
        AdConfigManager.getInstance();
        // Without platform init the load fails with -2004 and no adapter is created.
        if (!AdConfigManager.getInstance().isPlatformInit(platformId)) {
            onLoadFailed(-2004, 0, "load banner, platform no init platformId = " + platformId);
            return;
        }
        // codeCount is raised by onAdCode, onAdReward and onAdImpression, and errorCount by
        // onAdErrorDetail. A load event counts as the first only while both are 0, so after one
        // failure any later success takes the refresh branch.
        AdStatusListener callback = new AdStatusListener() {
            // Callbacks after the first load or show come from the banner's auto refresh.
            public int codeCount = 0;
            // Counted even when the error is ignored, so later load callbacks stay on the refresh
            // branch.
            public int errorCount = 0;
            // Kept apart from the load counters, so the first onAdPlayCode reports show success
            // even when a refresh load came first.
            public int playCount = 0;

            @Override
            public final void onAdLoaded() {
                ActualAdBanner.this.notifyLoadStart();
            }

            @Override
            public final void onBidPrice(double d) {
                ActualAdBanner.this.notifyEcpm(d);
            }

            @Override
            public final void onLoss(double d) {
                ActualAdBanner.this.notifyBid(d);
            }

            @Override
            public final void onAdClicked() {
                ActualAdBanner.this.notifyDisplay();
            }

            @Override
            public final void onStatusChanged(int i2, int subCode) {
                ActualAdBanner.this.onRewardWithWrapped(i2, subCode);
            }

            @Override
            public final void onAdClosed() {
                // Unlike app-open and interstitial, a close here does not destroy the banner.
                ActualAdBanner.this.onAdClose();
            }

            @Override
            public final void onAdError(int i2) {
                ActualAdBanner.this.onReward(i2);
            }

            @Override
            public final void onAdPaid(@Nullable AdPaid adPaid) {
                ActualAdBanner.this.reportPaid(adPaid);
            }

            @Override
            public final void onAdShowCode(int i2) {
                ActualAdBanner.this.onClickWithWrapped(i2);
            }

            @Override
            public final void onAdPlay() {
                ActualAdBanner.this.onShowSuccess();
            }

            @Override
            public final void onAdDisplayed() {
                ActualAdBanner.this.onClick();
            }

            @Override
            public final void onAdFailDetail(int i2, int subCode, String str) {
                ActualAdBanner.this.onShowFailed(i2, subCode, str);
            }

            @Override
            public final void onAdCode(int i2) {
                // First load, counters 0 and 0: onLoadSuccessWithSub(i2). From the second call on,
                // a fill refresh is reported for the wrapped instance matching i2, and load state
                // is left alone.
                if (this.codeCount == 0 && this.errorCount == 0) {
                    ActualAdBanner.this.onLoadSuccessWithSub(i2);
                } else {
                    ActualAd ad = ActualAdBanner.this;
                    // adInfoInner is read and reported while holding the ad's monitor.
                    synchronized (ad) {
                        if (ad.adInfoInner != null) {
                            OptAdInfoInner.WrappedInstance instance = ad.findWrappedInstance(i2);
                            AdReporter.reportBannerFillRefresh(ad.adInfoInner, instance);
                        }
                        System.nanoTime();
                    }
                }
                // Incremented after the branch, so the first call sees 0.
                this.codeCount++;
            }

            @Override
            public final void onAdRevenue(double d) {
                ActualAdBanner.this.updateEcpm(d);
            }

            @Override
            public final void onAdPlayCode(int i2) {
                // Only the first play reports show success. On the second call (playCount 1),
                // beforeRefresh runs, a render listener gets adShowInfo, a show refresh is
                // reported for the instance matching i2, then the loader is told.
                if (this.playCount == 0) {
                    ActualAdBanner.this.onShowSuccessWithWrapped(i2);
                } else {
                    ActualAd ad = ActualAdBanner.this;
                    synchronized (ad) {
                        ad.beforeRefresh();
                        OptAdShowListener listener = ad.showListener;
                        if (listener instanceof OptAdRenderShowListener) {
                            ((OptAdRenderShowListener) listener).onAdRefresh(ad.adShowInfo);
                        }
                        if (ad.adInfoInner != null) {
                            AdReporter.reportBannerShowRefresh(ad.findWrappedInstance(i2), ad.adInfoInner, ad.positionId, ad.placementId);
                        }
                        System.nanoTime();
                    }
                    // The loader is notified after the lock is released, once the refresh has been
                    // reported.
                    AdLoader loader = ActualAdBanner.this.adLoader;
                    if (loader instanceof BannerAdLoader) {
                        ((BannerAdLoader) loader).onBannerRefresh();
                    }
                }
                this.playCount++;
            }

            @Override
            public final void onAdPaidInfo(AdPaid adPaid) {
                ActualAdBanner.this.onPaid(adPaid);
            }

            @Override
            public final void onAdErrorDetail(int i2, int subCode, String str) {
                // Errors reach onLoadFailed only before any load or error; an error from a later
                // reload is just counted.
                if (this.codeCount == 0 && this.errorCount == 0) {
                    ActualAdBanner.this.onLoadFailed(i2, subCode, str);
                    // For code -1001 the adapter is also released at once.
                    if (i2 == -1001) {
                        ActualAdBanner.this.destroy();
                    }
                }
                this.errorCount++;
            }

            @Override
            public final void onAdReward() {
                // Same first-load rule as onAdCode. A later load is a refresh, reported as a show
                // refresh with no wrapped instance, since these networks then show through onAdPlay.
                if (this.codeCount == 0 && this.errorCount == 0) {
                    ActualAdBanner.this.onLoadSuccess();
                } else {
                    ActualAd ad = ActualAdBanner.this;
                    synchronized (ad) {
                        ad.beforeRefresh();
                        OptAdShowListener listener = ad.showListener;
                        if (listener instanceof OptAdRenderShowListener) {
                            ((OptAdRenderShowListener) listener).onAdRefresh(ad.adShowInfo);
                        }
                        OptAdInfoInner adInfoInner = ad.adInfoInner;
                        if (adInfoInner != null) {
                            AdReporter.reportBannerShowRefresh(null, adInfoInner, ad.positionId, ad.placementId);
                        }
                        System.nanoTime();
                    }
                    AdLoader loader = ActualAdBanner.this.adLoader;
                    if (loader instanceof BannerAdLoader) {
                        ((BannerAdLoader) loader).onBannerRefresh();
                    }
                }
                this.codeCount++;
            }

            @Override
            public final void onAdImpression() {
                // Counted as a load event: the first call runs the mix strategy, later ones report
                // a fill refresh with no wrapped instance.
                if (this.codeCount == 0 && this.errorCount == 0) {
                    ActualAdBanner.this.runMixStrategy();
                } else {
                    ActualAd ad = ActualAdBanner.this;
                    synchronized (ad) {
                        OptAdInfoInner adInfoInner = ad.adInfoInner;
                        if (adInfoInner != null) {
                            AdReporter.reportBannerFillRefresh(adInfoInner, null);
                        }
                        System.nanoTime();
                    }
                }
                this.codeCount++;
            }
        };
        // A platform with no registered adapter fails with -2007.
        BaseActualAdAdapter platformParamById = AdapterFactory.getAdapter(platformId);
        if (platformParamById == null) {
            onLoadFailed(-2007, 0, "load banner, platform no find platformId = " + platformId);
            return;
        }
        try {
            // The style is added before either load, so the bid load also receives it, while
            // fillExtraArgs runs only for the normal load.
            if (this.adInfoInner != null) {
                map.put("arg_ad_banner_style", this.adInfoInner.getAdStyle());
            }
            // A null adapter from createBanner makes the next line throw, which the catch reports
            // as -2006.
            this.bannerAd = platformParamById.createBanner(callback);
            this.bannerAd.priority = platformId;
            // Bid info not marked won leads to a bid load; no bid info or a won bid leads to a
            // normal load with extra args.
            if (getBidInfo() != null && !getBidInfo().won) {
                this.bannerAd.loadBidAd(this.adId, this.formatType, getBidInfo(), map);
            } else {
                fillExtraArgs(map);
                this.bannerAd.loadAd(this.formatType, this.adId, map);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Throwable is caught, so errors as well as exceptions become a -2006 load failure.
            onLoadFailed(-2006, 0, "load banner exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(th));
        }
    }
}
