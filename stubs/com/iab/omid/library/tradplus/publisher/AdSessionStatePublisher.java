// Stand-in for OMID's AdSessionStatePublisher as bundled in TradPlus: the ad session id and the ad's web view (b).
package com.iab.omid.library.tradplus.publisher;

import android.webkit.WebView;
import java.lang.ref.WeakReference;

public abstract class AdSessionStatePublisher {
    protected final String a;
    protected WeakReference<WebView> b;

    public AdSessionStatePublisher(String adSessionId) {
        a = adSessionId;
    }

    public WebView i() {
        return b == null ? null : b.get();
    }
}
