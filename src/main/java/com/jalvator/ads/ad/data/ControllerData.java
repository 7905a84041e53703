/*
 * Holds one placement's loading settings, exposed through getters only. Without other values,
 * strategyMode starts at the waterfall mode and cacheCount starts at 1.
 */
package com.jalvator.ads.ad.data;

/** A placement's loading settings: the strategy mode, the cache size and the floor preload. */
public class ControllerData {
    /**
     * Named values for strategyMode.
     */
    public static final int STRATEGY_MODE_WATERFALL = 1;
    public static final int STRATEGY_MODE_MIX = 2;
    public static final int STRATEGY_MODE_MIX_LITE = 3;

    private int strategyMode = STRATEGY_MODE_WATERFALL;
    private int cacheCount = 1;
    private int floorPreload;
    private long floorPreloadInterval;
    private int binaryConfig;

    public int getStrategyMode() {
        return strategyMode;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public int getFloorPreload() {
        return floorPreload;
    }

    public long getFloorPreloadInterval() {
        return floorPreloadInterval;
    }

    public int getBinaryConfig() {
        return binaryConfig;
    }
}
