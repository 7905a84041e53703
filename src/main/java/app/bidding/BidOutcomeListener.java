/*
 * Win and loss callbacks for a bid; S2sBidOutcome sends the bid's notice URLs from them.
 */
package app.bidding;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

public interface BidOutcomeListener {

    void onWin(OptAdInfoInner info, OptAdInfoInner sourceInner);

    void onLose(OptAdInfoInner info, OptAdInfoInner realInner, BidLoseReason reason);
}
