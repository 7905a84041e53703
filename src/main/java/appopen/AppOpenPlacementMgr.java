package appopen;

import holder.AppOpenAdHolder;

/** One app-open placement's state: its id and the ad its last show picked. */
public final class AppOpenPlacementMgr {
    public final String placementId;
    public AppOpenAdHolder adHolder;

    public AppOpenPlacementMgr(String placementId) {
        this.placementId = placementId;
    }
}
