package app.bidding;

import com.jalvator.ads.admanager.log.AdLog;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * A TradPlus ad unit's load and bidding progress for one ad kind (its label in the log): the
 * bidding start and end are logged; the load start does nothing unless a kind overrides it.
 */
public abstract class BiddingEventListener implements LoadAdEveryLayerListener {

    public final String label;
    public final String adId;

    public BiddingEventListener(String label, String adId) {
        this.label = label;
        this.adId = adId;
    }

    @Override
    public void onAdStartLoad(String adUnitId) {
    }

    @Override
    public void onBiddingStart(TPAdInfo tpAdInfo) {
        AdLog.d("third", "[Tradplus] [" + label + "] 开始竞价，adId：" + adId);
    }

    @Override
    public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        AdLog.d("third", "[Tradplus] [" + label + "] 竞价结束，adId：" + adId + (tpAdError == null ? "" : " error：" + tpAdError.getErrorMsg()));
    }
}
