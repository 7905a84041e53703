// Stand-in for Mintegral's BidManager: a bid answers on the main looper at StandIn.price (or fails when StandIn.noFill).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import com.mbridge.msdk.out.StandIn;
import java.util.UUID;
import standin.AdScreens;

public class BidManager {
    private static final String BUYER_UID = UUID.randomUUID().toString();

    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public BidManager(SplashBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public static String getBuyerUid(Context context) {
        return BUYER_UID;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        AdScreens.post(() -> {
            if (listener == null) return;
            if (StandIn.noFill) listener.onFailed("no fill");
            else listener.onSuccessed(new BidResponsed(String.valueOf(StandIn.price), "USD", unitId + ":" + UUID.randomUUID()));
        });
    }
}
