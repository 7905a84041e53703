package com.jalvator.ads.optLib.net;

/** A request to the ad server that failed: no answer, or an answer that could not be read. */
public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
