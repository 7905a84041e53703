// Stand-in for TradPlus's GlobalTradPlus: the SDK's hold on the current context.
package com.tradplus.ads.base;

import android.content.Context;
import standin.AdScreens;

public class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Context context) {
        AdScreens.watch(context);
    }
}
