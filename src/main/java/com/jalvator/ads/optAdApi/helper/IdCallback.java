package com.jalvator.ads.optAdApi.helper;

/** The app's own source of device ids; when set on the config the SDK asks it instead of reading them itself. */
public interface IdCallback {
    void getId(OnIdGotCallback callback);
}
