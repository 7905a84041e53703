// Stand-in for TradPlus's TPNativeAdapter: the base of custom native adapters.
package com.tradplus.ads.base.adapter.nativead;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPNativeAdapter extends TPBaseAdapter {
    public abstract void clean();
}
