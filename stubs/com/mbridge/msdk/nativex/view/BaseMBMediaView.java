// Stand-in for Mintegral's BaseMBMediaView: shows a plain "Ad" label for the campaign.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.RelativeLayout;
import com.mbridge.msdk.out.Campaign;
import standin.AdScreens;

public class BaseMBMediaView extends RelativeLayout {
    public BaseMBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        addView(AdScreens.label(getContext()));
    }
}
