/*
 * Reports the result of an auction back to the Bigo SDK for one loaded interstitial, through the
 * Bid object that ad returns. BigoInterstitialAd creates it only after reading a positive price
 * from that same Bid.
 */
package ads.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.ads.AdUtils;
import app.bidding.BidOutcomeListener;

import sg.bigo.ads.api.InterstitialAd;

public final class BigoInterstitialBidNotifier implements BidOutcomeListener {

    public final InterstitialAd interstitialAd;

    public BigoInterstitialBidNotifier(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onWin(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Passes the second info's real eCPM and platform name; without that info the SDK is told
        // 0.0 and an empty name.
        if (optAdInfoInner2 != null) {
            interstitialAd.getBid().notifyWin(optAdInfoInner2.getRealEcpm(), AdUtils.getPlatformName(optAdInfoInner2.getPlatformId()));
        } else {
            interstitialAd.getBid().notifyWin(0.0d, "");
        }
    }

    @Override
    public final void onLose(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2, BidLoseReason bidLoseReason) {
        // Map the loss reason to Bigo's loss code
        int i;
        if (bidLoseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
            i = 2;
        } else {
            // For example, TIMEOUT gives 1, BID_WIN_NOT_SHOW gives 2, and any other reason, null
            // included, gives 102.
            i = (bidLoseReason == BidLoseReason.AD_LOAD_FAIL || bidLoseReason == BidLoseReason.TIMEOUT) ? 1 : 102;
        }
        InterstitialAd interstitialAd = this.interstitialAd;
        if (optAdInfoInner2 != null) {
            interstitialAd.getBid().notifyLoss(optAdInfoInner2.getRealEcpm(), AdUtils.getPlatformName(optAdInfoInner2.getPlatformId()), i);
        } else {
            interstitialAd.getBid().notifyLoss(0.0d, "", i);
        }
    }
}
