/*
 * Reports the outcome of a request to one ad slot. The constructor tags it
 * INSTANCE_REQUEST_STATUS, and the setters fill the slot, platform, timing and status fields.
 * getReportJsonObject adds them to the base parameters from AdReport. Beyond the plain
 * instance-request keys, it also carries the request time, the status and two sub ids.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportInstanceRequestStatus extends AdReport{
    private long instanceId;

    private int adType;

    private int adPlatform;

    private int bidType;

    private int requestStatus;

    private long adRequestTime;

    /**
     * 子渠道id
     */
    private long subAdnId = -1;

    /**
     * 子id
     */
    private int subInstanceId = -1;

    /**
     * The two sub ids were already set to -1 by their initializers before this runs, so
     * construction alone leaves them at -1, not 0.
     */
    public AdReportInstanceRequestStatus(){
        this.event = AdReportEnum.INSTANCE_REQUEST_STATUS;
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

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public long getAdRequestTime() {
        return adRequestTime;
    }

    public void setAdRequestTime(long adRequestTime) {
        this.adRequestTime = adRequestTime;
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

    /**
     * Two fields are renamed on output: adRequestTime becomes request_time and requestStatus
     * becomes status. The sub ids are passed unchanged, so a report where setSubAdnId and
     * setSubInstanceId were never called sends sub_adn_id -1 and sub_instance_id -1.
     */
    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();

        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "request_time", adRequestTime);
        addNoNullProperty(jsonObject, "status", requestStatus);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);

        return jsonObject;
    }
}
