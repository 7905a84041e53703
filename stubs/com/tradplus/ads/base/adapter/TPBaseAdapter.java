// Stand-in for TradPlus's TPBaseAdapter: the base of the custom network adapters the app registers.
package com.tradplus.ads.base.adapter;

import android.content.Context;
import java.util.Map;

public abstract class TPBaseAdapter {
    protected TPLoadAdapterListener mLoadAdapterListener;

    public abstract void loadCustomAd(Context context, Map<String, Object> userParams, Map<String, String> serverExtras);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();
}
