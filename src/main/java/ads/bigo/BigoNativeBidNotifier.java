/*
 * Sends the auction outcome for one loaded Bigo native ad back to the SDK through the ad's Bid
 * object. BigoNativeAd creates it only after reading a positive price from that Bid, so getBid()
 * was non-null at that point.
 */
package ads.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.ads.AdUtils;
import app.bidding.BidOutcomeListener;

import sg.bigo.ads.api.NativeAd;

public final class BigoNativeBidNotifier implements BidOutcomeListener {

    public final NativeAd nativeAd;

    public BigoNativeBidNotifier(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onWin(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2) {
        NativeAd nativeAd = this.nativeAd;
        // The second info supplies the real eCPM and platform name; when it is null the SDK gets
        // 0.0 and an empty name.
        if (optAdInfoInner2 != null) {
            nativeAd.getBid().notifyWin(optAdInfoInner2.getRealEcpm(), AdUtils.getPlatformName(optAdInfoInner2.getPlatformId()));
        } else {
            nativeAd.getBid().notifyWin(0.0d, "");
        }
    }

    @Override
    public final void onLose(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2, BidLoseReason bidLoseReason) {
        // Map the loss reason to Bigo's loss code
        int i;
        if (bidLoseReason == BidLoseReason.BID_WIN_NOT_SHOW) {
            i = 2;
        } else {
            // AD_LOAD_FAIL and TIMEOUT both give 1; any reason not listed, null included, gives
            // 102.
            i = (bidLoseReason == BidLoseReason.AD_LOAD_FAIL || bidLoseReason == BidLoseReason.TIMEOUT) ? 1 : 102;
        }
        NativeAd nativeAd = this.nativeAd;
        if (optAdInfoInner2 != null) {
            nativeAd.getBid().notifyLoss(optAdInfoInner2.getRealEcpm(), AdUtils.getPlatformName(optAdInfoInner2.getPlatformId()), i);
        } else {
            nativeAd.getBid().notifyLoss(0.0d, "", i);
        }
    }
}
