// Stand-in for Pangle's PAGSdk: initialisation succeeds on the main looper; the bidding token is one per process.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import java.util.UUID;
import standin.AdScreens;

public class PAGSdk {
    private static final String TOKEN = UUID.randomUUID().toString();
    private static boolean initialized;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        AdScreens.watch(context);
        AdScreens.post(() -> {
            initialized = true;
            if (callback != null) callback.success();
        });
    }

    public static String getBiddingToken() {
        return initialized ? TOKEN : null;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
