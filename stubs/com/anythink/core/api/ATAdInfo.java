// Stand-in for TopOn's ATAdInfo: the stand-in ad source (no known network) and its eCPM.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Always -1 here; the SDK returns the firm id of the network that filled.
     */
    public int getNetworkFirmId() {
        return -1;
    }

    public String getAdsourceId() {
        return "standin";
    }

    public double getEcpm() {
        return ecpm;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}
