/*
 * Reports the answer to a ready-state query. The constructor tags it QUERY_READY_RESULT, and
 * getReportJsonObject adds the position and status to the base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportQueryReadyResult extends AdReport{
    /**
     * This is the output key for adPositionId, the same scene_name key AdReportQueryReady uses, so
     * a query and its result share the position key.
     */
    private static final String AD_POSITION_ID = "scene_name";
    private String adPositionId;
    private int status;

    public AdReportQueryReadyResult() {
        this.event = AdReportEnum.QUERY_READY_RESULT;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, AD_POSITION_ID, adPositionId);
        // status is a primitive, so a status never set goes out as 0.
        addNoNullProperty(jsonObject, "status", status);
        return jsonObject;
    }
}
