/*
 * Reports a session event carrying a type, a session id and a duration. The constructor tags it
 * SESSION, and getReportJsonObject adds the three values to the base parameters from AdReport.
 */
package com.jalvator.ads.ad.statistics.model.report;

import com.google.gson.JsonObject;
import com.jalvator.ads.ad.statistics.model.AdReportEnum;

public class AdReportSession extends AdReport{
    private int type;
    private long sessionDuration;
    private String sessionId;

    public AdReportSession(){
        this.event = AdReportEnum.SESSION;
    }

    @Override
    public AdReportEnum getEvent() {
        return event;
    }

    @Override
    public void setEvent(AdReportEnum event) {
        this.event = event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSessionDuration() {
        return sessionDuration;
    }

    public void setSessionDuration(long sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public JsonObject getReportJsonObject() {
        // type and sessionDuration are primitives and go out as 0 when unset. sessionId stays null
        // until setSessionId is called.
        JsonObject jsonObject = getBaseParam();
        addNoNullProperty(jsonObject, "type", type);
        addNoNullProperty(jsonObject, "session_id",
                        sessionId);
        addNoNullProperty(jsonObject, "session_duration",
                        sessionDuration);
        return jsonObject;
    }
}
