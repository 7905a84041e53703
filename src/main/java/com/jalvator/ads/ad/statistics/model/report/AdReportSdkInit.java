/*
 * Reports the SDK initialization outcome. The constructor tags it INITIALIZE, and
 * getReportJsonObject adds initializeStatus, as initialize_status, to the base parameters from
 * AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportSdkInit extends AdReport{
    /**
     * 初始化结果
     */
    private int initializeStatus;


    public AdReportSdkInit(){
        this.event = AdReportEnum.INITIALIZE;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public int getInitializeStatus() {
        return initializeStatus;
    }

    public void setInitializeStatus(int initializeStatus) {
        this.initializeStatus = initializeStatus;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        // initializeStatus is a primitive, so a report built without setInitializeStatus sends 0.
        addNoNullProperty(jsonObject, "initialize_status", initializeStatus);
        return jsonObject;
    }
}
