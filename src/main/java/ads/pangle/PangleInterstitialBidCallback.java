/*
 * Reports the outcome of a Pangle interstitial bid back to the SDK. onWin passes the winning
 * price; onLose passes the winner's price, a reason code and the winner's bidder name from
 * PangleAdUtils.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.bidding.BidOutcomeListener;

public final class PangleInterstitialBidCallback implements BidOutcomeListener {

    public final PAGInterstitialAd interstitialAd;

    public PangleInterstitialBidCallback(PAGInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onWin(OptAdInfoInner adInfo, OptAdInfoInner winResult) {
        if (winResult != null) {
            interstitialAd.win(winResult.getRealEcpm());
        }else {
            // Without winner info the win is still reported, at a price of 0.0.
            interstitialAd.win(0.0);
        }
    }

    @Override
    public void onLose(OptAdInfoInner adInfo, OptAdInfoInner winResult, BidLoseReason loseReason) {
        // Loss reason codes reported back to Pangle
        String code;
        // BID_WIN_NOT_SHOW maps to 2, TIMEOUT and AD_LOAD_FAIL map to 1, and all other reasons map
        // to 102.
        if (loseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
            code = "2";
        } else if (loseReason == BidLoseReason.TIMEOUT ||
                loseReason == BidLoseReason.AD_LOAD_FAIL) {
            code = "1";
        } else {
            code = "102";
        }

        if (winResult != null) {
            interstitialAd.loss(winResult.getRealEcpm(), code, PangleAdUtils.getPlatformName(winResult.getPlatformId()));
        } else {
            // Without a winner, the loss goes out at 0.0 with an empty bidder name.
            interstitialAd.loss(0.0, code, "");
        }
    }
}
