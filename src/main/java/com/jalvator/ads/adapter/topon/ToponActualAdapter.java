/*
 * Binds the TopOn ad classes to the shared ad framework. Each create method returns a new TopOn ad
 * object that wraps the given listener, and the app-open slot gets the splash adapter.
 * Rewarded-interstitial, video, both error lookups, the three bid URL builders and getBidConfig
 * all return null. onSdkInit does nothing, and TopOn SDK start-up happens in
 * ToponPlatform.initPlatform instead.
 */
package com.jalvator.ads.adapter.topon;

import android.app.Application;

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

import ads.topon.TopOnBannerAdapter;
import ads.topon.TopOnInterstitialAdapter;
import ads.topon.ToponNativeAd;
import ads.topon.ToponRewardVideo;
import ads.topon.ToponSplashAdapter;

/**
 * 具体的topon的广告适配代码.
 */
public class ToponActualAdapter extends BaseActualAdAdapter {

    @Override
    public void onSdkInit(Application context) {
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener adStatusListener) {
        // App-open requests are served by ToponSplashAdapter, and a new instance is made on every
        // call.
        return new ToponSplashAdapter(adStatusListener);
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener adStatusListener) {
        return new TopOnBannerAdapter(adStatusListener);
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener adStatusListener) {
        // Takes the ExtendedAdListener variant, unlike the other factories.
        return new ToponNativeAd(adStatusListener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener adStatusListener) {
        return new TopOnInterstitialAdapter(adStatusListener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener adStatusListener) {
        // The rewarded slot is served by ToponRewardVideo.
        return new ToponRewardVideo(adStatusListener);
    }

    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener adStatusListener) {
        return null;
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener adStatusListener) {
        return null;
    }

    @Override
    public String getShowErrPosition(String errStr) {
        // Returns null for any message, so no error position is derived from TopOn errors.
        return null;
    }

    @Override
    public String getRequestErrPosition(String errStr) {
        return null;
    }

    @Override
    public String getBidLUrl(String bidResponse, OptAdInfoInner optAdInfoInner, double maxBid, BidLoseReason loseReason) {
        // None of the three bid URL builders uses its arguments; each returns null.
        return null;
    }

    @Override
    public String getBidBUrl(String bidResponse, OptAdInfoInner optAdInfoInner, double maxBid) {
        return null;
    }

    @Override
    public String getBidNUrl(String bidResponse, OptAdInfoInner optAdInfoInner, double maxBid) {
        return null;
    }

    @Override
    public boolean isSingleCache(int optAdType) {
        // False for every ad type.
        return false;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        // Unlike the Pangle adapter, names no bid config class.
        return null;
    }
}
