// Stand-in for Mintegral's MBAdChoice, the ad-choices mark.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;
import standin.AdScreens;

public class MBAdChoice extends FrameLayout {
    public MBAdChoice(Context context) {
        super(context);
    }

    /**
     * Ignores the campaign and shows a plain label instead of its ad-choices icon.
     */
    public void setCampaign(Campaign campaign) {
        removeAllViews();
        addView(AdScreens.label(getContext()));
    }
}
