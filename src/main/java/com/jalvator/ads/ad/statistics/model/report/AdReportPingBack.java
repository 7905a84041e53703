/*
 * Builds the ping-back event that reports revenue for one ad slot. The constructor tags it
 * PING_BACK. The setters fill the slot, platform, revenue, request id, type, position, sub ids,
 * dynamic floor price and scene type. getReportJsonObject appends these to the base parameters
 * from AdReport. The scene type is the only field written conditionally, and it is sent as its
 * code rather than as the object itself.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;

public class AdReportPingBack extends AdReport{
    private long instanceId;
    private int adPlatform;
    private double revenue;
    private String requestId;
    private int adType;
    private String adPositionId;
    /**
     * 子渠道id
     */
    private long subAdnId = -1;

    /**
     * 子id
     */
    private int subInstanceId = -1;

    /**
     * 动态底价
     */
    private int dynamicFloorPrice = 0;

    /**
     * 场景类型
     */
    private OptAdSceneType sceneType = null;

    public AdReportPingBack(){
        event = AdReportEnum.PING_BACK;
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

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public long getSubAdnId() {
        return subAdnId;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public int getSubInstanceId() {
        return subInstanceId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }

    public int getDynamicFloorPrice() {
        return dynamicFloorPrice;
    }

    public void setDynamicFloorPrice(int dynamicFloorPrice) {
        this.dynamicFloorPrice = dynamicFloorPrice;
    }

    public OptAdSceneType getSceneType() {
        return sceneType;
    }

    /**
     * The parameter is named adSceneType but fills sceneType. Passing null makes
     * getReportJsonObject leave out scene_type.
     */
    public void setSceneType(OptAdSceneType adSceneType) {
        this.sceneType = adSceneType;
    }

    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        // adPositionId goes out under scene_name, the same key the query-ready, should-show and
        // show-request reports use for their position.
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "revenue", revenue);
        addNoNullProperty(jsonObject, "request_id", requestId);
        // Both sub ids default to -1 and dynamicFloorPrice defaults to 0, and all three are passed
        // unconditionally. So a ping back with none of them set carries sub_instance_id -1,
        // sub_adn_id -1 and dynamic_floor_price 0.
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);
        addNoNullProperty(jsonObject, "dynamic_floor_price", dynamicFloorPrice);
        // The check is needed because getCode is called on sceneType. Without it, a report with no
        // scene type would throw a NullPointerException.
        if (this.sceneType != null) {
            addNoNullProperty(jsonObject, "scene_type", this.sceneType.getCode());
        }
        return jsonObject;
    }


}
