/*
 * Shows a banner ad when called and returns whether it did. It calls AdControl.showBanner with the
 * stored container, space id and listener in two cases: AdControl reports a BANNER ad ready, or
 * Polymerization returns a NATIVE eCPM of zero or more for the fixed key string. Otherwise it
 * returns FALSE. Any exception thrown by either check or by the show call is caught, and the
 * method also returns FALSE.
 */
package com.health.luna.ad;

import android.view.ViewGroup;

import com.poly.control.Polymerization;

import ads.AdCallback;
import kotlin.jvm.functions.Function0;

import poly.ad.core.ADType;

// showBanner
public final class AdShowTask implements Function0<Boolean> {
    public final ViewGroup adContainer;
    public final String adSpaceId;
    public final AdCallback adListener;

    public AdShowTask(ViewGroup adContainer, String adSpaceId, AdCallback adListener) {
        this.adContainer = adContainer;
        this.adSpaceId = adSpaceId;
        this.adListener = adListener;
    }

    @Override
    public final Boolean invoke() {
        try {
            if (AdControl.INSTANCE.isAdReady(ADType.BANNER)) {
                AdControl.INSTANCE.showBanner(adContainer, adSpaceId, adListener);
                return Boolean.TRUE;
            } else if (Polymerization.INSTANCE.getEcpm(ADType.NATIVE, "IAD_PUB_10003151") >= 0.0) {
                AdControl.INSTANCE.showBanner(adContainer, adSpaceId, adListener);
                return Boolean.TRUE;
            }
        } catch (Exception e) {
        }
        return Boolean.FALSE;
    }
}
