/*
 * Binds the Pangle ad classes to the shared ad framework. Each create method returns a new Pangle
 * ad object that wraps the given listener, except rewarded-interstitial and video, which return
 * null. Bid notice URLs are built by filling price and loss-code placeholders in the string passed
 * in. Error messages are matched against lists in PangleAdUtils. SDK start-up is handed to the bid
 * config, and getBidConfig names PangleBidConfig as that config class.
 */
package com.jalvator.ads.adapter.pangle;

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

import ads.pangle.PangleAdUtils;
import ads.pangle.PangleAppOpenAd;
import ads.pangle.PangleBannerAd;
import ads.pangle.PangleInterstitialAd;
import ads.pangle.PangleNativeAdAdapter;
import ads.pangle.PangleRewardedAdAdapter;

public class PangleActualAdAdapter extends BaseActualAdAdapter {
    @Override
    public void onSdkInit(Application application) {
        // Delegates to the bid config's initBid. In PangleBidConfig, that asks AdActualManager for
        // platform 6 and initializes it with NoOpInitCallback, so the result is not reported here.
        getBaseBidConfig().initBid(application);
    }

    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener listener) {
        return new PangleAppOpenAd(listener);
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener listener) {
        return new PangleBannerAd(listener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener listener) {
        return new PangleInterstitialAd(listener);
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener listener) {
        return new PangleNativeAdAdapter(listener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener listener) {
        return new PangleRewardedAdAdapter(listener);
    }

    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener) {
        // Returns null for this ad type, as createVideo does too.
        return null;
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener listener) {
        return null;
    }

    @Override
    public String getBidLUrl(String optAdInfo, OptAdInfoInner optAdInfoInner, double secondPrice, BidLoseReason loseReason) {
        if (optAdInfo == null) {
            return null;
        }

        // Both price placeholders get the second price, so 1.5 becomes "1.5". The loss code is 102
        // for LOST_TO_HIGHER_BIDDER, 9 for AD_LOAD_FAIL and 2 for any other reason, including
        // null. String.replace swaps every occurrence and leaves the text unchanged when a
        // placeholder is absent.
        return optAdInfo.replace("${AUCTION_PRICE}", Double.toString(secondPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(secondPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(
                        loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER ? 102 :
                                (loseReason == BidLoseReason.AD_LOAD_FAIL ? 9 : 2)));
    }

    @Override
    public String getBidBUrl(String optAdInfo, OptAdInfoInner optAdInfoInner, double secondPrice) {
        if (optAdInfo == null) {
            return null;
        }

        // Uses the same substitution as the loss URL, but the loss code is always 0; getBidNUrl
        // below builds an identical string.
        return optAdInfo.replace("${AUCTION_PRICE}", Double.toString(secondPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(secondPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getBidNUrl(String optAdInfo, OptAdInfoInner optAdInfoInner, double secondPrice) {
        if (optAdInfo == null) {
            return null;
        }

        return optAdInfo.replace("${AUCTION_PRICE}", Double.toString(secondPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(secondPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getShowErrPosition(String msg) {
        // Returns the first entry of PangleAdUtils.lossReasons that occurs inside msg, so list
        // order decides when several match. Entries are cast to String, and msg must not be null.
        for (Object lossMsg : PangleAdUtils.lossReasons) {
            if (msg.contains((String) lossMsg)) {
                return (String) lossMsg;
            }
        }
        return null;
    }

    /**
     * Same first-match lookup over PangleAdUtils.networkErrorCodes.
     */
    @Override
    public String getRequestErrPosition(String msg) {
        for (String lossMsg : PangleAdUtils.networkErrorCodes) {
            if (msg.contains(lossMsg)) {
                return lossMsg;
            }
        }
        return null;
    }

    /**
     * False for every ad type.
     */
    @Override
    public boolean isSingleCache(int optAdType) {
        return false;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return PangleBidConfig.class;
    }
}
