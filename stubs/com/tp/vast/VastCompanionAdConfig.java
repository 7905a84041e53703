// Stand-in for TradPlus's VastCompanionAdConfig: a companion ad's tracking URLs.
package com.tp.vast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only two tracker lists, empty unless a caller adds to them.
 */
public class VastCompanionAdConfig {
    private final List<VastTracker> clickTrackers = new ArrayList<>();
    private final List<VastTracker> creativeViewTrackers = new ArrayList<>();

    public List<VastTracker> getClickTrackers() {
        return clickTrackers;
    }

    public List<VastTracker> getCreativeViewTrackers() {
        return creativeViewTrackers;
    }
}
