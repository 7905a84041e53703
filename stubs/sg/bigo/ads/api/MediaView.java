// Stand-in for Bigo Ads' MediaView.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        // Holds only an "Ad" label, while the SDK's MediaView shows the ad's image or video.
        addView(standin.AdScreens.label(context));
    }
}
