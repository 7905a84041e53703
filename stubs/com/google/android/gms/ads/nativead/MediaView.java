// Stand-in for Google Mobile Ads' MediaView: a plain "Ad" label.
package com.google.android.gms.ads.nativead;

import standin.AdScreens;
import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.StandIn;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        addView(AdScreens.label(context));
    }
}
