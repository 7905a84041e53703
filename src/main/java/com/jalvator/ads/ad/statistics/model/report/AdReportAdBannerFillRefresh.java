/*
 * Builds the JSON of the report sent when a refreshed banner fills: AdReport's common fields plus
 * the filling instance, its network, format, bid type and sub ids. Its event is
 * BANNER_FILL_REFRESH, which is a level 1 event in AdReportEnum.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/** A refreshed banner filled: the instance that filled it. */
public class AdReportAdBannerFillRefresh extends AdReport {
    private long instanceId;
    private int adPlatform;
    private int adType;
    private int bidType;
    /**
     * Defaults to -1, so an unset sub network or sub instance is sent as -1, unlike the other
     * numbers here, which default to 0.
     */
    private long subAdnId = -1;
    private int subInstanceId = -1;

    public AdReportAdBannerFillRefresh() {
        this.event = AdReportEnum.BANNER_FILL_REFRESH;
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

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // Every field here is a primitive, so each key is always present. No scene name is sent
        // for this event.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        return jsonObject;
    }
}
