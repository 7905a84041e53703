// Stand-in for TradPlus's TPInterstitialAdapter: the base of custom interstitial adapters.
package com.tradplus.ads.base.adapter.interstitial;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPInterstitialAdapter extends TPBaseAdapter {
    public abstract void showAd();

    public abstract boolean isReady();
}
