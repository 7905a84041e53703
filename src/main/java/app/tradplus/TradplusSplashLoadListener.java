/*
 * Bidding listener for splash loads that also holds the splash adapter. Its bidding callbacks just
 * delegate to BiddingEventListener, while onAdStartLoad calls onAdImpression on the adapter's
 * status listener whenever one is set.
 */
package app.tradplus;

import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import app.bidding.BiddingEventListener;

public final class TradplusSplashLoadListener extends BiddingEventListener {
    public final TradplusSplashAdapter adapter;

    public TradplusSplashLoadListener(TradplusSplashAdapter adapter, String adId) {
        super("开屏", adId);
        this.adapter = adapter;
    }

    @Override
    public final void onAdStartLoad(String s) {
        AdStatusListener listener = adapter.listener;
        // With a null listener the start-of-load event is simply dropped.
        if (null != listener) {
            listener.onAdImpression();
        }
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
