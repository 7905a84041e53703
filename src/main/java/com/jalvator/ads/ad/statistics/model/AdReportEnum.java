/*
 * Lists each ad report event with the number and the text that AdReport.getBaseParam writes as
 * "event_id" and "event", plus a level of 0 or 1. Ids run from 1 to 35 in declaration order, each
 * one more than the last. Each name is the constant's name in lower case.
 */
package com.jalvator.ads.ad.statistics.model;

/**
 * The ad report events: id, name sent as "event" and level. Level 0 events always go out; the
 * others only when the placement config lists their id.
 */
public enum AdReportEnum {
    INITIALIZE(1, "initialize", 0),
    AD_INITIALIZE(2, "ad_initialize", 0),
    REGISTER(3, "register", 0),
    HEARTBEAT(4, "heartbeat", 0),
    INTERACT_LAUNCH(5, "interact_launch", 0),
    SESSION(6, "session", 0),
    UPDATE_CONFIG(7, "update_config", 0),
    UPDATE_VERSION(8, "update_version", 0),
    /**
     * Level 1 starts here with the waterfall, instance, bid, price comparison and ready-query
     * events. Of the later constants, only AD_REQUEST_ERR and BANNER_FILL_REFRESH are level 1 as
     * well.
     */
    WATERFALL_REQUEST(9, "waterfall_request", 1),
    WATERFALL_REQUEST_RESULT(10, "waterfall_request_result", 1),
    INSTANCE_REQUEST(11, "instance_request", 1),
    INSTANCE_REQUEST_STATUS(12, "instance_request_status", 1),
    S2S_BID(13, "s2s_bid", 1),
    ENQUIRY_PRICE_RESULT(14, "enquiry_price_result", 1),
    ENQUIRY_PRICE_WIN(15, "enquiry_price_win", 1),
    AD_COMPARATIVE_PRICE(16, "ad_comparative_price", 1),
    QUERY_READY(17, "query_ready", 1),
    QUERY_READY_RESULT(18, "query_ready_result", 1),
    SHOULD_SHOW(19, "should_show", 0),
    SHOW_REQUEST(20, "show_request", 0),
    SHOW_RESULT(21, "show_result", 0),
    MANAGER_AD_SHOW(22, "manager_ad_show", 0),
    AD_IMMEDIATELY_SHOW(23, "ad_immediately_show", 0),
    AD_DELAY_SHOW(24, "ad_delay_show", 0),
    PING_BACK(25, "ping_back", 0),
    AD_CLOSE(26, "ad_close", 0),
    AD_ERROR_CLICK(27, "ad_error_click", 0),
    AD_REQUEST_ERR(28, "ad_request_err", 1),
    AD_EXCEPTION(29, "ad_exception", 0),
    STOP_PRELOAD(30, "stop_preload", 0),
    AD_CLICK(31, "ad_click", 0),
    AD_SHOW_CLICK(32, "ad_show_click", 0),
    AD_AWARD(33, "ad_award", 0),
    BANNER_FILL_REFRESH(34, "banner_fill_refresh", 1),
    /**
     * A new event needs an unused id, and the next free one is 36. A reused id would make two
     * events impossible to tell apart by "event_id".
     */
    BANNER_SHOW_REFRESH(35, "banner_show_refresh", 0);

    private final int eventId;
    private final String eventName;
    private final int level;

    AdReportEnum(int eventId, String eventName, int level) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.level = level;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getLevel() {
        return level;
    }
}
