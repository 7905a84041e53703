// Stand-in for the Facebook SDK's FetchedAppSettings: the app's server-side settings.
package com.facebook.internal;

public final class FetchedAppSettings {
    /** The restrictive event rules, as JSON text (shortened name as the app reads it). */
    public final String l;

    FetchedAppSettings(String restrictiveDataSetting) {
        this.l = restrictiveDataSetting;
    }
}
