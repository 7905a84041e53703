/*
 * Launch report with no data of its own. The constructor sets INTERACT_LAUNCH and
 * getReportJsonObject returns the getBaseParam object as is, so only the base parameters go out.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportAdInteractLaunch extends AdReport {

    public AdReportAdInteractLaunch() {
        event = AdReportEnum.INTERACT_LAUNCH;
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
