package com.jalvator.ads.optAdApi.bean;

/** Outcome of a load, passed to OptAdLoadListener.onAdLoadEnd. */
public enum OptStatus {
    STATUS_SUCCESS, STATUS_FAILED
}
