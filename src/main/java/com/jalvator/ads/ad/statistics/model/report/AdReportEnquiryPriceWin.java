/*
 * Carries an enquiry-price win event. The constructor tags it ENQUIRY_PRICE_WIN, and the setters
 * fill the slot id, ad type, platform and bid type. getReportJsonObject adds them on top of the
 * base parameters from AdReport. It sends the same four keys as the instance-request report, with
 * no price and no time.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportEnquiryPriceWin extends AdReport{

    private long instanceId;
    private int adType;
    private int adPlatform;

    private int bidType;

    public AdReportEnquiryPriceWin(){
        this.event = AdReportEnum.ENQUIRY_PRICE_WIN;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    /**
     * adPlatform is written under the key adn_id. The ints and the long are primitives, so any of
     * them never set goes in as 0.
     */
    @Override
    public JsonObject getReportJsonObject() {
        JsonObject jsonObject = getBaseParam();

        addNoNullProperty(jsonObject, "instance_id", instanceId);
        addNoNullProperty(jsonObject, "adn_id", adPlatform);
        addNoNullProperty(jsonObject, "ad_type", adType);
        addNoNullProperty(jsonObject, "bid_type", bidType);

        return jsonObject;
    }
}
