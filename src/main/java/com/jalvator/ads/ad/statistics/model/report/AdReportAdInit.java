/*
 * Reports the result of initialising one ad SDK. The constructor sets AD_INITIALIZE, the caller
 * sets the platform and the status returned by the SDK, and getReportJsonObject adds both to the
 * getBaseParam object.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportAdInit extends AdReport {
    /**
     * 广告SDK 初始化的平台
     */
    private int adPlatform;
    /**
     * adn sdk初始化的返回
     */
    private int initializeStatus;


    public AdReportAdInit() {
        event = AdReportEnum.AD_INITIALIZE;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public int getInitializeStatus() {
        return initializeStatus;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // Both fields are ints and can never be null, so they are passed on even when their
        // setters were never called, with the value 0.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "ad_platform", adPlatform);
        addNoNullProperty(jsonObject, "initialize_status", initializeStatus);
        return jsonObject;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInitializeStatus(int initializeStatus) {
        this.initializeStatus = initializeStatus;
    }
}
