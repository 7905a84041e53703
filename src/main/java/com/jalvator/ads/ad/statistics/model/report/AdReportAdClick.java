/*
 * Builds the JSON of an ad click report: AdReport's common fields plus the instance, scene,
 * network, format, bid type, sub ids, and the click time and load time. The event is AD_CLICK when
 * the object is built. If setEvent swaps it, getBaseParam writes the new event's name and id
 * instead.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/** Ad click: the instance, the scene, when it was clicked and when it had loaded. */
public class AdReportAdClick extends AdReport {
    private long instanceId;
    private String adPositionId;
    private int adPlatform;
    private int adType;
    /**
     * Both times are longs that stay 0 unless set. They are sent exactly as given, with no
     * conversion and no comparison between the two.
     */
    private long adClickTime;
    private long adLoadTime;
    private int bidType;
    private long subAdnId = -1;
    private int subInstanceId = -1;

    public AdReportAdClick() {
        this.event = AdReportEnum.AD_CLICK;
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

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdClickTime(long adClickTime) {
        this.adClickTime = adClickTime;
    }

    public void setAdLoadTime(long adLoadTime) {
        this.adLoadTime = adLoadTime;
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
        // The report's own "ts" comes from AdReport's timestamp, taken when this object was built.
        // It is separate from "click_time", which holds whatever the caller set.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "click_time", adClickTime);
        addNoNullProperty(jsonObject, "load_time", adLoadTime);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        return jsonObject;
    }
}
