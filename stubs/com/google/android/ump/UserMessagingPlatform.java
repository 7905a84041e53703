// Stand-in for Google's UMP UserMessagingPlatform (not served here): there is no consent server, so no consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * The one consent state of the app. An update finds consent not required (no form to show)
     * and calls back on the main thread; from then on ads may be requested.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                private volatile boolean updated;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        updated = true;
                        onSuccess.onConsentInfoUpdateSuccess();
                    });
                }

                @Override
                public boolean canRequestAds() {
                    return updated;
                }
            };
        }
        return consentInformation;
    }
}
