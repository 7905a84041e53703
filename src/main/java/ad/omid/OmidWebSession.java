/*
 * Builds an ad-session state publisher tied to a WebView. It turns on JavaScript in that view if
 * it is off, then stores the view in a WeakReference in the inherited field b.
 */
package ad.omid;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public final class OmidWebSession extends AdSessionStatePublisher {
    @SuppressLint("SetJavaScriptEnabled")
    public OmidWebSession(String str, WebView webView) {
        super(str);
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.b = new WeakReference<>(webView);
    }
}
