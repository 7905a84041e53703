/*
 * WebView used for news pages. Its init applies fixed settings (JavaScript and DOM storage on,
 * file access off) and installs SafeWebViewClient. onScrollChanged reports each vertical scroll
 * delta to the registered WebScrollCallback. setProgressListener installs a WebChromeClient that
 * forwards load progress and title events and handles HTML5 fullscreen video. It does this by
 * adding the page's custom view to the activity's decor view, saving the system UI flags and
 * requested orientation, and restoring them on hide. destroy detaches the view and clears its
 * state before the platform destroy.
 */
package com.health.luna.ui.news

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.news.SafeWebViewClient
import news.WebProgressCallback
import news.WebScrollCallback

class NewsWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {

    companion object {
        /**
         * Applied to the decor view while a custom view is fullscreen: content is laid out behind
         * the system bars, and the navigation and status bars are hidden in immersive mode.
         */
        private const val DEFAULT_FLAGS =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    private var scrollCallback: WebScrollCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Sends only the vertical change: t 420 with oldt 380 gives 40. Nothing is sent until
        // setOnScrollChangedCallback has run.
        scrollCallback?.onScrolled(t - oldt)
    }

    /**
     * Tracks the one custom view allowed at a time; the two saved values hold the activity
     * settings that onHideCustomView puts back.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null
    private var savedSystemUiVisibility: Int? = null
    private var savedOrientation: Int? = null


    init {
        // 将输入焦点给webview
        isFocusable = true
        this.isFocusableInTouchMode = true
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        val settings = this.settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.defaultTextEncodingName = "UTF-8"//默认编码
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
        settings.databaseEnabled = true
        // Together with the next line, page scripts may open windows without a user gesture; they load in this view.
        settings.setSupportMultipleWindows(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false
        webViewClient = SafeWebViewClient()
    }

    override fun destroy() {
        try {
            // For a view with no parent this cast throws; the exception is caught so that cleanup
            // and super.destroy still run.
            val parent = parent as ViewGroup
            parent.removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            this.stopLoading()
            clearHistory()
            this.clearCache(true)
            onPause()
            removeAllViews()
            destroyDrawingCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }

    fun setOnScrollChangedCallback(scrollChangedCallback: WebScrollCallback) {
        this.scrollCallback = scrollChangedCallback
    }

    /**
     * Each call replaces the whole chrome client. The custom view fields belong to the web view,
     * not to this client, so they persist across replacement. A null listener still installs the
     * client and only drops progress and title events.
     */
    fun setProgressListener(listener: WebProgressCallback?) {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener?.onProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                listener?.isReady()
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // A poster is supplied only while a custom view is showing; otherwise null is
                // returned.
                return if (customView == null) {
                    null
                } else BitmapFactory.decodeResource(
                    context.applicationContext.resources,
                    // video poster drawable
                    2130837573
                )
            }

            // 横竖屏切换重写此方法
            override fun onHideCustomView() {
                val context: Context = context
                // Outside an Activity there is no window to restore, so only the callback notice
                // and the field reset below run.
                if (context is Activity) {
                    val window = context.window
                    val decorView = window.decorView
                    if (decorView is FrameLayout) {
                        if (customView != null) {
                            decorView.removeView(customView)
                        }
                        customView = null
                    }
                    // Restores the values captured in onShowCustomView; they are not cleared here
                    // and are overwritten by the next show.
                    if (savedSystemUiVisibility != null) {
                        decorView.systemUiVisibility = savedSystemUiVisibility!!
                    }

                    if (savedOrientation != null) {
                        val orientation: Int = savedOrientation!!.toInt()
                        val c: Context = context
                        val activity = c as Activity
                        activity.setRequestedOrientation(orientation)
                    }
                    val c: Context = context
                    val activity = c as Activity
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                // Tells the page that its fullscreen view has been dismissed.
                if (customViewCallback != null) {
                    customViewCallback!!.onCustomViewHidden()
                }
                customView = null
            }

            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
                // a custom view is already shown: hide it instead of showing the new one
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    onHideCustomView()
                    return
                }
                customView = view
                val context: Context = context
                // When the context is not an Activity, the view is recorded but never added, and
                // the callback is not stored.
                if (context is Activity) {
                    val activity: Activity = context as Activity
                    savedSystemUiVisibility =
                        activity.getWindow().getDecorView().getSystemUiVisibility()
                    savedOrientation = activity.getRequestedOrientation()
                    customViewCallback = callback
                    val window = activity.window
                    val decorView = window.decorView
                    if (decorView is FrameLayout) {
                        // -1, -1 are MATCH_PARENT for both dimensions, so the custom view covers
                        // the whole window.
                        decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))
                    }
                    decorView.setSystemUiVisibility(DEFAULT_FLAGS)
                    // Forces landscape; the orientation saved above is restored in
                    // onHideCustomView.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
        }
    }
}
