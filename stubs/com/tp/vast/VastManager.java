// Stand-in for TradPlus's VastManager: the media URL of a VAST video.
package com.tp.vast;

public class VastManager {
    public static String getVastNetworkMediaUrl(VastVideoConfig config) {
        return config == null ? null : config.getNetworkMediaUrl();
    }
}
