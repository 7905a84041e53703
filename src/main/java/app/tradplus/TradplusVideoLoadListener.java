/*
 * Load-phase listener for a video ad. Bidding start and end pass straight to BiddingEventListener
 * under the label 视频, and the start of loading reaches the ad's status listener as onAdImpression.
 */
package app.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import app.bidding.BiddingEventListener;

public final class TradplusVideoLoadListener extends BiddingEventListener {

    public final TradplusVideoAd ad;

    public TradplusVideoLoadListener(TradplusVideoAd ad, String adId) {
        super("视频", adId);
        this.ad = ad;
    }

    @Override
    public final void onAdStartLoad(String adId) {
        // Read once into a local so the null check and the call use the same listener.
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
