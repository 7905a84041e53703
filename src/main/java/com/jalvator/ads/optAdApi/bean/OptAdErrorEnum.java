/*
 * Pairs each SDK error with a code and a short English message. Load errors use 1001 to 1003 and
 * show errors use 2001 to 2008, so the thousands digit shows which step failed.
 */
package com.jalvator.ads.optAdApi.bean;

/** Error codes the SDK itself gives to load and show listeners. */
public enum OptAdErrorEnum {
    ERROR_LOAD_NO_CONFIG(1001, "no placement config"),
    ERROR_LOAD_NO_SDK_INIT(1002, "sdk not initialized"),
    ERROR_LOAD_WF_NO_AD(1003, "no fill from the waterfall"),
    /**
     * The show block restarts at 2001. A new show error would take 2009, and a new load error
     * would take 1004.
     */
    ERROR_SHOW_ERROR_NOT_INIT(2001, "sdk not initialized"),
    ERROR_SHOW_ERROR_NOT_LOAD(2002, "ad not loaded"),
    ERROR_SHOW_ERROR_NO_AD(2003, "no ad to show"),
    ERROR_SHOW_ERROR_IS_NULL(2004, "ad is null"),
    ERROR_SHOW_ERROR_IS_EXPIRED(2005, "ad expired"),
    ERROR_SHOW_ERROR_BACKGROUND_SHOW(2006, "app in background"),
    ERROR_SHOW_ERROR_CALL_SHOW_ERROR(2007, "show call failed"),
    ERROR_SHOW_ERROR_TIME_OUT(2008, "show timed out");

    private final int code;
    private final String msg;

    OptAdErrorEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
