/*
 * Handles a single banner placement, in either 320x50 or another size. Loading works as it does
 * for the other formats: the init check, then isLoading set, then either a randomly delayed task
 * on AdScheduler or a BannerLoadTask run through AdConfigManager, with a wrapped listener that
 * clears isLoading when the load finishes. Readiness checks read BannerAdCache without changing
 * it. Showing is handed entirely to BannerPlacementMgr, which receives a container and a
 * background color. destroy removes the registered loader and every cached banner for the id, then
 * releases the holder kept on the manager.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import lifecycle.AppForeground;

import config.AdConfigManager;

import schedule.AdScheduler;

import java.util.HashMap;
import java.util.Random;

import ad.mediation.AdLoader;

import ads.report.AdReporter;

import banner.BannerAdCache;
import banner.BannerLoadTask;
import banner.BannerLoaderRegistry;
import banner.DelayedBannerLoadTask;
import banner.BannerPlacementMgr;

import holder.BannerAdHolder;
import cache.CachedAd;

import appcontext.AdSceneConstants;
import com.health.luna.CustomApp;

/**
 * Public handle for one banner placement. Loaders live in BannerLoaderRegistry and ready ads in
 * BannerAdCache, both keyed by placement id; showing is handed to BannerPlacementMgr.
 */
public class OptBanner implements IOptAdRender {

    /**
     * Holds the placement id, the banner type and the holder that destroy releases.
     */
    private final BannerPlacementMgr optBannerMgr;
    /**
     * Set by loadAd and cleared only by the wrapped listener's end or concurrency callbacks.
     */
    private       boolean            isLoading = false;

    /**
     * Fixed at construction from the banner type, since the type never changes.
     */
    private final int adType;

    public OptBanner(String placementId, OptBannerType bannerType) {
        optBannerMgr = new BannerPlacementMgr(placementId, bannerType);
        // TYPE_BANNER_320_50 maps to 1, and every other type maps to 8; shouldShow reports the
        // same two codes.
        if (bannerType == OptBannerType.TYPE_BANNER_320_50) {
            adType = 1;
        } else {
            adType = 8;
        }
    }

