/*
 * Relays win and loss outcomes for a Pangle rewarded ad to the SDK, using the same reason codes
 * and bidder names as the native and interstitial callbacks.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.bidding.BidOutcomeListener;

public final class PangleRewardedBidCallback implements BidOutcomeListener {

    public final PAGRewardedAd rewardedAd;

    public PangleRewardedBidCallback(PAGRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onWin(OptAdInfoInner adInfo, OptAdInfoInner winResult) {
        if (winResult != null) {
            rewardedAd.win(winResult.getRealEcpm());
        }else {
            // With no winner info, the win is reported at 0.0.
            rewardedAd.win(0.0);
        }
    }

    @Override
    public void onLose(OptAdInfoInner adInfo, OptAdInfoInner winResult, BidLoseReason loseReason) {
        // Loss reason codes reported back to Pangle
        String code;
        if (loseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
            code = "2";
        } else if (loseReason == BidLoseReason.TIMEOUT ||
                loseReason == BidLoseReason.AD_LOAD_FAIL) {
            code = "1";
        } else {
            code = "102";
        }

        // For example, a TIMEOUT loss to a winner at 2.5 on platform 4 calls loss(2.5, "1", name),
        // where name comes from getPlatformName(4).
        if (winResult != null) {
            rewardedAd.loss(winResult.getRealEcpm(), code, PangleAdUtils.getPlatformName(winResult.getPlatformId()));
        } else {
            rewardedAd.loss(0.0, code, "");
        }
    }
}
