/*
 * Holds what the app is told about an ad. setValueFromInner copies most fields from the SDK's
 * inner record, and the setters fill in the sub platform, position, eCPM and precision.
 * getMainInfo and toString give two different one-line views for logs.
 */
package com.jalvator.ads.optAdApi.bean;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** What the app learns of a loaded or shown ad: network, unit id, instance, position and eCPM. */
public class OptAdInfo {
    private int platformId;
    private int subPlatformId;
    private String adId;
    private long instanceId;
    private int adType;
    private String positionId;
    private double ecpm;
    private int precision;

    /**
     * A null inner leaves every field as it was. subPlatformId and positionId are never copied
     * here, so they keep their earlier values until their setters run. ecpm takes the inner
     * weighted eCPM and precision takes the inner real precision; a later setEcpm or setPrecision
     * overwrites either.
     */
    public void setValueFromInner(OptAdInfoInner inner) {
        if (inner == null) {
            return;
        }
        platformId = inner.getPlatformId();
        adId = inner.getAdId();
        instanceId = inner.getInstanceId();
        adType = inner.getAdType();
        ecpm = inner.getWeightEcpm();
        precision = inner.getRealPrecision();
    }

    /** The ad's main fields in one line, for the logs. */
    public String getMainInfo() {
        return "platformId=" + platformId + ", subPlatformId=" + subPlatformId + ", adId=" + adId
                + ", instanceId=" + instanceId + ", adType=" + adType + ", ecpm=" + ecpm;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getSubPlatformId() {
        return subPlatformId;
    }

    public void setSubPlatformId(int subPlatformId) {
        this.subPlatformId = subPlatformId;
    }

    public String getAdId() {
        return adId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public int getAdType() {
        return adType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /** True when the ad came from AdMob, whose shows are reported from its paid event. */
    public boolean isAdmob() {
        // Id 4 is the one that OptAdPlatform.getPlatFormName names "Admob".
        return platformId == 4;
    }

    @Override
    public String toString() {
        // Leaves out instanceId, adType and precision. getMainInfo includes the ids but not the
        // position.
        return "OptAdInfo{platformId=" + platformId + ", subPlatformId=" + subPlatformId + ", adId=" + adId
                + ", positionId=" + positionId + ", ecpm=" + ecpm + "}";
    }
}
