// Stand-in for TopOn's ATSDK: initialisation and debug settings.
package com.anythink.core.api;

import android.content.Context;
import standin.AdScreens;

public class ATSDK {
    private static String appId;
    private static boolean networkLogDebug;
    private static String localStrategyAssetPath;

    /**
     * The app key is ignored in this stub, while the SDK's init uses it together with the app id.
     */
    public static void init(Context context, String id, String appKey) {
        AdScreens.watch(context);
        appId = id;
    }

    public static boolean isCnSDK() {
        return false;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        AdScreens.post(() -> callback.deviceInfo("{\"android_id\":\"standin\"}"));
    }

    public static void setLocalStrategyAssetPath(Context context, String path) {
        localStrategyAssetPath = path;
    }
}
