/*
 * Holds one enquiry-price result event and turns it into a JSON report. The no-argument
 * constructor tags it with the ENQUIRY_PRICE_RESULT event. The caller fills the fields through the
 * setters, then calls getReportJsonObject. That method starts from the base parameters supplied by
 * AdReport and appends this event's fields under snake_case keys.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportEnquiryPriceResult extends AdReport{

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
     * 请求时间
     */
    private long requestTime;
    /**
     * 价格返回结果
     */
    private int status;
    /**
     * 返回的价格
     */
    private double ecpm;

    /**
     * The event tag is set here, so a new instance reports as an enquiry-price result unless
     * setEvent replaces it later.
     */
    public AdReportEnquiryPriceResult() {
        this.event = AdReportEnum.ENQUIRY_PRICE_RESULT;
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

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Field names and output keys differ: adPlatform goes out as adn_id. Every field here is a
     * primitive and can never be null, so one left unset is passed as 0. For example, a report
     * with no status or price set carries status 0 and ecpm 0.0.
     */
    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();

        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);

        addNoNullProperty(jsonObject, "request_time", requestTime);
        addNoNullProperty(jsonObject, "status", status);
        addNoNullProperty(jsonObject, "ecpm", ecpm);


        return jsonObject;
    }
}
