/*
 * Builds the JSON of a rewarded-ad award report: the common fields from AdReport.getBaseParam,
 * then the instance, network, format, bid type, scene and reward count. Callers fill it through
 * the setters and then read getReportJsonObject. The event is AD_AWARD unless setEvent replaces
 * it.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/** Reward granted by a rewarded ad: the instance, the scene and how many rewards. */
public class AdReportAdAward extends AdReport {
    private long instanceId;
    private int adPlatform;
    private int adType;
    private int bidType;
    private String adPositionId;
    private int awardNum;
    /**
     * The two sub ids start at -1, so a report whose sub id setters were never called sends -1
     * rather than 0.
     */
    private long subAdnId = -1;
    private int subInstanceId = -1;

    public AdReportAdAward() {
        this.event = AdReportEnum.AD_AWARD;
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

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // Each field here except adPositionId is a primitive boxed to a Number, so
        // addNoNullProperty always writes it, and an unset int goes out as 0. Only a null
        // adPositionId leaves "scene_name" out. adPlatform is written under "adn_id".
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "award_num", awardNum);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        return jsonObject;
    }
}
