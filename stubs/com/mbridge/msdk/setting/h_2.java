// Stand-in for Mintegral's setting manager (h_2 in the shrunk build): d(appId) gives the app's setting.
package com.mbridge.msdk.setting;

public class h_2 {
    public g_2 d(String appId) {
        return new g_2(appId);
    }
}
