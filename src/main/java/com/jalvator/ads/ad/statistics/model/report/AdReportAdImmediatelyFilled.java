/*
 * Describes an ad filled straight away, with its IDs, placement, fill time and revenue, and
 * serialises it to JSON. The constructor fixes the event to AD_IMMEDIATELY_SHOW. Callers set the
 * fields, then getReportJsonObject adds every one of them to the getBaseParam object. Its keys and
 * field set match AdReportAdDelayFilled, so the two reports differ only in their event.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.UUID;

/**
 * 广告立即填充
 */
public class AdReportAdImmediatelyFilled extends AdReport {
    /**
     * 上报唯一识别符
     */
    private UUID uuid;
    /**
     * 广告id
     */
    private String adId;
    /**
     * 广告位ID
     */
    private String adPositionId;
    /**
     * 广告Placement ID
     */
    private String adPlacementId;
    /**
     * 广告类型定义
     */
    private int adType;
    /**
     * 广告实例ID
     */
    private long instanceId;
    /**
     * 广告填充时间，缓存的时间
     */
    private long adFilledTime;
    /**
     * 收益
     */
    private double revenue;
    /**
     * 货币
     */
    private String currency;
    /**
     * 精度
     */
    private int precision;
    /**
     * 广告流程的环节
     */
    private String adStep;
    /**
     * 渠道ID
     */
    private int adPlatform;

    public AdReportAdImmediatelyFilled() {
        // The event is set per instance at construction; setEvent can replace it, and getEvent
        // returns the latest value.
        event = AdReportEnum.AD_IMMEDIATELY_SHOW;
    }

    public long getAdFilledTime() {
        return adFilledTime;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdStep() {
        return adStep;
    }

    public int getAdType() {
        return adType;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public int getPrecision() {
        return precision;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // Fields are added in a fixed order. uuid is passed as the UUID object rather than its
        // string, so its JSON form and its null handling rest on the addNoNullProperty overload
        // that takes it.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "ad_id", adId);
        // adPlatform is sent under ad_platform here, whereas the close and error-click reports
        // send their platform as adn_id.
        addNoNullProperty(jsonObject, "ad_platform", adPlatform);
        addNoNullProperty(jsonObject, "uuid", uuid);
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "ad_position_id", adPositionId);
        addNoNullProperty(jsonObject, "ad_placement_id", adPlacementId);
        addNoNullProperty(jsonObject, "ad_step", adStep);
        addNoNullProperty(jsonObject, "ad_type", adType);
        // adFilledTime is sent as given. The class does not stamp it, so it stays 0 unless
        // setAdFilledTime is called.
        addNoNullProperty(jsonObject, "ad_filled_time", adFilledTime);
        // revenue goes out as the raw double, with currency and precision as separate fields
        // beside it. Nothing here rounds or converts the amount.
        addNoNullProperty(jsonObject, "revenue", revenue);
        addNoNullProperty(jsonObject, "currency", currency);
        addNoNullProperty(jsonObject, "precision", precision);
        return jsonObject;
    }

    public double getRevenue() {
        return revenue;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setAdFilledTime(long adFilledTime) {
        this.adFilledTime = adFilledTime;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdStep(String adStep) {
        this.adStep = adStep;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
