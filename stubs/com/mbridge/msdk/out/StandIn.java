// Stand-in switches for the Mintegral stand-ins (not an SDK class): no-fill, the bid price, and a full-screen ad's state.
package com.mbridge.msdk.out;

import java.util.function.Consumer;
import standin.AdScreens;

public final class StandIn {
    public static boolean noFill;
    /** The price of every stand-in bid, in USD per thousand impressions. */
    public static double price = 1.0;

    private StandIn() {}

    /** One full-screen stand-in ad: loads on the main looper, shows as a dialog over the resumed activity. */
    public static final class FullScreen {
        public final MBridgeIds ids;
        private boolean ready;

        public FullScreen(String placementId, String unitId) {
            ids = new MBridgeIds(placementId, unitId);
        }

        public void load(Runnable onFill, Consumer<String> onNoFill) {
            AdScreens.post(() -> {
                ready = !noFill;
                if (ready) onFill.run();
                else onNoFill.accept("no fill");
            });
        }

        public boolean isReady() {
            return ready;
        }

        /** False when nothing is loaded or there is no activity to show on. */
        public boolean show(Runnable onClosed) {
            if (!ready || !AdScreens.show(null, onClosed)) return false;
            ready = false;
            return true;
        }
    }
}
