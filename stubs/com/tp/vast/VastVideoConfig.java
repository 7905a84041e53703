// Stand-in for TradPlus's VastVideoConfig: a parsed VAST video's media URL, tracking URLs and companion ads.
package com.tp.vast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nothing here parses VAST: the media URL stays null and every tracker list and the companion set
 * stay empty until a caller fills them, and each getter returns the live collection.
 */
public class VastVideoConfig {
    private String networkMediaUrl;
    private final ArrayList<VastAbsoluteProgressTracker> absoluteTrackers = new ArrayList<>();
    private final ArrayList<VastFractionalProgressTracker> fractionalTrackers = new ArrayList<>();
    private final List<VastTracker> completeTrackers = new ArrayList<>();
    private final List<VastTracker> pauseTrackers = new ArrayList<>();
    private final List<VastTracker> resumeTrackers = new ArrayList<>();
    private final List<VastTracker> skipTrackers = new ArrayList<>();
    private final Set<VastCompanionAdConfig> vastCompanionAdConfigs = new HashSet<>();

    public String getNetworkMediaUrl() {
        return networkMediaUrl;
    }

    public void setNetworkMediaUrl(String networkMediaUrl) {
        this.networkMediaUrl = networkMediaUrl;
    }

    public ArrayList<VastAbsoluteProgressTracker> getAbsoluteTrackers() {
        return absoluteTrackers;
    }

    public ArrayList<VastFractionalProgressTracker> getFractionalTrackers() {
        return fractionalTrackers;
    }

    public List<VastTracker> getCompleteTrackers() {
        return completeTrackers;
    }

    public List<VastTracker> getPauseTrackers() {
        return pauseTrackers;
    }

    public List<VastTracker> getResumeTrackers() {
        return resumeTrackers;
    }

    public List<VastTracker> getSkipTrackers() {
        return skipTrackers;
    }

    public Set<VastCompanionAdConfig> getVastCompanionAdConfigs() {
        return vastCompanionAdConfigs;
    }
}
