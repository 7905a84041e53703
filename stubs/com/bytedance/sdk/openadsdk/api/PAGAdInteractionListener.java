// Stand-in for Pangle's PAGAdInteractionListener, the base of the interaction listeners.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
