/*
 * Shows a pooled interstitial for one placement. It takes a holder from AdHolderPool and refuses
 * platforms 4 and 6 while the app is in the background. Next it sets the placement id on the
 * holder's ad, calls holder.show and passes the holder to the pool's onAdShown. Each failure path
 * reports through showListener when it is non-null and returns null. The forceLoad argument is not
 * read here.
 */
package app.interstitial.manager;

import android.app.Activity;

import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import lifecycle.AppForeground;

import holder.InterstitialAdHolder;

public final class AdShower {

    public final String placementId;
    /**
     * Last holder taken by either show method; each call overwrites it, and it stays set after
     * onAdShown.
     */
    public InterstitialAdHolder holder;

    public AdShower(String placementId) {
        this.placementId = placementId;
    }

    public ActualAdInterstitial show(Activity activity, String scene, OptAdSceneType adSceneType, boolean forceLoad, OptAdShowListener showListener) {
        holder = AdHolderPool.getInstance().getAd(placementId);
        if (holder != null) {

            // With no adInfo the platform is unknown, so the background check is skipped and the
            // ad is shown.
            if (holder.adInfo != null) {
                int platformId = holder.adInfo.getPlatformId();

                // 后台不允许展示的渠道广告，背景校验
                if (platformId == 4 || platformId == 6) {
                    // Example: platformId 4 with foreground false sends
                    // ERROR_SHOW_ERROR_BACKGROUND_SHOW and returns null. The holder is never
                    // passed to onAdShown, so it can be shown again later.
                    if (!AppForeground.Holder.INSTANCE.foreground) {
                        if (showListener != null) {
                            showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                        }
                        return null;
                    }
                }
            }

            ((ActualAdInterstitial) holder.actualAd).placementId = placementId;

            // The cast throws ClassCastException when actualAd is not an ActualAdInterstitial.
            ActualAdInterstitial ad = holder.show(activity, scene, adSceneType, showListener);

            // Leaves the pool once show returns, whatever ad it returned.
            AdHolderPool.getInstance().onAdShown(holder);

            return ad;
        } else if (showListener != null) {
            // An empty pool gives ERROR_SHOW_ERROR_NO_AD; with a null listener the failure is
            // silent.
            showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
        }

        return null;
    }

    /**
     * Works like show(), but takes the holder for the given platform. The background check uses
     * the platformId argument, not holder.adInfo.
     */
    public ActualAdInterstitial showForPlatform(Activity activity, String scene, OptAdSceneType adSceneType, boolean forceLoad, int platformId, OptAdShowListener showListener) {
        // The lookup matches on both platform and placement, so a holder for another platform is
        // not returned.
        holder = AdHolderPool.getInstance().getAdByPlatform(platformId, placementId);

        if (holder != null) {
            // 后台不允许展示的渠道广告，背景校验
            if (holder.adInfo != null) {

                // 后台不允许展示的渠道广告，背景校验
                if (platformId == 4 || platformId == 6) {
                    if (!AppForeground.Holder.INSTANCE.foreground) {
                        if (showListener != null) {
                            showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                        }
                        return null;
                    }
                }
            }

            ((ActualAdInterstitial) holder.actualAd).placementId = placementId;

            ActualAdInterstitial ad = holder.show(activity, scene, adSceneType, showListener);

            // As in show(), the holder goes to onAdShown whether or not the returned ad is null.
            AdHolderPool.getInstance().onAdShown(holder);

            return ad;
        } else if (showListener != null) {
            showListener.onAdShowFailed(null, new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
        }

        return null;
    }
}
