/*
 * Builds the JSON of the report for a shown refreshed banner: AdReport's common fields, the
 * instance, network, format and scene, and the impression's revenue with its currency and
 * precision code. Unlike the fill report, it carries no bid type.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/** A refreshed banner was shown: the instance, the scene and the revenue of the impression. */
public class AdReportAdBannerShowRefresh extends AdReport {
    private long instanceId;
    private int adPlatform;
    private int adType;
    private String adPositionId;
    private long subAdnId = -1;
    private int subInstanceId = -1;
    /**
     * Revenue and precision are primitives, so an unset revenue goes out as 0.0 and an unset
     * precision as 0. Only currency can be left out.
     */
    private double revenue;
    private String currency;
    private int precision;

    public AdReportAdBannerShowRefresh() {
        this.event = AdReportEnum.BANNER_SHOW_REFRESH;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // These keys are added on top of getBaseParam's. "scene_name" and "currency" are dropped
        // when their fields are null. Every other key always appears, with the sub ids as -1 when
        // unset.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        addNoNullProperty(jsonObject, "revenue", revenue);
        addNoNullProperty(jsonObject, "currency", currency);
        addNoNullProperty(jsonObject, "precision", precision);
        return jsonObject;
    }
}
