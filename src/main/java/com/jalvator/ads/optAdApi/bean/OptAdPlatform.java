/*
 * Maps the SDK's platform ids to network names for display. Eleven ids are known, and any other
 * id, including 0 or a negative one, gives "Unknown" rather than null.
 */
package com.jalvator.ads.optAdApi.bean;

/** Names of the ad networks by the SDK's platform id. */
public final class OptAdPlatform {
    private OptAdPlatform() {
    }

    public static String getPlatFormName(int platformId) {
        switch (platformId) {
            case 4: return "Admob";
            case 6: return "Pangle";
            case 9: return "Applovin";
            case 11: return "Facebook";
            case 12: return "Vungle";
            case 13: return "Inmobi";
            case 14: return "Mintegral";
            case 19: return "Bigo";
            case 22: return "TradPlus";
            case 26: return "TopOn";
            case 28: return "A4G";
            default: return "Unknown";
        }
    }
}
