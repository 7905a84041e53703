/*
 * Gathers the cached ads for one placement and reports them side by side, so their prices can be
 * compared. Each ad is reported with its ad ID, instance, platform, real eCPM and load time. The
 * class is generic over the cached-ad type, so a list of any CachedAd subtype can be passed in. A
 * caller sets uuid, adCacheList and the other fields, then calls getReportJsonObject, which walks
 * the list as it stands at that moment.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.List;
import java.util.UUID;

import cache.CachedAd;

/**
 * 广告比价数据上报
 */
public class AdReportAdComparativePrice<T extends CachedAd<?>> extends AdReport {
    /**
     * 上报唯一识别符
     */
    private UUID uuid;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 广告缓存列表
     */
    private List<T> adCacheList;
    /**
     * 广告加载成功时间
     */
    private long loadAdSuccessTime;
    /**
     * 广告实例ID
     */
    private long instanceId;
    /**
     * 广告位ID
     */
    private String adPlacementId;

    public AdReportAdComparativePrice() {
        // Marks each new instance as AD_COMPARATIVE_PRICE; setEvent can override it.
        event = AdReportEnum.AD_COMPARATIVE_PRICE;
    }

    public List<T> getAdCacheList() {
        return adCacheList;
    }

    public String getAdPlacementId() {
        return adPlacementId;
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

    public long getLoadAdSuccessTime() {
        return loadAdSuccessTime;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // adCacheList and uuid must both be set beforehand. The loop iterates the list and
        // uuid.toString() is called directly, so either one left null throws NullPointerException.
        JsonObject jsonObject = getBaseParam();

        JsonArray adInfoArray = new JsonArray();
        for (T cachedAd : adCacheList) {
            // Null entries, and entries whose adInfo is null, are skipped rather than failing the
            // whole report. The array may therefore hold fewer items than the list, and an empty
            // or all-null list yields an empty array.
            if (null == cachedAd) {
                continue;
            }
            OptAdInfoInner adInfo = cachedAd.adInfo;
            if (null == adInfo) {
                continue;
            }
            JsonObject adInfoObject = new JsonObject();
            adInfoObject.addProperty("ad_id", adInfo.getAdId());
            adInfoObject.addProperty("instance_id", adInfo.getInstanceId());
            adInfoObject.addProperty("ad_platform", adInfo.getPlatformId());
            adInfoObject.addProperty("ad_ecpm", adInfo.getRealEcpm());
            // The load time comes from the wrapped actualAd, not from adInfo, so every entry that
            // reaches this line must have actualAd set.
            adInfoObject.addProperty("ad_load_success_time", cachedAd.actualAd.loadTimeMillis);
            adInfoArray.add(adInfoObject);
        }
        addNoNullProperty(jsonObject, "uuid", uuid.toString());
        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "ad_load_success_time", loadAdSuccessTime);
        addNoNullProperty(jsonObject, "ad_placement_id", adPlacementId);
        addNoNullProperty(jsonObject, "ad_info_list", adInfoArray);
        addNoNullProperty(jsonObject, "ad_type", adType);
        return jsonObject;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setAdCacheList(List<T> adCacheList) {
        this.adCacheList = adCacheList;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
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

    public void setLoadAdSuccessTime(long loadAdSuccessTime) {
        this.loadAdSuccessTime = loadAdSuccessTime;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
