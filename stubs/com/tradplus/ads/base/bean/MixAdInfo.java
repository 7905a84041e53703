// Stand-in for TradPlus's MixAdInfo: one entry of a mixed ranking, an ad unit or a plain eCPM.
package com.tradplus.ads.base.bean;

public class MixAdInfo {
    private String adUnitId;
    private double ecpm;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
