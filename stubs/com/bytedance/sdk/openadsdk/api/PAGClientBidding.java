// Stand-in for Pangle's bidding part of an ad: its price in the media extra info, and the win or loss notice.
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGClientBidding {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private Boolean won;

    protected PAGClientBidding() {
        mediaExtraInfo.put("price", StandIn.price);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double auctionPrice) {
        won = true;
    }

    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        won = false;
    }
}
