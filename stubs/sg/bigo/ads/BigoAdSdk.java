// Stand-in for Bigo Ads' BigoAdSdk: initialisation succeeds on the main looper.
package sg.bigo.ads;

import android.content.Context;
import sg.bigo.ads.api.AdConfig;
import standin.AdScreens;

public class BigoAdSdk {
    private static AdConfig config;

    public static void initialize(Context context, AdConfig adConfig, InitListener listener) {
        config = adConfig;
        AdScreens.watch(context);
        AdScreens.post(() -> {
            if (listener != null) listener.onInitialized();
        });
    }

    public interface InitListener {
        void onInitialized();
    }
}
