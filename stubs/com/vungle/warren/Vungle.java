// Stand-in for Vungle 6's Vungle: initialisation on the main looper, consent and the bid token.
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;
import java.util.UUID;
import standin.AdScreens;

public class Vungle {
    private static final String TOKEN = UUID.randomUUID().toString();
    private static Consent consent;
    private static String consentMessageVersion;
    private static boolean initialized;

    public enum Consent { OPTED_IN, OPTED_OUT }

    /**
     * Ignores appId and settings and reaches no server; whether init succeeds or fails depends
     * only on StandIn.initFails.
     */
    public static void init(String appId, Context context, x_2 callback, v1_2 settings) {
        AdScreens.watch(context);
        AdScreens.post(() -> {
            if (StandIn.initFails) {
                callback.a(new VungleException(VungleException.NO_SERVE, "Init failed"));
                return;
            }
            initialized = true;
            callback.onSuccess();
        });
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static String getConsentMessageVersion() {
        return consentMessageVersion;
    }

    public static String getAvailableBidTokens(Context context) {
        return initialized ? TOKEN : null;
    }
}
