// Stand-in for TradPlus's MediaVideoAdListener.
package com.tradplus.ads.open.mediavideo;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface MediaVideoAdListener {
    void onAdLoaded(TPAdInfo tpAdInfo);

    void onAdFailed(TPAdError tpAdError);

    void onAdClicked(TPAdInfo tpAdInfo);

    void onAdTapped(TPAdInfo tpAdInfo);

    void onAdVideoStart(TPAdInfo tpAdInfo);

    void onAdVideoEnd(TPAdInfo tpAdInfo);

    void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError);

    void onAdSkiped(TPAdInfo tpAdInfo);

    void onAdProgress(TPAdInfo tpAdInfo, float progress, double duration);

    void onAdPause(TPAdInfo tpAdInfo);

    void onAdResume(TPAdInfo tpAdInfo);
}
