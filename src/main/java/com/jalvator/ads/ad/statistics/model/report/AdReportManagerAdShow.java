/*
 * Captures a show event seen by the ad manager: placement, position, platform, type, step, a UUID,
 * ad id and slot id. The constructor tags it MANAGER_AD_SHOW, and the setters fill the fields.
 * getReportJsonObject appends all nine fields onto the base parameters from AdReport. The fields
 * mix String, UUID and primitive types, so the overload of addNoNullProperty chosen for each call
 * depends on that field's declared type.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.UUID;

public class AdReportManagerAdShow extends AdReport{
    /**
     * 广告展示
     */
    private int adShow;
    /**
     * 广告位id
     */
    private String adPlacementId ;
    /**
     * 广告平台
     */
    private int adPlatform ;
    /**
     * 广告位置
     */
    private String adPositionId ;
    /**
     * 广告类型
     */
    private int adType ;
    /**
     * 广告步骤
     */
    private String adStep ;
    /**
     * uuid
     */
    private UUID uuid ;
    /**
     * 广告id
     */
    private String adId ;
    /**
     * 广告位id
     */
    private long instanceId;

    /**
     * Only the event tag is set here. The String and UUID fields stay null, and the numeric ones
     * stay 0, until their setters run.
     */
    public AdReportManagerAdShow(){
        this.event = AdReportEnum.MANAGER_AD_SHOW;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public int getAdShow() {
        return adShow;
    }

    public void setAdShow(int adShow) {
        this.adShow = adShow;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdStep() {
        return adStep;
    }

    public void setAdStep(String adStep) {
        this.adStep = adStep;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * This report alone writes the platform under ad_platform; the other reports shown here write
     * adPlatform as adn_id. The position likewise goes out as ad_position_id rather than
     * scene_name, so anything reading these reports must handle both key sets.
     */
    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "ad_show", adShow);
        addNoNullProperty(jsonObject, "ad_placement_id", adPlacementId);
        addNoNullProperty(jsonObject, "ad_platform", adPlatform);
        addNoNullProperty(jsonObject, "ad_position_id", adPositionId);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "ad_step", adStep);
        // The uuid is handed over as a UUID object, not a String. It stays null if setUuid was
        // never called.
        addNoNullProperty(jsonObject, "uuid", uuid);
        addNoNullProperty(jsonObject, "ad_id", adId);
        // Both the numeric slot id (instance_id) and the String placement id (ad_placement_id) are
        // sent.
        addNoNullProperty(jsonObject, "instance_id", instanceId);

        return jsonObject;
    }
}
