/*
 * Connects the ad library's format slots to AdMob controller classes and sorts AdMob error text
 * into known categories. Each create method returns a new controller that wraps the listener it is
 * given. The two error-position methods scan a fixed message list and return the first entry found
 * inside the error string. The video slot, bid config and the three bid URL hooks return null,
 * isSingleCache is false, and onSdkInit is empty because the SDK is started in
 * AdMobAdPlatform.initPlatform.
 */
package com.jalvator.ads.adapter.admob;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.admob.AdErrorMessages;
import app.admob.InterstitialAdController;
import app.admob.NativeAdController;
import app.admob.RewardedAdController;
import app.admob.RewardedInterstitialAdController;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.AppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

public class AdMobActualAdAdapter extends BaseActualAdAdapter {

    /**
     * Checks AdErrorMessages.timeoutMessages in list order and returns the first entry that occurs
     * as a substring of err, or null if none does. When several entries match, the earlier one
     * wins. Each element is cast to String, so a non-String element would throw
     * ClassCastException.
     */
    @Nullable
    @Override
    public String getShowErrPosition(@NonNull String err) {
        for (Object message : AdErrorMessages.timeoutMessages) {
            if (err.contains((String) message)) {
                return (String) message;
            }
        }
        return null;
    }

    /**
     * Works like getShowErrPosition, but checks AdErrorMessages.networkErrorMessages and returns
     * the first entry contained in err, or null.
     */
    @Nullable
    @Override
    public String getRequestErrPosition(@NonNull String err) {
        for (Object message : AdErrorMessages.networkErrorMessages) {
            if (err.contains((String) message)) {
                return (String) message;
            }
        }
        return null;
    }

    /**
     * The AdMob class is written with its full package name because the simple name AppOpenAdapter
     * is already imported from the impl package.
     */
    @NonNull
    @Override
    public InterstitialAdapter<?> createAppOpen(@Nullable AdStatusListener listener) {
        return new app.admob.AppOpenAdapter(listener);
    }

    /**
     * Fully qualified for the same reason: BannerAdapter here refers to the imported impl type.
     */
    @NonNull
    @Override
    public BannerAdapter<?> createBanner(@Nullable AdStatusListener listener) {
        return new app.admob.BannerAdapter(listener);
    }

    /**
     * This method and the three after it build a new controller on every call and hand it the
     * listener, which may be null.
     */
    @Nullable
    @Override
    public SplashAdapter<?> createRewarded(@Nullable AdStatusListener listener) {
        return new RewardedAdController(listener);
    }

    @Nullable
    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(@Nullable AdStatusListener listener) {
        return new RewardedInterstitialAdController(listener);
    }

    @Nullable
    @Override
    public RewardedAdapter<?> createInterstitial(@Nullable AdStatusListener listener) {
        return new InterstitialAdController(listener);
    }

    @Nullable
    @Override
    public ExpressAdapter<?> createNative(@Nullable ExtendedAdListener listener) {
        return new NativeAdController(listener);
    }

    /**
     * Returns null for any listener, so this platform supplies no video adapter.
     */
    @Nullable
    @Override
    public NativeAdapter<?> createVideo(@Nullable AdStatusListener listener) {
        return null;
    }

    /**
     * With no bid config class, the getBidNUrl, getBidLUrl and getBidBUrl hooks below also return
     * null for every input.
     */
    @Nullable
    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }

    /**
     * Returns false for every adType.
     */
    @Override
    public boolean isSingleCache(int adType) {
        return false;
    }

    @Nullable
    @Override
    public String getBidNUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice) {
        return null;
    }

    @Nullable
    @Override
    public String getBidLUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice, @NonNull BidLoseReason bidLoseReason) {
        return null;
    }

    @Nullable
    @Override
    public String getBidBUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice) {
        return null;
    }

    @Override
    public void onSdkInit(@NonNull Application application) {
    }
}
