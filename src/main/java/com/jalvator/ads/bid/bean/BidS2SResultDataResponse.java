package com.jalvator.ads.bid.bean;

/** The currency and the bid of one result. */
public class BidS2SResultDataResponse {
    private String cur;
    private BidS2SBidResponse bid;

    public String getCur() {
        return cur;
    }

    public BidS2SBidResponse getBid() {
        return bid;
    }
}
