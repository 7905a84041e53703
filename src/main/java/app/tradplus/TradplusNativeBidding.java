/*
 * Bidding listener for native loads, labelled with the native tag the native log lines use.
 * Bidding start and end only delegate to BiddingEventListener.
 */
package app.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import app.bidding.BiddingEventListener;

public final class TradplusNativeBidding extends BiddingEventListener {

    public TradplusNativeBidding(String adId) {
        super("原生", adId);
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
