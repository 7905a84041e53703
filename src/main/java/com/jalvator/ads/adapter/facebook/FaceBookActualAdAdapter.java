/*
 * Connects the ad library's format slots to the Meta adapter classes, and handles bidding and
 * error sorting for this network. The banner, rewarded, interstitial and native slots get new Meta
 * wrappers, while the app open, rewarded interstitial and video slots return null. The three bid
 * URL methods fill the price and loss-code placeholders in the adm template string. getBidConfig
 * names FaceBookBidConfig, and onSdkInit calls initBid on the base bid config. The error-position
 * methods scan the ErrorKeywords lists.
 */
package com.jalvator.ads.adapter.facebook;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import ads.meta.ErrorKeywords;
import ads.meta.MetaBannerAdapter;
import ads.meta.MetaInterstitialAdapter;
import ads.meta.MetaNativeAdapter;
import ads.meta.MetaRewardedAd;

public class FaceBookActualAdAdapter extends BaseActualAdAdapter {

    @Nullable
    @Override
    public InterstitialAdapter<?> createAppOpen(@Nullable AdStatusListener listener) {
        return null;
    }

    @NonNull
    @Override
    public BannerAdapter<?> createBanner(@Nullable AdStatusListener listener) {
        return new MetaBannerAdapter(listener);
    }

    @Nullable
    @Override
    public SplashAdapter<?> createRewarded(@Nullable AdStatusListener listener) {
        return new MetaRewardedAd(listener);
    }

    @Nullable
    @Override
    public AppOpenAdapter<?> createRewardedInterstitial(@Nullable AdStatusListener listener) {
        return null;
    }

    @Nullable
    @Override
    public RewardedAdapter<?> createInterstitial(@Nullable AdStatusListener listener) {
        return new MetaInterstitialAdapter(listener);
    }

    @Nullable
    @Override
    public ExpressAdapter<?> createNative(@Nullable ExtendedAdListener listener) {
        return new MetaNativeAdapter(listener);
    }

    @Nullable
    @Override
    public NativeAdapter<?> createVideo(@Nullable AdStatusListener listener) {
        return null;
    }


    /**
     * Returns null when adm is null. Otherwise String.replace swaps every occurrence of each
     * placeholder. For example, with realBidPrice 1.5, "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}"
     * becomes "p=1.5&l=0".
     */
    @Nullable
    @Override
    public String getBidNUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice) {
        if (adm == null) return adm;
        int lossCode = 0;
        // Both price placeholders get the same Double.toString text. Large values use exponent
        // form, so 1.0E7 is written as "1.0E7", not "10000000".
        return adm.replace("${AUCTION_PRICE}", Double.toString(realBidPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realBidPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(lossCode));
    }

    @Nullable
    @Override
    public String getBidLUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice, @NonNull BidLoseReason bidLoseReason) {
        if (adm == null) return adm;
        // Every lose reason except the two checked below keeps loss code 2. For example,
        // AD_LOAD_FAIL with price 0.8 puts "0.8" in both price fields and "9" in ${AUCTION_LOSS}.
        int reasonCode = 2;

        if (bidLoseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
            reasonCode = 102;// Bid lost, winner did not come from this adapter, this is lost to higher bidder
        } else if (bidLoseReason == BidLoseReason.AD_LOAD_FAIL) {
            reasonCode = 9;
        }
        return adm.replace("${AUCTION_PRICE}", Double.toString(realBidPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realBidPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(reasonCode));
    }

    /**
     * Gives the same output as getBidNUrl for the same adm and price, with loss code 0.
     */
    @Nullable
    @Override
    public String getBidBUrl(@Nullable String adm, @NonNull OptAdInfoInner adInfo, double realBidPrice) {
        if (adm == null) return adm;
        int lossCode = 0;
        return adm.replace("${AUCTION_PRICE}", Double.toString(realBidPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(realBidPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(lossCode));
    }

    @Override
    public void onSdkInit(@NonNull Application application) {
        // The bid config's initBid is called with the Application as its Context.
        // FaceBookBidConfig.initBid is itself empty.
        getBaseBidConfig().initBid(application);
    }

    /**
     * Returns the first entry of ErrorKeywords.emptyErrorList that err contains, or null. The
     * list's order decides which entry wins when several match.
     */
    @Nullable
    @Override
    public String getShowErrPosition(@NonNull String err) {
        for (String message : ErrorKeywords.emptyErrorList) {
            if (err.contains(message)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Works the same way over ErrorKeywords.errorKeywords, and returns null when nothing matches.
     */
    @Nullable
    @Override
    public String getRequestErrPosition(@NonNull String err) {
        for (String message : ErrorKeywords.errorKeywords) {
            if (err.contains(message)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Returns the bid config class; this is the only adapter in this package set that returns one.
     */
    @Nullable
    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return FaceBookBidConfig.class;
    }

    /**
     * Returns false for every adType.
     */
    @Override
    public boolean isSingleCache(int adType) {
        return false;
    }
}
