/*
 * Adds onAdExtra to the status listener; ExpressAdapter's constructor requires this type.
 */
package com.jalvator.ads.optActualAd.impl;

public interface ExtendedAdListener extends AdStatusListener {
    void onAdExtra();
}
