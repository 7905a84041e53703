package com.jalvator.ads.optAdApi.helper;

/** Receives the device ids the app resolved for the SDK: the advertising id and the device uid. */
public interface OnIdGotCallback {
    void onIdGot(String gaid, String duid);
}
