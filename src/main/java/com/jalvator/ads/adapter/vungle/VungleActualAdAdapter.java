/*
 * Connects the framework to Vungle. It creates rewarded, banner and interstitial wrappers, fills
 * auction macros in win, loss and billing URLs, names VungleBidConfig for token bidding, and
 * matches SDK error text against known error positions. Platform init is started indirectly
 * through VungleSdkInitTask.
 */
package com.jalvator.ads.adapter.vungle;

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

import executor.TaskExecutor;

import vunglead.VungleBannerAd;
import vunglead.VungleErrorPositions;
import vunglead.VungleInterstitialAd;
import vunglead.VungleRewardedAd;

public class VungleActualAdAdapter extends BaseActualAdAdapter {

    /**
     * The task fetches platform 12, the id VungleAdPlatform returns, and calls its init with a
     * null callback.
     */
    @Override
    public void onSdkInit(Application application) {
        TaskExecutor.execute(new VungleSdkInitTask());
    }

    @Override
    public boolean isSingleCache(int adType) {
        // True for every adType.
        return true;
    }

    /**
     * Returns null for any listener, as do rewarded-interstitial, native and video below.
     */
    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener listener) {
        return null;
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener listener) {
        return new VungleRewardedAd(listener);
    }

    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener) {
        return null;
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener listener) {
        return null;
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener listener) {
        return null;
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener listener) {
        return new VungleBannerAd(listener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener listener) {
        return new VungleInterstitialAd(listener);
    }

    /**
     * A null URL returns null. Otherwise every literal occurrence of ${AUCTION_PRICE} and
     * ${MIN_BID_TO_WIN} becomes Double.toString(price), and ${AUCTION_LOSS} becomes 0;
     * String.replace is not regex, so "$" needs no escaping. For example, price 1.5 turns
     * "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" into "p=1.5&l=0".
     */
    @Override
    public String getBidNUrl(String nUrl, OptAdInfoInner adInfo, double price) {
        if (nUrl == null) {
            return null;
        }
        nUrl = nUrl.replace("${AUCTION_PRICE}", Double.toString(price));
        nUrl = nUrl.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        nUrl = nUrl.replace("${AUCTION_LOSS}", Integer.toString(0));
        return nUrl;
    }

    @Override
    public String getBidLUrl(String lUrl, OptAdInfoInner adInfo, double price, BidLoseReason loseReason) {
        if (lUrl == null) {
            return null;
        }
        lUrl = lUrl.replace("${AUCTION_PRICE}", Double.toString(price));
        lUrl = lUrl.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        // LOST_TO_HIGHER_BIDDER gives 102, AD_LOAD_FAIL gives 9, and any other reason, null
        // included, gives 2.
        lUrl = lUrl.replace("${AUCTION_LOSS}", Integer.toString(loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER ?
                102 : (loseReason == BidLoseReason.AD_LOAD_FAIL ? 9 : 2)));
        return lUrl;
    }

    /**
     * Filled like the win URL, with loss code 0.
     */
    @Override
    public String getBidBUrl(String bUrl, OptAdInfoInner adInfo, double price) {
        if (bUrl == null) {
            return null;
        }
        bUrl = bUrl.replace("${AUCTION_PRICE}", Double.toString(price));
        bUrl = bUrl.replace("${MIN_BID_TO_WIN}", Double.toString(price));
        bUrl = bUrl.replace("${AUCTION_LOSS}", Integer.toString(0));
        return bUrl;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return VungleBidConfig.class;
    }

    @Override
    public String getRequestErrPosition(String error) {
        // Returns the first list entry found as a substring of error, so when several match, list
        // order decides; null if none match. error must not be null, since contains is called on
        // it.
        for (String s : VungleErrorPositions.requestErrPositions) {
            if (error.contains(s)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public String getShowErrPosition(String error) {
        // Same search over showErrPositions.
        for (String s : VungleErrorPositions.showErrPositions) {
            if (error.contains(s)) {
                return s;
            }
        }
        return null;
    }
}
