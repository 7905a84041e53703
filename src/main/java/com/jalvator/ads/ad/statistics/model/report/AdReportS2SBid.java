/*
 * Reports one server-to-server bidding round: the placement, a timestamp, the raw request string
 * and the bids received. The constructor tags it S2S_BID, and the setters fill the fields.
 * getReportJsonObject turns the bid map into a JSON array of per-slot entries, placed beside the
 * base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import android.util.LongSparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

import app.bidding.BidResult;

public class AdReportS2SBid extends AdReport{
    /**
     * 竞价结果
     */
    private LongSparseArray<BidResult> bidInfoMap;

    /**
     * 参加竞价的广告位
     */
    private String adPlacementId ;

    /**
     * 时间戳
     */
    private long time;

    /**
     * 请求数组
     */
    private String requestString;


    public AdReportS2SBid(){
        this.event = AdReportEnum.S2S_BID;
    }

    public LongSparseArray<BidResult> getBidInfoMap() {
        return bidInfoMap;
    }

    public void setBidInfoMap(LongSparseArray<BidResult> bidInfoMap) {
        this.bidInfoMap = bidInfoMap;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    @Override
    public JsonObject getReportJsonObject() {

        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "request_string", requestString);
        addNoNullProperty(jsonObject, "ad_placement_id", adPlacementId);
        // The time field is sent under request_time.
        addNoNullProperty(jsonObject, "request_time", time);

        // The array is created and added even when bidInfoMap is null or empty, so response_array
        // is then an empty array rather than missing.
        JsonArray responseArray = new JsonArray();
        if (bidInfoMap != null) {
            // LongSparseArray keeps its keys in ascending order, so walking indexes 0 to size-1
            // with keyAt and valueAt lists entries by ascending slot id. For example, bids keyed
            // 30 and 12 come out as 12, then 30.
            for (int i = 0; i < bidInfoMap.size(); i++) {
                JsonObject jsonItem = new JsonObject();
                BidResult bidResult = bidInfoMap.valueAt(i);
                // The map key is the slot id. The price goes out as ecpm, and the payload goes
                // under the camelCase key payLoad, unlike the snake_case keys used elsewhere.
                jsonItem.addProperty("instance_id", bidInfoMap.keyAt(i));
                jsonItem.addProperty("ecpm", bidResult.price);
                jsonItem.addProperty("currency", bidResult.currency);
                jsonItem.addProperty("payLoad", bidResult.payload);

                responseArray.add(jsonItem);
            }
        }

        addNoNullProperty(jsonObject, "response_array", responseArray);

        return jsonObject;
    }
}
