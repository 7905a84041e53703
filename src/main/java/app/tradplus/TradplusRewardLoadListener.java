/*
 * Load-phase listener for a reward ad. Bidding start and end go straight to BiddingEventListener
 * under the label 激励, and the start of loading is forwarded to the ad's status listener as
 * onAdImpression.
 */
package app.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import app.bidding.BiddingEventListener;

public final class TradplusRewardLoadListener extends BiddingEventListener {

    public final TradplusRewardAd ad;

    public TradplusRewardLoadListener(TradplusRewardAd ad, String adId) {
        super("激励", adId);
        this.ad = ad;
    }

    @Override
    public final void onAdStartLoad(String adId) {
        // Copied to a local once so the null check and the call see the same listener.
        AdStatusListener adStatusListener = ad.listener;
        if (adStatusListener != null) {
            adStatusListener.onAdImpression();
        }
    }

    @Override
    public final void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError bidError) {
        super.onBiddingEnd(tpAdInfo, bidError);
    }

    @Override
    public final void onBiddingStart(TPAdInfo tpAdInfo) {
        super.onBiddingStart(tpAdInfo);
    }
}
