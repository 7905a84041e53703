// Common part of the Bigo ad stand-ins (package-private; no SDK class): the bid, the listener, impression and close.
package sg.bigo.ads.api;

import android.app.Activity;
import standin.AdScreens;

abstract class BaseAd implements Ad {
    private final Bid bid = new Bid(StandIn.price);
    AdInteractionListener listener;
    boolean destroyed;

    @Override
    public Bid getBid() {
        return bid;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    void impression() {
        if (listener != null) listener.onAdImpression();
    }

    /** The full-screen ad: a dialog over the resumed activity. */
    void showScreen(Runnable afterShown) {
        Activity top = AdScreens.top();
        if (destroyed || !AdScreens.show(top, () -> {
            if (listener != null) listener.onAdClosed();
        })) {
            if (listener != null) listener.onAdError(new AdError(2001, "Ad cannot be shown"));
            return;
        }
        if (listener != null) listener.onAdOpened();
        impression();
        if (afterShown != null) afterShown.run();
    }
}
