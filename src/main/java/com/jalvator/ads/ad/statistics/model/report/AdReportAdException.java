/*
 * Captures an exception raised in the ad flow and renders it as JSON: the error code, message,
 * position and stack text, plus the platform, ad type, placement and instance the error belongs
 * to. The constructor sets AD_EXCEPTION. Callers fill the fields with setters and finally call
 * getReportJsonObject, which builds on getBaseParam. The placementId getter and setter override
 * those in AdReport, so code holding an AdReport reference reads and writes the field declared in
 * this class.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.UUID;

/**
 * 广告异常
 */
public class AdReportAdException extends AdReport {
    /**
     * 上报唯一识别符
     */
    private UUID uuid;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * 广告SDK类型
     */
    private int adPlatform;
    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误消息
     */
    private String errorMsg;

    /**
     * 错误位置
     */
    private String errorPosition;

    /**
     * 广告实例ID
     */
    private long instanceId;

    /**
     * Ads Placement Id
     */
    private String placementId;

    /**
     * 异常堆栈
     */
    private String stack;

    public AdReportAdException() {
        event = AdReportEnum.AD_EXCEPTION;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public int getAdType() {
        return adType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorPosition() {
        return errorPosition;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    /**
     * Returns the field declared in this class, not whatever AdReport's own version would return.
     */
    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // uuid must be set before this call. toString is invoked on it directly, so a null uuid
        // throws NullPointerException.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "ad_platform", adPlatform);
        addNoNullProperty(jsonObject, "uuid", uuid.toString());
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        // The placement ID is sent as ad_placement_id, the same key that the delay-filled,
        // comparative-price and request-error reports use for their placement field.
        addNoNullProperty(jsonObject, "ad_placement_id", placementId);
        addNoNullProperty(jsonObject, "error_code", errorCode);
        addNoNullProperty(jsonObject, "error_msg", errorMsg);
        addNoNullProperty(jsonObject, "error_position", errorPosition);
        // This class does no formatting or trimming of the trace; it sends the stack string
        // exactly as it was given.
        addNoNullProperty(jsonObject, "stack", stack);
        addNoNullProperty(jsonObject, "ad_type", adType);
        return jsonObject;
    }

    public String getStack() {
        return stack;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorPosition(String errorPosition) {
        this.errorPosition = errorPosition;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
