// Stand-in for TradPlus's TPError: the error a custom adapter reports to the SDK.
package com.tradplus.ads.base.common;

public class TPError {
    private final String errorMsg;

    public TPError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
