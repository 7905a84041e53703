package com.jalvator.ads.optAdApi.helper;

/** Lets the SDK ask the app to run its SDK setup again. */
public interface AssistCallback {
    void reInitSdk();
}
