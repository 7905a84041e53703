// Stand-in for Mintegral's MBridgeSDK: configuration, consent and initialisation.
package com.mbridge.msdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import standin.AdScreens;

public class MBridgeSDK {
    private int consentStatus;
    private boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    /**
     * The body is empty, so the choice is dropped, unlike the SDK, which records it.
     */
    public void setUserPrivateInfoType(Context context, String key, int status) {
    }

    public void init(Map<String, String> configuration, Context context) {
        AdScreens.watch(context);
        initialized = true;
    }
}
