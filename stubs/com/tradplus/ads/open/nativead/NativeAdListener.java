// Stand-in for TradPlus's NativeAdListener: callbacks a subclass overrides as it needs.
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public class NativeAdListener {
    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {}

    public void onAdLoadFailed(TPAdError tpAdError) {}

    public void onAdImpression(TPAdInfo tpAdInfo) {}

    public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {}

    public void onAdClicked(TPAdInfo tpAdInfo) {}

    public void onAdClosed(TPAdInfo tpAdInfo) {}
}
