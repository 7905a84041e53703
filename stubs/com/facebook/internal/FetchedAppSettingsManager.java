// Stand-in for the Facebook SDK's FetchedAppSettingsManager: no Facebook server is reached, so no settings are ever fetched.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** The settings fetched for the app id; none here. */
    public static FetchedAppSettings k(String applicationId, boolean forceRequery) {
        return null;
    }
}
