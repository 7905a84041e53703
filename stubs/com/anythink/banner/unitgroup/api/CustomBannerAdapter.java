// Stand-in for TopOn's CustomBannerAdapter, the base of the app's custom banner adapter.
package com.anythink.banner.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public abstract android.view.View getBannerView();
}
