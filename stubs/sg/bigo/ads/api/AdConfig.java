// Stand-in for Bigo Ads' AdConfig.
package sg.bigo.ads.api;

/**
 * Holds an app id and debug flag set through its builder.
 */
public class AdConfig {
    private final String appId;
    private final boolean debug;

    AdConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId, debug);
        }
    }
}
