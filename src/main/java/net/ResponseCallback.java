package net;

import com.jalvator.ads.optLib.net.ApiException;

/** Hears the answer of one request to the ad server: its body, or why it failed. */
public interface ResponseCallback {
    void onSuccess(Object o);

    void onFailure(ApiException e);
}
