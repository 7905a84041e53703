/*
 * Heartbeat report with no fields of its own. The constructor sets HEARTBEAT and
 * getReportJsonObject returns the getBaseParam object unchanged, so only the base parameters are
 * sent.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/**
 * app广告心跳包
 */
public class AdReportAdHeartbeat extends AdReport {


    public AdReportAdHeartbeat() {
        event = AdReportEnum.HEARTBEAT;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public JsonObject getReportJsonObject() {
        return getBaseParam();
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }
}
