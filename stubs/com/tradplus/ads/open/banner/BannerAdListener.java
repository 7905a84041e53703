// Stand-in for TradPlus's BannerAdListener: callbacks a subclass overrides as it needs.
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class BannerAdListener {
    public void onAdLoaded(TPAdInfo tpAdInfo) {}

    public void onAdLoadFailed(TPAdError tpAdError) {}

    public void onAdImpression(TPAdInfo tpAdInfo) {}

    public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {}

    public void onAdClicked(TPAdInfo tpAdInfo) {}

    public void onAdClosed(TPAdInfo tpAdInfo) {}
}
