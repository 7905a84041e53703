package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import app.model.RecordInfo;

/**
 * Base of the ad reports: the event, the local flag, the placement and the time it was made,
 * written as the common fields of each report's JSON.
 */
public abstract class AdReport {
    protected AdReportEnum event;
    private int isLocal;
    private String placementId;
    protected long timestamp = System.currentTimeMillis();
    /** The placement rule's ids the report was made under. */
    private RecordInfo extraInfo;

    public abstract AdReportEnum getEvent();

    public abstract void setEvent(AdReportEnum event);

    public abstract JsonObject getReportJsonObject();

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public RecordInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(RecordInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public JsonObject getBaseParam() {
        JsonObject jsonObject = new JsonObject();
        AdReportEnum e = getEvent();
        if (e != null) {
            jsonObject.addProperty("event", e.getEventName());
            jsonObject.addProperty("event_id", e.getEventId());
        }
        jsonObject.addProperty("is_local", isLocal);
        jsonObject.addProperty("ts", timestamp);
        addNoNullProperty(jsonObject, "ad_placement_id", getPlacementId());
        if (extraInfo != null) {
            addNoNullProperty(jsonObject, "rule_id", extraInfo.ruleId);
            addNoNullProperty(jsonObject, "abt_id", extraInfo.abtId);
        }
        return jsonObject;
    }

    /** Adds the value under key unless it is null: numbers, booleans and JSON as they are, the rest as text. */
    protected void addNoNullProperty(JsonObject jsonObject, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            jsonObject.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            jsonObject.addProperty(key, (Boolean) value);
        } else if (value instanceof JsonElement) {
            jsonObject.add(key, (JsonElement) value);
        } else {
            jsonObject.addProperty(key, String.valueOf(value));
        }
    }
}
