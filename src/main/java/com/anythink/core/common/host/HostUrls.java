/*
 * Builds the SDK's endpoint URLs once, when the class is first initialized, by joining fixed hosts
 * from private getters with path suffixes. Every URL field is static final, so its value is fixed
 * after that first initialization. Only euUrl depends on runtime state, because its host comes
 * from getRegionApiHost.
 */
package com.anythink.core.common.host;

import com.anythink.core.api.ATSDK;

public final class HostUrls {
    protected static final String apiHost = "api.adhost.example";
    public static final String bidUrl = "https://" + getAdxHost() + "/bid";
    public static final String requestUrl = "https://" + getAdxHost() + "/request";
    public static final String placementUrl = "https://" + getApiHost() + "/v2/open/placement";
    public static final String areaUrl = "https://" + getApiHost() + "/v2/open/area";
    public static final String appUrl = "https://" + getApiHost() + "/v2/open/app";
    /**
     * Resolved during class initialization, so the CN flag and GeoHelper's result at that moment
     * are what euUrl keeps for the life of the class.
     */
    public static final String euUrl = "https://" + getRegionApiHost() + "/v2/open/eu";
    public static final String dataAnalyticsUrl = "https://" + getDataHost() + "/v1/open/da";
    public static final String trackingUrl = "https://" + getTrackingHost() + "/v1/open/tk";
    public static final String adapterUrl = "https://" + getApiHost() + "/v2/open/m_adapter";
    public static final String empty = "";
    public static final String rrdTrackingUrl = "https://" + getTrackingHost() + "/ss/rrd";
    /**
     * These pages and adxTrackingUrl use full literal hosts rather than the getters.
     */
    public static final String privacyPolicyUrl = "https://img.adhost.example/gdpr/PrivacyPolicySetting.html";
    public static final String tpnSettingUrl = "https://cdn.adhost.example/hostsetting/tpn/index.html";
    public static final String realtimeWaterfallUrl = "https://" + getSsApiHost() + "/sdk/realtime_waterfall";
    public static final String plWaterfallUrl = "https://" + getApiHost() + "/v2/open/pl_wf";
    public static final String adxOpenApiUrl = "https://" + getAdxHost() + "/openapi/req";
    public static final String adxTrackingUrl = "https://adxtk.adhost.example/v1";

    /**
     * Public, unlike the other host getters; it returns the same value as apiHost.
     */
    public static String getApiHost() {
        return "api.adhost.example";
    }

    private static String getTrackingHost() {
        return "tk.adhost.example";
    }

    private static String getDataHost() {
        return "da.adhost.example";
    }

    private static String getAdxHost() {
        return "adx.adhost.example";
    }

    // The CN SDK always uses the fixed API host; otherwise the host comes from GeoHelper.
    private static String getRegionApiHost() {
        if (ATSDK.isCnSDK()) {
            return "api.adhost.example";
        }
        // Init runs before getHost is read, so the host is taken after GeoHelper's setup.
        GeoHelper.init();
        return GeoHelper.getHost();
    }

    private static String getSsApiHost() {
        return "ssapi.adhost.example";
    }

}
