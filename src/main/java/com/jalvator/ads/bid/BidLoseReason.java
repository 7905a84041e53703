package com.jalvator.ads.bid;

/** Why a bid that took part in an auction did not end in a show; sent back to the bidder. */
public enum BidLoseReason {
    LOST_TO_HIGHER_BIDDER(1), TIMEOUT(2), AD_LOAD_FAIL(3), BID_WIN_NOT_SHOW(4);

    private final int code;

    BidLoseReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
