/*
 * Reports a ready-state query for one ad position. The constructor tags it QUERY_READY, and
 * getReportJsonObject adds the position to the base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportQueryReady extends AdReport{

    private String adPositionId;

    public AdReportQueryReady(){
        this.event = AdReportEnum.QUERY_READY;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    /**
     * This is the output key for adPositionId. The constant is named after the field, but its
     * value is scene_name.
     */
    private static final String ad_position_id = "scene_name";

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }


    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, ad_position_id, adPositionId);
        return jsonObject;
    }
}
