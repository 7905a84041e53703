// Stand-in for TradPlus's TPRewardAdapter: the base of custom reward adapters.
package com.tradplus.ads.base.adapter.reward;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPRewardAdapter extends TPBaseAdapter {
    public abstract void showAd();

    public abstract boolean isReady();
}
