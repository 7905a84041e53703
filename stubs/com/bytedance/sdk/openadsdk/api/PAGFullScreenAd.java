// Common part of the Pangle full-screen stand-ins (no SDK class): a plain "Ad" dialog over the activity.
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import standin.AdScreens;

public abstract class PAGFullScreenAd extends PAGClientBidding {
    protected PAGAdInteractionListener listener;
    private boolean shown;

    protected boolean showScreen(Activity activity) {
        if (shown || !AdScreens.show(activity, () -> {
            if (listener != null) listener.onAdDismissed();
        })) return false;
        shown = true;
        if (listener != null) listener.onAdShowed();
        return true;
    }
}
