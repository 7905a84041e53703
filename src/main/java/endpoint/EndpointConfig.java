package endpoint;

import android.net.Uri;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

/**
 * Where the ad SDK asks for its config: a primary and a backup server. The servers are settings
 * (system properties {@code luna.ad.url}, {@code luna.ad.backup.url}); the app's ids go in the query.
 */
public class EndpointConfig {

    private static final EndpointConfig INSTANCE = new EndpointConfig();

    public OptAdSdkConfig config;
    public String primary;
    public String secondary;

    public static EndpointConfig getInstance() {
        return INSTANCE;
    }

    public void setConfig(OptAdSdkConfig config) {
        this.config = config;
    }

    public static String buildPrimary(String iapId, String aifId, String abExpVersion, boolean isTestEnv) {
        return build(System.getProperty("luna.ad.url", ""), iapId, aifId, abExpVersion, isTestEnv);
    }

    public static String buildSecondary(String iapId, String aifId, String abExpVersion, boolean isTestEnv) {
        return build(System.getProperty("luna.ad.backup.url", System.getProperty("luna.ad.url", "")), iapId, aifId, abExpVersion, isTestEnv);
    }

    private static String build(String base, String iapId, String aifId, String abExpVersion, boolean isTestEnv) {
        if (base.isEmpty()) return "";
        return Uri.parse(base).buildUpon()
                .appendQueryParameter("iap_id", iapId)
                .appendQueryParameter("aif_id", aifId)
                .appendQueryParameter("ab_version", abExpVersion)
                .appendQueryParameter("test", isTestEnv ? "1" : "0")
                .build().toString();
    }
}
