package com.jalvator.ads.ad.statistics.model;

/** Event ids of the assist (click-rate) reports. */
public final class AdAssistConstant {
    public static final int AD_ASSIST_SHOW = 1;

    private AdAssistConstant() {
    }
}
