/*
 * Reports a request to show an ad from one slot. The constructor tags it SHOW_REQUEST, and the
 * setters fill the slot, type, platform, bid type and position. getReportJsonObject adds them to
 * the base parameters from AdReport. It sends the instance-request keys plus the position.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportShowRequest extends AdReport{
    /**
     * 广告位 ID
     */
    private long instanceId;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 广告平台 ID
     */
    private int adPlatform;
    private int bidType;
    /**
     * 广告位置，广告的场景标识
     */
    private String adPositionId;

/**
 * This is the output key for adPositionId, kept in a constant whose name is the same as its value.
 */
private static final String scene_name = "scene_name";

    public AdReportShowRequest(){
        this.event = AdReportEnum.SHOW_REQUEST;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        // adPlatform goes out as adn_id. The four numeric fields are primitives and are passed as
        // 0 when never set. The position uses the scene_name key shared with the ping-back and
        // query reports.
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, scene_name, adPositionId);
        return jsonObject;
    }
}
