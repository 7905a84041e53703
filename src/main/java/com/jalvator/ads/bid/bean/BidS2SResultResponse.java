/*
 * Gson fills this from one entry of BidResponse's results. "instance_id" maps to instanceId, which
 * stays 0 when the key is missing.
 */
package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

/** One instance's bid result. */
public class BidS2SResultResponse {
    @SerializedName("instance_id")
    private long instanceId;
    private BidS2SResultDataResponse data;

    public long getInstanceId() {
        return instanceId;
    }

    public BidS2SResultDataResponse getData() {
        return data;
    }
}
