// Stand-in for TopOn's CustomInterstitialAdapter, the base of the app's custom interstitial adapter.
package com.anythink.interstitial.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public abstract void show(android.app.Activity activity);
}
