/*
 * Report for the WATERFALL_REQUEST_RESULT event. Its JSON is the base parameters plus the request
 * time and status, both set by the caller before getReportJsonObject is read.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportWaterfallResult extends AdReport {
	/**
	 * Both fields are primitives that default to 0, so an unset time or status is passed as 0.
	 */
	private long adRequestTime;
	private int requestStatus;
	public AdReportWaterfallResult() {
		this.event = AdReportEnum.WATERFALL_REQUEST_RESULT;
	}

	public long getAdRequestTime() {
		return adRequestTime;
	}

	@Override
	public AdReportEnum getEvent() {
		return event;
	}


	@Override
	public JsonObject getReportJsonObject() {
		JsonObject jsonP = this.getBaseParam();
		this.addNoNullProperty(jsonP, "request_time", this.adRequestTime);
		this.addNoNullProperty(jsonP, "status", this.requestStatus);
		return jsonP;
	}

	public int getRequestStatus() {
		return requestStatus;
	}

	public void setAdRequestTime(long adRequestTime) {
		this.adRequestTime = adRequestTime;
	}

	@Override
	public void setEvent(AdReportEnum event) {
		this.event = event;
	}

	public void setRequestStatus(int requestStatus) {
		this.requestStatus = requestStatus;
	}


}
