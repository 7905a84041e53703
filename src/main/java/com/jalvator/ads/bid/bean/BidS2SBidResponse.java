package com.jalvator.ads.bid.bean;

import com.google.gson.annotations.SerializedName;

/** One bid: its price, the ad payload and the win, bill and loss notice URLs. */
public class BidS2SBidResponse {
    private double price;
    private String payload;
    @SerializedName("nurl")
    private String nUrl;
    @SerializedName("burl")
    private String bUrl;
    @SerializedName("lurl")
    private String lUrl;

    public double getPrice() {
        return price;
    }

    public String getPayload() {
        return payload;
    }

    public String getnUrl() {
        return nUrl;
    }

    public String getbUrl() {
        return bUrl;
    }

    public String getlUrl() {
        return lUrl;
    }
}
