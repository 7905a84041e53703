// Stand-in for TradPlus's TPSplashAdapter: the base of custom splash adapters.
package com.tradplus.ads.base.adapter.splash;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPSplashAdapter extends TPBaseAdapter {
    public abstract void showAd();

    public abstract boolean isReady();

    public abstract void clean();
}
