// Stand-in for Bigo Ads' NativeAd: plain texts; registering the views counts the impression.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class NativeAd extends BaseAd {
    public enum CreativeType { IMAGE, VIDEO }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Stand-in native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    public VideoController getVideoController() {
        return null;
    }

    /**
     * This only counts the impression, while the SDK also makes the given views open the ad when
     * clicked.
     */
    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, AdIconView iconView, AdOptionsView optionsView, List<View> clickableViews) {
        if (!destroyed) impression();
    }
}
