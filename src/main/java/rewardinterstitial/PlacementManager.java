package rewardinterstitial;

import adwrapper.InterstitialAdWrapper;

/** One rewarded interstitial placement's state: its id and the ad its last show picked. */
public final class PlacementManager {
    public final String placementId;
    public InterstitialAdWrapper currentAd;

    public PlacementManager(String placementId) {
        this.placementId = placementId;
    }
}