    @Override
    public void destroy() {
        HashMap loaders = BannerLoaderRegistry.getInstance().loaders;
        String mgrPlacementId = optBannerMgr.placementId;
        // Removing the loader first means isLoadComplete and stopAutoLoad find no loader for this
        // id afterwards.
        AdLoader loader = (AdLoader) loaders.remove(mgrPlacementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Removes all cached banners for this placement.
        BannerAdCache.getInstance().removeAds(mgrPlacementId);
        // The holder on the manager is released separately because it may no longer be in the
        // cache.
        CachedAd adHolder = optBannerMgr.adHolder;
        if (adHolder != null) {
            ActualAd actualAd = adHolder.actualAd;
            if (actualAd != null) {
                ((ActualAdBanner) actualAd).destroy();
            }
        }
        // Cleared unconditionally, so a repeated destroy does nothing to the holder.
        optBannerMgr.adHolder = null;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return optBannerMgr.placementId;
    }

    @Override
    public boolean isLoadComplete() {
        // True only when a loader exists, reports complete and no load from this instance is
        // pending; after destroy there is no loader, so this is false.
        AdLoader loader = (AdLoader) BannerLoaderRegistry.getInstance().loaders.get(optBannerMgr.placementId);
        if (loader == null ? false : loader.isLoadComplete()) {
            return !isLoading;
        }
        return false;
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String placementId) {
        OptBannerType bannerType = OptBannerType.TYPE_BANNER_320_50;
        // Returns the cached holder's show info, or null if nothing is cached or the holder has no
        // underlying ad.
        CachedAd cachedAd = (BannerAdHolder) BannerAdCache.getInstance().getAd(optBannerMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdBanner) actualAd).adShowInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platformCode) {
        OptBannerType bannerType = OptBannerType.TYPE_BANNER_320_50;
        // Same as isReady, but only ads from the given platform code count.
        CachedAd cachedAd = (BannerAdHolder) BannerAdCache.getInstance()
                .getAdByPlatform(platformCode, optBannerMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdBanner) actualAd).adShowInfo;
            }
        }
        return null;
    }


    @Override
    public void loadAd(boolean isAutoLoadAd, final OptAdLoadListener loadListener) {
        // Without SDK init the listener gets an immediate failed result, and isLoading is left
        // unchanged.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }

        // Set before the path is chosen, so a delayed load also keeps isLoadComplete false.
        isLoading = true;
        // Wraps the caller's listener so that the end and concurrency-rejection callbacks reset
        // isLoading; onAdLoadFirst forwards the event without resetting it.
        OptAdLoadListener innerListener = new OptAdLoadListener() {

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(status, adInfo, error);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo adInfo) {
                if (loadListener != null) {
                    loadListener.onAdLoadFirst(adInfo);
                }
            }

            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }
        };
        // Hourly load control: delay the load by a random 2 to 20 minutes
        if (!isAutoLoadAd && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // Used only for loads that are not automatic, made in the background during the hourly
            // window. The delay in ms is (nextInt(19) + 2) * 60000; with a 0 it is 120000, with an
            // 18 it is 1200000.
            AdScheduler.postDelayed((new Random().nextInt(19) + 2) * 60 * 1000,
                    new DelayedBannerLoadTask(optBannerMgr, isAutoLoadAd, innerListener));
        } else {
            BannerLoaderRegistry registry = BannerLoaderRegistry.getInstance();
            Context context = CustomApp.getContextWrapper();
            // The load runs once AdConfigManager is ready, using the application-wide context.
            AdConfigManager.getInstance().requestConfig(context,
                    new BannerLoadTask(registry, optBannerMgr.placementId, innerListener, isAutoLoadAd));
        }
    }

    @Override
    public void shouldShow(String sceneKey) {
        // Chooses the reported code from the manager's banner type, using the same 1 or 8 mapping
        // as the constructor.
        OptBannerType bannerType = optBannerMgr.bannerType;
        String mgrPlacementId = optBannerMgr.placementId;
        if (bannerType == OptBannerType.TYPE_BANNER_320_50) {
            AdReporter.reportShouldShow(1, mgrPlacementId, sceneKey);
        } else {
            AdReporter.reportShouldShow(8, mgrPlacementId, sceneKey);
        }
    }

    /**
     * The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
     */
    @Override
    public void stopAutoLoad() {
        AdLoader loader = (AdLoader) BannerLoaderRegistry.getInstance().loaders.get(optBannerMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public IRenderView show(ViewGroup container, String placementId, OptAdSceneType adSceneType, OptAdRenderShowListener listener) {
        // Uses AdSceneConstants.defaultBackground when no color is given.
        return optBannerMgr.show(container, AdSceneConstants.defaultBackground, placementId, adSceneType, listener);
    }

    public IRenderView show(ViewGroup container, @ColorInt int backgroundColor, String placementId, OptAdSceneType adSceneType, OptAdRenderShowListener listener) {
        return optBannerMgr.show(container, backgroundColor, placementId, adSceneType, listener);
    }

    public IRenderView showPlatform(ViewGroup container, String placementId, OptAdSceneType adSceneType, int platformCode, OptAdRenderShowListener listener) {
        // Filters by platform code and uses the default background color.
        return optBannerMgr.showPlatform(container, AdSceneConstants.defaultBackground, placementId, adSceneType, platformCode, listener);
    }

    public IRenderView showPlatform(ViewGroup container, @ColorInt int backgroundColor, String placementId, OptAdSceneType adSceneType, int platformCode, OptAdRenderShowListener listener) {
        return optBannerMgr.showPlatform(container, backgroundColor, placementId, adSceneType, platformCode, listener);
    }
}
