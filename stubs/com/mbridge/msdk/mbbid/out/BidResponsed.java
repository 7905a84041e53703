// Stand-in for Mintegral's BidResponsed: the price, currency and token of one bid, and its win or loss notice.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String cur;
    private final String bidToken;
    private Boolean won;

    BidResponsed(String price, String cur, String bidToken) {
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getCur() {
        return cur;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        won = true;
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        won = false;
    }
}
