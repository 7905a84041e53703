/*
 * Value object for one show-result event, turned into JSON for reporting. Callers fill it through
 * the setters and then read one of two payloads. The full report starts from the shared base
 * parameters of AdReport. The shorter assist payload starts from an empty object and uses its own
 * keys. Both payloads carry the revenue, currency, precision, request id and sub-instance fields,
 * so changing one of those setters affects both outputs.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdAssistConstant;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;

public class AdReportShowResult extends AdReport {
	/**
	 * 广告位ID
	 */
	private String adPositionId;
	/**
	 * Sent as show_time only in the full report; the assist payload leaves out this field, bid
	 * type, status and scene type.
	 */
	private long adShowTime;
	/**
	 * 广告ID
	 */
	private long instanceId;
	/**
	 * 广告的投放平台（admob，mtg，facebook.....）
	 */
	private int adPlatform;
	/**
	 * 场景类型
	 */
	private OptAdSceneType sceneType;
	private int adType;
	/**
	 * 竞价方式
	 */
	private int bidType;
	/**
	 * 状态
	 */
	private int status;

	/**
	 * Revenue, currency and precision are copied into both payloads as stored, with no conversion
	 * or rounding done here.
	 */
	private double revenue;
	private String currency;
	private int precision;
	/**
	 * 请求id
	 */
	private String requestId;
	/**
	 * mediation 平台广告信息
	 */
	private int subInstanceId =-1;
	/**
	 * This field and subInstanceId start at -1, so a report built without their setters passes -1
	 * to addNoNullProperty rather than 0.
	 */
	private long subAdnId=-1;

	/**
	 * The event is fixed to SHOW_RESULT here, but setEvent can still replace it, and getEvent
	 * returns whichever value was set last.
	 */
	public AdReportShowResult() {
		this.event = AdReportEnum.SHOW_RESULT;
	}

	public int getAdPlatform() {
		return adPlatform;
	}

	public String getAdPositionId() {
		return adPositionId;
	}

	public long getAdShowTime() {
		return adShowTime;
	}

	public int getAdType() {
		return adType;
	}

	public int getBidType() {
		return bidType;
	}

	/**
	 * Builds the assist payload on a new empty JsonObject, so none of the getBaseParam fields
	 * appear. The placement id comes from the inherited getPlacementId, and the timestamp comes
	 * from the inherited timestamp field.
	 */
	public JsonObject getClickRateReportJsonObject() {
		JsonObject jsonP = new JsonObject();
		// The event id comes from AdAssistConstant rather than the event field, so setEvent has no
		// effect on it.
		this.addNoNullProperty(jsonP, "eid", AdAssistConstant.AD_ASSIST_SHOW);
		this.addNoNullProperty(jsonP, "ts", this.timestamp);
		this.addNoNullProperty(jsonP, "pid", this.getPlacementId());
		this.addNoNullProperty(jsonP, "adnid", this.adPlatform);
		this.addNoNullProperty(jsonP, "insid", this.instanceId);
		this.addNoNullProperty(jsonP, "ad_type", this.adType);
		this.addNoNullProperty(jsonP, "revenue", this.revenue);
		this.addNoNullProperty(jsonP, "currency", this.currency);
		this.addNoNullProperty(jsonP, "precision", this.precision);
		this.addNoNullProperty(jsonP, "request_id", this.requestId);
		this.addNoNullProperty(jsonP, "sub_instance_id", this.subInstanceId);
		this.addNoNullProperty(jsonP, "sub_adn_id", this.subAdnId);

		return jsonP;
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
		JsonObject jsonP = this.getBaseParam();
		this.addNoNullProperty(jsonP, "instance_id", this.instanceId);
		this.addNoNullProperty(jsonP, "adn_id", this.adPlatform);
		this.addNoNullProperty(jsonP, "ad_type", this.adType);
		this.addNoNullProperty(jsonP, "bid_type", this.bidType);
		// The ad position id is reported under the key scene_name.
		this.addNoNullProperty(jsonP, "scene_name", this.adPositionId);
		this.addNoNullProperty(jsonP, "show_time", this.adShowTime);
		this.addNoNullProperty(jsonP, "status", this.status);
		this.addNoNullProperty(jsonP, "revenue", this.revenue);
		this.addNoNullProperty(jsonP, "currency", this.currency);
		this.addNoNullProperty(jsonP, "precision", this.precision);
		this.addNoNullProperty(jsonP, "request_id", this.requestId);
		this.addNoNullProperty(jsonP, "sub_instance_id", this.subInstanceId);
		this.addNoNullProperty(jsonP, "sub_adn_id", this.subAdnId);
		// sceneType is an object and may be unset; the guard avoids calling getCode on null, and
		// in that case no scene_type key is written.
		if(this.sceneType!=null)
		this.addNoNullProperty(jsonP, "scene_type",this.sceneType.getCode());
		return jsonP;
	}

	public double getRevenue() {
		return revenue;
	}
	public OptAdSceneType getSceneType() {
		return sceneType;
	}

	public int getStatus() {
		return status;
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

	public void setAdShowTime(long adShowTime) {
		this.adShowTime = adShowTime;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setBidType(int bidType) {
		this.bidType = bidType;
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

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	public void setRevenue(double revenue) {
		this.revenue = revenue;
	}

	public void setSceneType(OptAdSceneType sceneType) {
		this.sceneType = sceneType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubAdnId(long subAdnId) {
		this.subAdnId = subAdnId;
	}

	public void setSubInstanceId(int subInstanceId) {
		this.subInstanceId = subInstanceId;
	}
}
