package paysdk;

import app.ads3.GooglePayManager;

/** The pay SDK's one instance and its pay client (null until a client is set up). */
public final class PaySdk {
    public static final PaySdk instance = new PaySdk();

    public GooglePayManager payClient;

    private PaySdk() {
    }
}
