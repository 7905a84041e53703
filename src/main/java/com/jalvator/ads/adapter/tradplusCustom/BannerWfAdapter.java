/*
 * Acts as a TradPlus custom banner network that never supplies an ad. Each load logs the "a" value
 * from map2 with this instance's hashCode, then reports failure through the inherited load
 * listener.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import android.content.Context;
import com.tradplus.ads.base.common.TPError;

import com.jalvator.ads.admanager.log.AdLog;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

public class BannerWfAdapter extends TPBannerAdapter {

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map2) {
        // A null map2 only skips this log line; the failure callback below still fires.
        if (map2 != null) {
            AdLog.d("virtual", "[TradplusVirtual] [横幅] 虚拟瀑布层load a: " + map2.get("a") + ", hashCode: "+ hashCode());
        }
        // 虚拟瀑布层不提供广告，始终回调加载失败
        mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Third-party network failed to provide an ad."));
    }

    @Override
    public void clean() {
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
