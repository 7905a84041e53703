// Stand-in for Maticoo's AbstractAdsManager (the base of its ad managers): a = the posted step that hands the manager its ad's view; the stand-in has no ad network, so it keeps the view.
package com.maticoo.sdk.core;

import android.view.View;

public abstract class AbstractAdsManager {
    private View adView;

    public static void a(AbstractAdsManager manager, View view) {
        manager.adView = view;
    }
}
