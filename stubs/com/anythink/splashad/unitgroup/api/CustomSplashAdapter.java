// Stand-in for TopOn's CustomSplashAdapter, the base of the app's custom splashad adapter.
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    public abstract void show(android.app.Activity activity, android.view.ViewGroup container);
}
