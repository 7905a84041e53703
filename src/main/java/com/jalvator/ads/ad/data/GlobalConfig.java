package com.jalvator.ads.ad.data;

import java.util.List;

/** Settings for every placement: report events to drop and the network forced in test mode. */
public class GlobalConfig {
    private List<String> blockEvents;
    private int testModeAdnId;

    public List<String> getBlockEvents() {
        return blockEvents;
    }

    public int getTestModeAdnId() {
        return testModeAdnId;
    }
}
