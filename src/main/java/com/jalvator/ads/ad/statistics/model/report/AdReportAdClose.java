/*
 * Carries the data for an ad-close event and turns it into a JSON report. The constructor tags the
 * instance with AD_CLOSE, callers fill the fields through the setters, and getReportJsonObject
 * then builds on the object from getBaseParam, adding every field under a snake_case key. The two
 * sub-IDs start at -1, so a report built without setting them sends -1 for both. Nothing here
 * fixes an order for the setter calls, and any field left unset is passed with its Java default: 0
 * for the numbers and null for adPositionId.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/**
 * 广告关闭
 */
public class AdReportAdClose extends AdReport {
    /**
     * 广告位ID
     */
    private String adPositionId;
    /**
     * 广告类型定义
     */
    private int adType;
    /**
     * 广告实例ID
     */
    private long instanceId;

    /**
     * 子 实例 ID
     */
    private int subInstanceId = -1;

    /**
     * 子 ADN ID
     */
    private long subAdnId = -1;

    /**
     * 广告ADN ID
     */
    private int adPlatform;
    /**
     * 竞价类型
     */
    private int bidType;
    /**
     * 广告关闭时间
     */
    private long closeTime;

    public AdReportAdClose() {
        // Fixes the event type at construction. setEvent can still replace it later, and getEvent
        // returns whichever value was set last.
        event = AdReportEnum.AD_CLOSE;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public int getAdType() {
        return adType;
    }

    public int getBidType() {
        return bidType;
    }

    public long getCloseTime() {
        return closeTime;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // The ad position ID is sent under scene_name and the platform under adn_id, so the JSON
        // keys do not mirror the field names here.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "close_time", closeTime);
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        return jsonObject;
    }

    public long getSubAdnId() {
        return subAdnId;
    }

    public int getSubInstanceId() {
        return subInstanceId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }
}
