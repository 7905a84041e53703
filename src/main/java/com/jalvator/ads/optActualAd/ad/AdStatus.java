package com.jalvator.ads.optActualAd.ad;

/**
 * Load state of one ActualAd: not loaded yet, loading, loaded, failed.
 */
public enum AdStatus {
    NOT_LOAD,
    LOAD_PENDING,
    LOAD_SUCCESS,
    LOAD_FAILED
}
