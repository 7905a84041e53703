// Stand-in for Mintegral's SplashBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    final String placementId;
    final String unitId;
    private final boolean canSkip;
    private final int orientation;
    private final int width;
    private final int height;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }
}
