/*
 * Holds the app's ad SDK settings as plain fields, and only appName is fixed at construction.
 */
package app.ads2;

/** The app's settings for the ad SDK, handed to Polymerization.init. */
public class AdConfig {
    public String appId;
    public String appKey;
    public final String appName;
    public int iconResId;
    public String url;
    public String reportUrl;
    public boolean debug;
    public boolean enabled;
    public String extraInfo;

    public AdConfig(String appName) {
        this.appName = appName;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The local config string is stored in extraInfo, since there is no separate field for it.
     */
    public void setLocalConfig(String localConfig) {
        this.extraInfo = localConfig;
    }
}
