// Stand-in for Mintegral's per-app setting (g_2 in the shrunk build).
package com.mbridge.msdk.setting;

public class g_2 {
    final String appId;

    g_2(String appId) {
        this.appId = appId;
    }
}
