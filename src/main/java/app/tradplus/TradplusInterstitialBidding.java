/*
 * Load and bidding listener for an interstitial adapter, labelled with the interstitial tag that
 * the interstitial log lines also use. Bidding start and end only delegate to
 * BiddingEventListener. Load start is relayed to the adapter's status listener.
 */
package app.tradplus;

import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import app.bidding.BiddingEventListener;

public final class TradplusInterstitialBidding extends BiddingEventListener {

    public final TradplusInterstitialAdapter interstitialAd;

    public TradplusInterstitialBidding(TradplusInterstitialAdapter interstitialAd, String adId) {
        super("插页", adId);
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdStartLoad(String adId) {
        AdStatusListener listener = interstitialAd.listener;
        // The adapter may have no status listener attached; in that case the load-start event is
        // dropped.
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onBiddingStart(TPAdInfo tpAdInfo) {
        super.onBiddingStart(tpAdInfo);
    }

    @Override
    public final void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        super.onBiddingEnd(tpAdInfo, tpAdError);
    }
}
