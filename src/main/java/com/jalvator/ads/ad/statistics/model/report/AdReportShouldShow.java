/*
 * Reports a should-show check for one ad position, together with how many ads were cached at that
 * moment. The constructor tags it SHOULD_SHOW, and getReportJsonObject adds both values to the
 * base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportShouldShow extends AdReport{
    private String adPositionId;
    /**
     * 缓存中广告的数量
     */
    private int cacheSize;

    public AdReportShouldShow(){
        this.event = AdReportEnum.SHOULD_SHOW;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();

        // The position uses the shared scene_name key. cacheSize is sent as is, so 0 can mean
        // either an empty cache or a value never set.
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "cache_size", cacheSize);
        return jsonObject;
    }
}
