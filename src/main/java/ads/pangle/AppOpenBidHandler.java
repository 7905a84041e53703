/*
 * Reports the auction outcome back to a loaded app-open ad, which is attached to a won BidResult
 * when PangleAppOpenAd's loadAd finds a price. A win passes the competing ad's real eCPM to win().
 * A loss passes that price, a reason code and the competitor's platform name to loss().
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.bidding.BidOutcomeListener;

public final class AppOpenBidHandler implements BidOutcomeListener {
    public final PAGAppOpenAd ad;

    public AppOpenBidHandler(PAGAppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onWin(OptAdInfoInner ownAd, OptAdInfoInner otherAd) {
        //竞价成功上报竞胜
        if (otherAd != null) {
            ad.win(otherAd.getRealEcpm());
        } else {
            ad.win(0.0);
        }
    }

    @Override
    public final void onLose(OptAdInfoInner ownAd, OptAdInfoInner otherAd, BidLoseReason reason) {
        //竞价失败上报竞败
        String lossReason = "102";
        // BID_WIN_NOT_SHOW maps to "2", and a load failure or timeout maps to "1". Every other
        // reason, including null, keeps the default "102".
        if (reason == BidLoseReason.BID_WIN_NOT_SHOW) {
            lossReason = "2";
        } else if (reason == BidLoseReason.AD_LOAD_FAIL || reason == BidLoseReason.TIMEOUT) {
            lossReason = "1";
        }
        if (otherAd != null) {
            ad.loss(otherAd.getRealEcpm(), lossReason, PangleAdUtils.getPlatformName(otherAd.getPlatformId()));
        } else {
            ad.loss(0.0, lossReason, "");
        }
    }
}
