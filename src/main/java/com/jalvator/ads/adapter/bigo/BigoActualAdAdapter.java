/*
 * Connects the ad library's format slots to the Bigo ad classes. The app open, banner, rewarded,
 * interstitial and native slots each get a new Bigo wrapper around the listener. The rewarded
 * interstitial and video slots return null. There is no bid config, the three bid URL hooks return
 * null, and both error-position methods return null, so no Bigo error text is ever placed in a
 * category. onSdkInit is empty because BigoPlatform starts the SDK.
 */
package com.jalvator.ads.adapter.bigo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.bigo.BigoAppOpenAd;
import ads.bigo.BigoBannerAd;
import ads.bigo.BigoInterstitialAd;
import ads.bigo.BigoNativeAd;
import ads.bigo.BigoRewardVideoAd;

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

public class BigoActualAdAdapter extends BaseActualAdAdapter {

    /**
     * Marked NonNull and builds a new BigoAppOpenAd on each call.
     */
    @NonNull
    @Override
    public InterstitialAdapter<?> createAppOpen(@Nullable AdStatusListener listener) {
        return new BigoAppOpenAd(listener);
    }

    @Nullable
    @Override
    public BannerAdapter<?> createBanner(@Nullable AdStatusListener listener) {
        return new BigoBannerAd(listener);
    }

    @Nullable
    @Override
    public SplashAdapter<?> createRewarded(@Nullable AdStatusListener listener) {
        return new BigoRewardVideoAd(listener);
    }

    /**
     * Returns null for any listener, so Bigo supplies no rewarded interstitial adapter.
     */
    @Nullable
    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(@Nullable AdStatusListener listener) {
        return null;
    }

    @Nullable
    @Override
    public RewardedAdapter<?> createInterstitial(@Nullable AdStatusListener listener) {
        return new BigoInterstitialAd(listener);
    }

    @Nullable
    @Override
    public ExpressAdapter<?> createNative(@Nullable ExtendedAdListener listener) {
        return new BigoNativeAd(listener);
    }

    @Nullable
    @Override
    public NativeAdapter<?> createVideo(@Nullable AdStatusListener listener) {
        return null;
    }

    /**
     * With no bid config class, the bid URL hooks below return null for every adm, price and lose
     * reason.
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

    /**
     * Returns null for any err. The AdMob and Meta adapters scan keyword lists here instead.
     */
    @Nullable
    @Override
    public String getShowErrPosition(@NonNull String err) {
        return null;
    }

    @Nullable
    @Override
    public String getRequestErrPosition(@NonNull String err) {
        return null;
    }
}
