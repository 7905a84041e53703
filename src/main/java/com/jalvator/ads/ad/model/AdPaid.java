package com.jalvator.ads.ad.model;

/**
 * One paid event of a shown ad: its value (per thousand), currency, precision code, the network's
 * name, the ad format, the sub network that served it and the source instance id.
 */
public class AdPaid {
    private double paid_value;
    private final String currency;
    private final int precision;
    private final String ad_network;
    private final int adType;
    private final int subAdPlatformId;
    private final String sourceInstanceId;
    private boolean dynamicFloor;
    /** The ad type of the placement the ad was shown for. */
    private int controllerDataAdType;

    public AdPaid(double paid_value, String currency, int precision, String ad_network, int adType,
                  int subAdPlatformId, String sourceInstanceId) {
        this.paid_value = paid_value;
        this.currency = currency;
        this.precision = precision;
        this.ad_network = ad_network;
        this.adType = adType;
        this.subAdPlatformId = subAdPlatformId;
        this.sourceInstanceId = sourceInstanceId;
    }

    public double getPaid_value() {
        return paid_value;
    }

    /** The value as a decimal, for sums kept as text. */
    public java.math.BigDecimal getBigDecimalPaid_value() {
        return java.math.BigDecimal.valueOf(paid_value);
    }

    public void setPaid_value(double paid_value) {
        this.paid_value = paid_value;
    }

    public int getControllerDataAdType() {
        return controllerDataAdType;
    }

    public void setControllerDataAdType(int controllerDataAdType) {
        this.controllerDataAdType = controllerDataAdType;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPrecision() {
        return precision;
    }

    public String getAd_network() {
        return ad_network;
    }

    public int getAdType() {
        return adType;
    }

    public int getSubAdPlatformId() {
        return subAdPlatformId;
    }

    public String getSourceInstanceId() {
        return sourceInstanceId;
    }

    public boolean isDynamicFloor() {
        return dynamicFloor;
    }

    public void setDynamicFloor(boolean dynamicFloor) {
        this.dynamicFloor = dynamicFloor;
    }
}
