// Stand-in for TopOn's CustomRewardVideoAdapter, the base of the app's custom rewardvideo adapter.
package com.anythink.rewardvideo.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public abstract void show(android.app.Activity activity);
}
