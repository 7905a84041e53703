// Stand-in for Google Mobile Ads' MediaView: a plain "Ad" label.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.StandIn;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        addView(StandIn.label(context));
    }
}
