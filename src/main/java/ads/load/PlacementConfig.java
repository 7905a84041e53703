/*
 * Pairs a fixed placement ID with a VideoAdWrapper that can be set later.
 */
package ads.load;

import videoad.VideoAdWrapper;

public final class PlacementConfig {
    public final String placementId;
    public VideoAdWrapper config;
    public PlacementConfig(String placementId) {
        this.placementId = placementId;
    }
}
