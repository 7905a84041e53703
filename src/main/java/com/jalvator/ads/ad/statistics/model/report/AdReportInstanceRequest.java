/*
 * Records that a request was made for one ad slot. The constructor tags it INSTANCE_REQUEST, and
 * the setters fill the slot id, ad type, platform and bid type. getReportJsonObject appends them
 * to the base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportInstanceRequest extends AdReport{
    private long instanceId;

    private int adType;

    private int adPlatform;

    private int bidType;

    public AdReportInstanceRequest(){
        this.event = AdReportEnum.INSTANCE_REQUEST;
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

    /**
     * The keys are instance_id, adn_id (from adPlatform), ad_type and bid_type. A field never set
     * is passed as 0, so a report built without setBidType carries bid_type 0.
     */
    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();

        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);


        return jsonObject;
    }

}
