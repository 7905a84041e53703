/*
 * Registration report without fields. The constructor assigns REGISTER as the event and
 * getReportJsonObject hands back the getBaseParam object unchanged, so only the shared base
 * parameters are sent.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

/**
 * app注册
 */
public class AdReportAdRegister extends AdReport {

    public AdReportAdRegister(){
        event=AdReportEnum.REGISTER;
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
