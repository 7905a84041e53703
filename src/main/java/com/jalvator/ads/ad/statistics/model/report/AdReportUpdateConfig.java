/*
 * Report for the UPDATE_CONFIG event that adds no fields of its own, so its JSON is exactly what
 * getBaseParam returns.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportUpdateConfig extends AdReport {

	public AdReportUpdateConfig() {
		this.event = AdReportEnum.UPDATE_CONFIG;
	}

	@Override
	public AdReportEnum getEvent() {
		return event;
	}

	@Override
	public JsonObject getReportJsonObject() {
		JsonObject jsonP = this.getBaseParam();
		return jsonP;
	}

	@Override
	public void setEvent(AdReportEnum event) {
		this.event = event;
	}
}
