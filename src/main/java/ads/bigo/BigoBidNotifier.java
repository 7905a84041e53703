/*
 * Relays the auction outcome back to Bigo for one loaded reward video ad. The mediation layer
 * calls onWin or onLose, and each forwards a price and platform name to the ad's bid object. Those
 * values come from optAdInfo1, or are 0 and an empty name when optAdInfo1 is null.
 */
package ads.bigo;

import app.bidding.BidOutcomeListener;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import sg.bigo.ads.api.RewardVideoAd;

import app.ads.AdUtils;

public final class BigoBidNotifier implements BidOutcomeListener {
    public final RewardVideoAd rewardVideoAd;

    public BigoBidNotifier(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onWin(OptAdInfoInner optAdInfo, OptAdInfoInner optAdInfo1) {
        if (optAdInfo1 != null) {
            this.rewardVideoAd.getBid().notifyWin(optAdInfo1.getRealEcpm(),
                    AdUtils.getPlatformName(optAdInfo1.getPlatformId()));
        } else {
            this.rewardVideoAd.getBid().notifyWin(0, "");
        }
    }

    @Override
    public void onLose(OptAdInfoInner optAdInfo, OptAdInfoInner optAdInfo1,
            BidLoseReason bidLoseReason) {
        int loseReason = 102;
        // Maps the mediation lose reason to the number passed to notifyLoss. BID_WIN_NOT_SHOW
        // gives 2, AD_LOAD_FAIL or TIMEOUT gives 1, and every other reason, null included, keeps
        // 102.
        if (bidLoseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
            loseReason = 2;
        } else if (bidLoseReason == BidLoseReason.AD_LOAD_FAIL || bidLoseReason == BidLoseReason.TIMEOUT) {
            loseReason = 1;
        }

        if (optAdInfo1 != null) {
            this.rewardVideoAd.getBid().notifyLoss(optAdInfo1.getRealEcpm(),
                    AdUtils.getPlatformName(optAdInfo1.getPlatformId()), loseReason);
        } else {
            this.rewardVideoAd.getBid().notifyLoss(0, "", loseReason);
        }
    }
}
