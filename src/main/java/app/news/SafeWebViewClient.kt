/*
 * Overrides two WebViewClient callbacks only to call the defaults, so SSL errors and URL loading
 * behave as in a plain WebViewClient.
 */
package app.news

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SafeWebViewClient : WebViewClient() {

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        // The default handling cancels the load when an SSL error occurs.
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The default returns false, which lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
