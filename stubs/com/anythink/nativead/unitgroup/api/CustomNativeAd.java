// Stand-in for TopOn's CustomNativeAd, the native ad a custom adapter hands back.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.BaseAd;
import java.util.Map;

public class CustomNativeAd extends BaseAd {
    private Map<String, Object> networkInfoMap;

    public void setNetworkInfoMap(Map<String, Object> map) {
        networkInfoMap = map;
    }
}
