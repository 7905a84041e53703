/*
 * Adapter that gives the shared ad framework its concrete ad objects for this platform, wrapping
 * the given listener in the matching class from ads.admob.wrap. Rewarded-interstitial and video
 * creation, the bid config and all three bid URL methods return null, and onSdkInit does nothing.
 * The two error-position methods scan fixed keyword lists from AdErrorKeywords and return the
 * first keyword found inside a message.
 */
package com.jalvator.ads.adapter.a4g;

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

import java.util.Iterator;

import ads.admob.wrap.AdErrorKeywords;
import ads.admob.wrap.AppOpenAdImpl;
import ads.admob.wrap.BannerAdImpl;
import ads.admob.wrap.InterstitialAdImpl;
import ads.admob.wrap.NativeAdImpl;

public class A4GActualAdAdapter extends BaseActualAdAdapter {

    /**
     * Empty; SDK start-up for this platform is done in A4GAdPlatform.initPlatform instead.
     */
    @Override
    public void onSdkInit(Application application) {
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener listener) {
        return new AppOpenAdImpl(listener);
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener listener) {
        return new BannerAdImpl(listener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener listener) {
        return new InterstitialAdImpl(listener);
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener listener) {
        return new NativeAdImpl(listener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener listener) {
        return new ads.admob.wrap.RewardedAdapter(listener);
    }

    /**
     * Returns null, so callers get no adapter for this format from this class.
     */
    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener) {
        return null;
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener listener) {
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }

    @Override
    public String getBidLUrl(String impressionId, OptAdInfoInner ai, double i, BidLoseReason loseReason) {
        return null;
    }

    @Override
    public String getBidBUrl(String impressionId, OptAdInfoInner ai, double i) {
        return null;
    }

    @Override
    public String getBidNUrl(String impressionId, OptAdInfoInner ai, double i) {
        return null;
    }

    /**
     * Returns false for every placement ad type.
     */
    @Override
    public boolean isSingleCache(int placementAdType) {
        return false;
    }


    // Returns the first known keyword contained in the request error message, or null.
    @Override
    public String getRequestErrPosition(String message) {
        // Keywords are tried in the list's iteration order. If the list is [A, B] and the message
        // contains both, A is returned; an empty list returns null for any message.
        Iterator iterator = AdErrorKeywords.errorKeywords.iterator();
        String keyword;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            keyword = (String) iterator.next();
        } while (!message.contains(keyword));

        return keyword;
    }

    // Returns the first known keyword contained in the show error message, or null.
    @Override
    public String getShowErrPosition(String message) {
        // Same scan as the request case but over AdErrorKeywords.ignoredMessages, so the first
        // matching entry in that list's order is returned.
        Iterator iterator = AdErrorKeywords.ignoredMessages.iterator();
        String keyword;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            keyword = (String) iterator.next();
        } while (!message.contains(keyword));

        return keyword;
    }
}
