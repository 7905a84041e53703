/*
 * Supplies the Mintegral pieces the ad framework asks for: one adapter factory per ad format, the
 * bid configuration class, a cache policy per ad type and the three bid notice URLs. Each create
 * method only wraps the given listener in a new adapter, except the video slot, which returns
 * null. The three URL builders fill the same three macros in a server-supplied template and differ
 * only in the loss code they write. Each returns null for a null template.
 */
package com.jalvator.ads.adapter.mintegral;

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

import app.mintegral.MintegralBannerAdapter;
import app.mintegral.MintegralInterstitialAd;
import app.mintegral.MintegralInterstitialAdapter;
import app.mintegral.MintegralNativeAd;
import app.mintegral.MintegralRewardAd;
import app.mintegral.MintegralSplashAdapter;

public class MintegralActualAdAdapter extends BaseActualAdAdapter {

    @Override
    public InterstitialAdapter<?> createAppOpen(AdStatusListener listener) {
        return new MintegralSplashAdapter(listener);
    }

    @Override
    public BannerAdapter<?> createBanner(AdStatusListener listener) {
        return new MintegralBannerAdapter(listener);
    }

    @Override
    public RewardedAdapter<?> createInterstitial(AdStatusListener listener) {
        return new MintegralInterstitialAdapter(listener);
    }

    @Override
    public ExpressAdapter<?> createNative(ExtendedAdListener listener) {
        return new MintegralNativeAd(listener);
    }

    @Override
    public SplashAdapter<?> createRewarded(AdStatusListener listener) {
        return new MintegralRewardAd(listener);
    }

    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener) {
        return new MintegralInterstitialAd(listener);
    }

    @Override
    public NativeAdapter<?> createVideo(AdStatusListener listener) {
        // Returns null for this format, so callers get no adapter here.
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return MintegralBidConfig.class;
    }

    @Override
    public String getRequestErrPosition(String code) {
        // No error position is mapped for any code, so both this lookup and the show-error lookup
        // return null.
        return null;
    }

    @Override
    public String getShowErrPosition(String code) {
        return null;
    }

    @Override
    public boolean isSingleCache(int adType) {
        // Only ad types 2, 4 and 5 answer true; every other type, including 1 and 8, answers
        // false.
        return adType == 5 || adType == 2 || adType == 4;
    }

    @Override
    public String getBidBUrl(String content, OptAdInfoInner adInfo, double realCpmPrice) {

        if (content == null) {
            return null;
        }
        // On the win path, both the price and the minimum-to-win macros get the real CPM, and the
        // loss macro becomes 0. Every occurrence of each macro is replaced. Double.toString gives
        // "1.5" for 1.5 but "1.0E7" for ten million and up, so the filled-in text follows that
        // format.
        content = content.replace("${AUCTION_PRICE}", Double.toString(realCpmPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realCpmPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return content;
    }

    @Override
    public String getBidLUrl(String content, OptAdInfoInner adInfo, double realCpmPrice, BidLoseReason loseReason) {
        if (content == null) {
            return null;
        }
        // Loss code 2 is the default, a higher bidder gives 102 and an ad load failure gives 9.
        // For example, the template "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" with price 1.5 and
        // LOST_TO_HIGHER_BIDDER yields "p=1.5&l=102".
        int loss = 2;
        if (loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
            loss = 102;
        } else if (loseReason == BidLoseReason.AD_LOAD_FAIL) {
            loss = 9;
        }
        content = content.replace("${AUCTION_PRICE}", Double.toString(realCpmPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realCpmPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(loss));
        return content;
    }

    @Override
    public String getBidNUrl(String content, OptAdInfoInner adInfo, double realCpmPrice) {
        if (content == null) {
            return null;
        }

        // Same substitution as getBidBUrl, with loss code 0.
        content = content.replace("${AUCTION_PRICE}", Double.toString(realCpmPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realCpmPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return content;
    }

    @Override
    public void onSdkInit(Application context) {
        // At SDK init time, bid setup is handed to the bid config held by the base class.
        getBaseBidConfig().initBid(context);
    }
}
