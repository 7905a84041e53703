package appcontext;

import android.graphics.Color;

/** Defaults of the ad show calls. */
public final class AdSceneConstants {

    /** The container colour a banner is shown on when the caller names none: the container's own. */
    public static final int defaultBackground = Color.TRANSPARENT;

    private AdSceneConstants() {
    }
}
