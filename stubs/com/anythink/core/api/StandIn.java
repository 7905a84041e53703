// Stand-in switches for the TopOn (AnyThink) stand-ins (not an SDK class): no-fill, the price, and the loaded state.
package com.anythink.core.api;

import standin.AdScreens;

public final class StandIn {
    public static boolean noFill;
    /** The eCPM of every stand-in ad, in USD. */
    public static double price = 1.0;

    private StandIn() {}

    /** The loaded state of one stand-in ad and the source-status callbacks of its one ad source. */
    public static final class Loader {
        private final String placementId;
        private ATAdSourceStatusListener sourceListener;
        private ATAdInfo info;

        public Loader(String placementId) {
            this.placementId = placementId;
        }

        public void setSourceListener(ATAdSourceStatusListener listener) {
            sourceListener = listener;
        }

        /** Posts the load: onFill runs after the source reports filled, onNoFill with the error otherwise. */
        public void load(Runnable onFill, java.util.function.Consumer<AdError> onNoFill) {
            AdScreens.post(() -> {
                ATAdInfo attempt = new ATAdInfo(placementId, price);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(attempt);
                if (noFill) {
                    AdError error = new AdError("4001", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(attempt, error);
                    onNoFill.accept(error);
                    return;
                }
                info = attempt;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                onFill.run();
            });
        }

        public ATAdStatusInfo status() {
            return new ATAdStatusInfo(info != null, info);
        }

        public ATAdInfo info() {
            return info;
        }

        /** Takes the loaded ad for showing; null when none is loaded. */
        public ATAdInfo take() {
            ATAdInfo shown = info;
            info = null;
            return shown;
        }
    }
}
