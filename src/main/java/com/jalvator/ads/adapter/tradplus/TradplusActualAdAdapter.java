/*
 * Supplies the framework with TradPlus ad wrappers, one new object per factory call, each built
 * around the caller's listener. Five formats get a wrapper. The rewarded-interstitial factory, the
 * three bid-URL builders, the bid-config lookup and both error-position lookups return null, so
 * this network adds nothing to win, loss or billing URLs. TradplusPlatform.getShowAdapterClass
 * names this class.
 */
package com.jalvator.ads.adapter.tradplus;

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

import app.tradplus.TradplusBannerAdapter;
import app.tradplus.TradplusInterstitialAdapter;
import app.tradplus.TradplusNativeAd;
import app.tradplus.TradplusRewardAd;
import app.tradplus.TradplusSplashAdapter;
import app.tradplus.TradplusVideoAd;

public class TradplusActualAdAdapter extends BaseActualAdAdapter {

    /**
     * Empty here, because the TradPlus SDK is started in TradplusPlatform.initPlatform.
     */
    @Override
    public void onSdkInit(Application application) {
    }

    @Override
    public boolean isSingleCache(int adType) {
        // Returns true for every adType; the argument is ignored.
        return true;
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener listener) {
        // Each factory passes the listener straight into a new wrapper and keeps no reference to
        // it.
        return new TradplusSplashAdapter(listener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener listener) {
        return new TradplusRewardAd(listener);
    }

    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener) {
        // No rewarded-interstitial wrapper for this network, so any listener gets null.
        return null;
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener listener) {
        return new TradplusNativeAd(listener);
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener listener) {
        return new TradplusVideoAd(listener);
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener listener) {
        return new TradplusBannerAdapter(listener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener listener) {
        return new TradplusInterstitialAdapter(listener);
    }

    /**
     * The win, loss and billing builders all return null, whatever URL, price or loss reason they
     * are given.
     */
    @Override
    public String getBidNUrl(String nUrl, OptAdInfoInner adInfo, double price) {
        return null;
    }

    @Override
    public String getBidLUrl(String lUrl, OptAdInfoInner adInfo, double price, BidLoseReason loseReason) {
        return null;
    }

    @Override
    public String getBidBUrl(String bUrl, OptAdInfoInner adInfo, double price) {
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }

    /**
     * Both error-position lookups return null for any error text.
     */
    @Override
    public String getRequestErrPosition(String error) {
        return null;
    }

    @Override
    public String getShowErrPosition(String error) {
        return null;
    }
}
