/*
 * Report whose JSON carries two lists of ad info, one for available ads and one for loading ads.
 * Each list becomes an array of per-ad objects holding id, instance, platform, ecpm, placement and
 * type. For each list, the report also counts the entries whose platform id is 4. The lists are
 * read only when getReportJsonObject runs, so edits made to them before that call show up in the
 * output.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import java.util.List;

public class AdReportStopPreLoadEvent extends AdReport {
	/**
	 * Both lists are kept by reference as given. Either may be null, which yields an empty array
	 * and a count of zero.
	 */
	private List<OptAdInfoInner> availableList;
	private List<OptAdInfoInner> loadingList;

	public AdReportStopPreLoadEvent() {
		this.event = AdReportEnum.STOP_PRELOAD;
	}

	public List<OptAdInfoInner> getAvailableList() {
		return availableList;
	}

	@Override
	public AdReportEnum getEvent() {
		return event;
	}

	public List<OptAdInfoInner> getLoadingList() {
		return loadingList;
	}

	@Override
	public JsonObject getReportJsonObject() {
		JsonObject jsonP = this.getBaseParam();
		JsonArray availableJsonArr = new JsonArray();
		// Counted while the array is built. For example, a list with platform ids 4, 7, 4 gives a
		// count of 2.
		int availableAdmobCount = 0;
		if (this.availableList != null) {
			for (OptAdInfoInner adInfo : this.availableList) {
				JsonObject jsonInfo = new JsonObject();
				jsonInfo.addProperty("ad_id", adInfo.getAdId());
				jsonInfo.addProperty("instance_id", adInfo.getInstanceId());
				jsonInfo.addProperty("ad_platform", adInfo.getPlatformId());
				jsonInfo.addProperty("ad_ecpm", adInfo.getRealEcpm());
				jsonInfo.addProperty("ad_placement_id", adInfo.getPlacementId());
				jsonInfo.addProperty("ad_type", adInfo.getPlacementAdType());
				availableJsonArr.add(jsonInfo);
				if ((adInfo.getPlatformId() == 4)) {
					availableAdmobCount++;
				}
			}
		}
		this.addNoNullProperty(jsonP, "ad_available_list", availableJsonArr);
		JsonArray loadingJsonArr = new JsonArray();
		int loadingAdmobCount = 0;
		if (this.loadingList != null) {
			for (OptAdInfoInner adInfo : this.loadingList) {
				JsonObject jsonInfo = new JsonObject();
				jsonInfo.addProperty("ad_id", adInfo.getAdId());
				jsonInfo.addProperty("instance_id", adInfo.getInstanceId());
				jsonInfo.addProperty("ad_platform", adInfo.getPlatformId());
				jsonInfo.addProperty("ad_ecpm", adInfo.getRealEcpm());
				jsonInfo.addProperty("ad_placement_id", adInfo.getPlacementId());
				jsonInfo.addProperty("ad_type", adInfo.getPlacementAdType());
				loadingJsonArr.add(jsonInfo);
				if ((adInfo.getPlatformId() == 4)) {
					loadingAdmobCount++;
				}
			}
		}
		// Both counts are plain ints and are passed even when zero. The loading array is added
		// after them, so it is written later than the counts.
		this.addNoNullProperty(jsonP, "ad_available_admob_count", availableAdmobCount);
		this.addNoNullProperty(jsonP, "ad_loading_admob_count", loadingAdmobCount);
		this.addNoNullProperty(jsonP, "ad_loading_list", loadingJsonArr);
		return jsonP;
	}

	public void setAvailableList(List<OptAdInfoInner> availableList) {
		this.availableList = availableList;
	}

	@Override
	public void setEvent(AdReportEnum event) {
		this.event = event;
	}

	public void setLoadingList(List<OptAdInfoInner> loadingList) {
		this.loadingList = loadingList;
	}
}
