/*
 * Acts as a TradPlus custom interstitial network that never supplies an ad. Each load logs the "a"
 * value from map2 and this instance's hashCode, then reports a TPError to the inherited load
 * listener.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import android.content.Context;
import com.tradplus.ads.base.common.TPError;

import com.jalvator.ads.admanager.log.AdLog;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

public class InterstitialWfAdapter extends TPInterstitialAdapter {

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map2) {
        // A null map2 skips only the log; the failure is still reported.
        if (map2 != null) {
            AdLog.d("virtual", "[TradplusVirtual] [插页] 虚拟瀑布层load a: " + map2.get("a") + ", hashCode: "+ hashCode());
        }
        // 虚拟瀑布层不提供广告，始终回调加载失败
        mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Third-party network failed to provide an ad."));
    }

    @Override
    public void showAd() {
    }

    /**
     * Because loading always fails, isReady always returns false and showAd does nothing.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "Wf";
    }
}
