// Stand-in for OMID's AdSessionStatePublisher as bundled in Mintegral: the ad session id (a) and the ad's web view (i()).
package com.iab.omid.library.mmadbridge.publisher;

import android.webkit.WebView;
import java.lang.ref.WeakReference;

public abstract class AdSessionStatePublisher {
    public final String a;
    protected WeakReference<WebView> b;

    public AdSessionStatePublisher(String adSessionId) {
        a = adSessionId;
    }

    public WebView i() {
        return b == null ? null : b.get();
    }
}
