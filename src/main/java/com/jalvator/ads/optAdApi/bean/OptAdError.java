package com.jalvator.ads.optAdApi.bean;

/** A load or show error: the SDK's or the network's code, a sub code and the message. */
public class OptAdError {
    private final int errorCode;
    private final int errorSubCode;
    private final String errorMsg;

    public OptAdError(int errorCode, int errorSubCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorSubCode() {
        return errorSubCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "OptAdError{code=" + errorCode + ", subCode=" + errorSubCode + ", msg=" + errorMsg + "}";
    }
}
