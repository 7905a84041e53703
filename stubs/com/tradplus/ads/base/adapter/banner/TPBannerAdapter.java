// Stand-in for TradPlus's TPBannerAdapter: the base of custom banner adapters.
package com.tradplus.ads.base.adapter.banner;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPBannerAdapter extends TPBaseAdapter {
    public abstract void clean();
}
