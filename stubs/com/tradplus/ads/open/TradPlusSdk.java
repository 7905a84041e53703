// Stand-in for TradPlus's TradPlusSdk: init succeeds on the main looper and tells the init listener.
package com.tradplus.ads.open;

import android.content.Context;
import standin.AdScreens;

public class TradPlusSdk {
    private static boolean init;
    private static TradPlusInitListener initListener;

    public static boolean getIsInit() {
        return init;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        AdScreens.watch(context);
        AdScreens.post(() -> {
            init = true;
            if (initListener != null) initListener.onInitSuccess();
        });
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
