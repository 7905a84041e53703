/*
 * Reports a failed ad request with the internal and ADN error codes, the message and the ad's IDs,
 * and turns them into JSON. The constructor sets AD_REQUEST_ERR; callers fill the fields and then
 * call getReportJsonObject. Besides copying the fields, that method asks the adapter registered
 * for adPlatform to classify the error message into an error_position, and falls back to an empty
 * string when it cannot.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.Locale;
import java.util.UUID;

import mediation.AdapterFactory;

/**
 * 广告请求失败
 */
public class AdReportAdRequestErr extends AdReport {
    /**
     * 广告id
     */
    private String adId;
    /**
     * 上报唯一识别符
     */
    private UUID uuid;
    /**
     * 广告实例ID
     */
    private long instanceId;
    /**
     * 广告Placement ID
     */
    private String adPlacementId;
    /**
     * 广告类型定义
     */
    private int adType;
    /**
     * 广告SDK类型（渠道ID）
     */
    private int adPlatform;
    /**
     * 广告流程的环节
     */
    private String adStep;
    /**
     * 错误码
     */
    private int adErrCode;
    /**
     * ADN 的错误码
     */
    private int adThirdErrCode;
    /**
     * 错误消息
     */
    private String adErrMsg;

    public AdReportAdRequestErr() {
        // The event is fixed per instance at construction; setEvent may change it later.
        event = AdReportEnum.AD_REQUEST_ERR;
    }

    public int getAdErrCode() {
        return adErrCode;
    }

    public String getAdErrMsg() {
        return adErrMsg;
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

    public String getAdStep() {
        return adStep;
    }

    public int getAdThirdErrCode() {
        return adThirdErrCode;
    }

    public int getAdType() {
        return adType;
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
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "ad_id", adId);
        // uuid is passed as the UUID object rather than its string, unlike the exception and
        // comparative-price reports, which call toString first.
        addNoNullProperty(jsonObject, "uuid", uuid);
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "ad_placement_id", adPlacementId);
        addNoNullProperty(jsonObject, "ad_platform", adPlatform);
        addNoNullProperty(jsonObject, "ad_step", adStep);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "ad_err_code", adErrCode);
        addNoNullProperty(jsonObject, "ad_third_err_code", adThirdErrCode);
        addNoNullProperty(jsonObject, "ad_err_msg", adErrMsg);
        // error_position is looked up only when there is a message and AdapterFactory has an
        // adapter for this platform; the adapter is fetched twice, once for the check and once for
        // the call. The message is lowercased with Locale.ROOT so the result does not depend on
        // the device language: under Turkish rules "TIMEOUT" would become "tımeout" with a dotless
        // i, while here "Network Timeout" simply becomes "network timeout" before the adapter sees
        // it.
        if (null != adErrMsg && AdapterFactory.getAdapter(adPlatform) != null) {
            addNoNullProperty(jsonObject, "error_position", AdapterFactory.getAdapter(adPlatform).getRequestErrPosition(adErrMsg.toLowerCase(Locale.ROOT)));
        } else {
            // Without a message or an adapter, an empty string is passed for error_position
            // instead of a computed value.
            addNoNullProperty(jsonObject, "error_position", "");
        }
        return jsonObject;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setAdErrCode(int adErrCode) {
        this.adErrCode = adErrCode;
    }

    public void setAdErrMsg(String adErrMsg) {
        this.adErrMsg = adErrMsg;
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

    public void setAdStep(String adStep) {
        this.adStep = adStep;
    }

    public void setAdThirdErrCode(int adThirdErrCode) {
        this.adThirdErrCode = adThirdErrCode;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
