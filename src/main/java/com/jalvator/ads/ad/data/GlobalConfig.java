package com.jalvator.ads.ad.data;

import java.util.List;

/** Settings for every placement: report events to drop and the network in test mode. */
public class GlobalConfig {
    private List<String> blockEvents;
    private List<Integer> testModeAdnId;

    public List<String> getBlockEvents() {
        return blockEvents;
    }

    public List<Integer> getTestModeAdnId() {
        return testModeAdnId;
    }
}
