// Stand-in for Meta Audience Network's AdOptionsView, the ad-choices mark.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import standin.AdScreens;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        addView(AdScreens.label(context));
    }
}
