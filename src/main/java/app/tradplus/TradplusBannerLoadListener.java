/*
 * Bidding listener for banner loads. It passes its label and ad id to BiddingEventListener, and
 * both of its overrides only call the superclass, so all bidding handling stays there.
 */
package app.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import app.bidding.BiddingEventListener;

public final class TradplusBannerLoadListener extends BiddingEventListener {
    public TradplusBannerLoadListener(String adId) {
        super("横幅", adId);
    }

    @Override
    public final void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        super.onBiddingEnd(tpAdInfo, tpAdError);
    }

    @Override
    public final void onBiddingStart(TPAdInfo tpAdInfo) {
        super.onBiddingStart(tpAdInfo);
    }
}
