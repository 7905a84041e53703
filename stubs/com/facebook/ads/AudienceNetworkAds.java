// Stand-in for Meta Audience Network's AudienceNetworkAds: initialisation succeeds on the main looper.
package com.facebook.ads;

import android.content.Context;
import standin.AdScreens;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public static class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            AdScreens.watch(context);
            AdScreens.post(() -> {
                // Always reports success, whereas the SDK can report a failed initialisation.
                if (listener != null) listener.onInitialized(new InitResult(true, "Initialized"));
            });
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
