/*
 * Records an error-click event with a break time and turns it into JSON. It mirrors
 * AdReportAdClose field for field, except that breakTime replaces closeTime and is sent as
 * break_time. The event is set to AD_ERROR_CLICK in the constructor. Callers set the fields, then
 * getReportJsonObject writes them onto the object returned by getBaseParam.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportAdErrorClick extends AdReport {
    /**
     * 广告位ID
     */
    private String adPositionId;
    /**
     * 广告类型定义
     */
    private int adType;
    /**
     * 广告实例ID
     */
    private long instanceId;

    /**
     * 子 ADN ID
     */
    private long subAdnId = -1;


    /**
     * 子 实例 ID
     */
    private int subInstanceId = -1;

    /**
     * 广告ADN ID
     */
    private int adPlatform;
    /**
     * 竞价类型
     */
    private int bidType;
    /**
     * 中断时间
     */
    private long breakTime;
    /**
     * Fixes AD_ERROR_CLICK as the event. Both sub-IDs remain -1 until their setters are called, so
     * a report without sub-instance data sends -1 rather than 0.
     */
    public AdReportAdErrorClick() {
        event = AdReportEnum.AD_ERROR_CLICK;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public int getAdType() {
        return adType;
    }

    public int getBidType() {
        return bidType;
    }

    /**
     * breakTime is passed through unchanged. This class never fills it in, so it stays 0 unless
     * setBreakTime is called.
     */
    public long getBreakTime() {
        return breakTime;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // The keys follow the close report: the position ID goes out as scene_name and the
        // platform as adn_id, the same keys AdReportAdClose uses.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);
        addNoNullProperty(jsonObject, "break_time", breakTime);
        addNoNullProperty(jsonObject, "scene_name", adPositionId);
        addNoNullProperty(jsonObject, "sub_instance_id", subInstanceId);
        addNoNullProperty(jsonObject, "sub_adn_id", subAdnId);



        return jsonObject;
    }

    public long getSubAdnId() {
        return subAdnId;
    }

    public int getSubInstanceId() {
        return subInstanceId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setSubAdnId(long subAdnId) {
        this.subAdnId = subAdnId;
    }

    public void setSubInstanceId(int subInstanceId) {
        this.subInstanceId = subInstanceId;
    }
}
