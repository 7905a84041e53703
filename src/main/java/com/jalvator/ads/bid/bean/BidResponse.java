package com.jalvator.ads.bid.bean;

import java.util.List;

/** The ad server's answer to a bid request: one result per instance. */
public class BidResponse {
    private int code;
    private Data data;

    public static class Data {
        private List<BidS2SResultResponse> results;

        public List<BidS2SResultResponse> getResults() {
            return results;
        }
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }
}
