/*
 * Sizes views around the system status and navigation bars by turning bar heights into padding or
 * margins. Each apply method acts at once when the view is attached, because root insets exist
 * only then, and otherwise registers a one-shot attach listener that repeats the same work later.
 * Bar heights come from root window insets, are cached in statusBarHeight and navBarHeight once
 * positive, and fall back to the framework dimen resources when no Activity or insets are
 * available.
 */
package util

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.pager.DensityUtils
//导航栏和状态栏高度均已全局缓存， 第一次判断后赋值

object WindowInsetsHelper {

    /**
     * Cached heights in pixels; 0 means not yet known, and any positive value is returned from
     * then on without re-reading insets.
     */
    var statusBarHeight = 0
    var navBarHeight = 0
    var enabled: Boolean = true

    /**
     * 设置导航栏高度，给ViewGroup设置padding
     */
    fun applyNavBarPadding(viewGroup: ViewGroup) {
        // Without an Activity in the context chain nothing is done, since visibility is read from
        // its window.
        var findActivity: Activity? = findActivity(viewGroup.context)
        findActivity?.also { activity ->
            if (viewGroup.isAttachedToWindow) {
                // Padding is set only while the navigation bar is visible; otherwise the existing
                // bottom padding stays.
                if (isInsetVisible(WindowInsetsCompat.Type.navigationBars(), activity)) {
                    var navBarHeight = getNavBarHeight(viewGroup.context)
                    var bottomPadding = navBarHeight + DensityUtils.dpToPx(0)
                    viewGroup.setPadding(
                        viewGroup.paddingLeft,
                        viewGroup.paddingTop,
                        viewGroup.paddingRight,
                        bottomPadding
                    )
                }
            } else {
                // The deferred path passes force false and heightDp -1, so the listener pads only
                // and never resizes the view.
                viewGroup.addOnAttachStateChangeListener(
                    NavBarPaddingListener(viewGroup, activity, false, viewGroup, 0, -1)
                )
            }

        }
    }

    fun applyNavBarMargin(view: ViewGroup) {
        var findActivity: Activity? = findActivity(view.context)
        findActivity?.also { activity ->
            if (view.isAttachedToWindow) {
                if (isInsetVisible(WindowInsetsCompat.Type.navigationBars(), activity)) {
                    // Views without MarginLayoutParams are skipped; the deferred listener performs
                    // the same check.
                    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                        val navBarHeight = getNavBarHeight(view.context)
                        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                        lp.bottomMargin = navBarHeight + DensityUtils.dpToPx(0)
                        view.layoutParams = lp
                    }
                }
            } else {
                view.addOnAttachStateChangeListener(
                    NavBarMarginListener(
                        view,
                        activity,
                        false,
                        view,
                        0
                    )
                )
            }
        }
    }

    /**
     * 设置状态栏高度，给ViewGroup设置padding
     */
    fun applyStatusBarPadding(paddingDp: Int, viewGroup: ViewGroup) {
        // Unlike the navigation bar methods, no visibility check is made: the status bar height is
        // always added.
        if (viewGroup.isAttachedToWindow) {
            val statusBarHeight = getStatusBarHeight(viewGroup.context)
            val paddingTop = statusBarHeight + DensityUtils.dpToPx(paddingDp)
            viewGroup.setPadding(
                viewGroup.paddingLeft,
                paddingTop,
                viewGroup.paddingRight,
                viewGroup.paddingBottom
            )
        } else {
            viewGroup.addOnAttachStateChangeListener(
                StatusBarPaddingListener(viewGroup, paddingDp, viewGroup)
            )
        }
    }

    /**
     * 设置状态栏高度，给ViewGroup设置margin
     */
    fun applyStatusBarMargin(marginDp: Int, view: View) {
        // Views whose layout params lack margins are ignored on both the immediate and deferred
        // paths.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (view.isAttachedToWindow) {
                val statusBarHeight = getStatusBarHeight(view.context)
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = statusBarHeight + DensityUtils.dpToPx(marginDp)
                view.layoutParams = layoutParams
            } else {
                view.addOnAttachStateChangeListener(
                    StatusBarMarginListener(
                        view,
                        marginDp,
                        view
                    )
                )
            }
        }
    }

    /**
     * 状态栏高度，使用RelativeLayout设置Margin
     */
    fun offsetForStatusBar(layout: RelativeLayout) {
        // Uses a zero extra margin, so the top margin equals the status bar height alone.
        applyStatusBarMargin(0, layout)
    }

    fun findActivity(context: Context?): Activity? {
        var ctx = context
        // Unwraps ContextWrapper layers through baseContext until an Activity is found, so a
        // ContextThemeWrapper around an Activity yields that Activity; reaching a non-wrapper
        // returns null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * 获取底部虚拟导航栏高度
     */
    fun getNavBarHeight(context: Context): Int {
        val windowManager = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val realSize = Point()
        val size = Point()
        defaultDisplay.getSize(size)
        defaultDisplay.getRealSize(realSize)
        // Equal real and usable display sizes mean no space is taken by a navigation bar, so 0 is
        // returned before the cache is consulted.
        if (realSize.y == size.y && realSize.x == size.x) {
            return 0
        }
        if (navBarHeight > 0) return navBarHeight
        // Resource fallbacks are returned without being cached.
        val activity = findActivity(context) ?: return getNavBarHeightFromResources(context)
        try {
            if (navBarHeight == 0) {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?: return getNavBarHeightFromResources(context)
                // Ignores visibility so a temporarily hidden bar still reports its height; a
                // bottom of 0 leaves the cache unset and is recomputed next call.
                val insets = rootWindowInsets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )
                navBarHeight = insets.bottom
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After an exception this is the cached value, which may still be 0.
        return navBarHeight
    }

    /**
     * 在没法获取window的时候来获取底部Nav高度
     */
    @SuppressLint("DiscouragedApi")
    fun getNavBarHeightFromResources(context: Context): Int {
        var height = 0
        try {
            // An unknown name gives identifier 0, which makes getDimensionPixelSize throw; the
            // exception is caught and 0 returned.
            val idIndex = context.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            height = context.resources.getDimensionPixelSize(idIndex)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return height
    }

    fun getStatusBarHeight(context: Context): Int {
        if (statusBarHeight > 0) return statusBarHeight
        // On API 30 and above, when the context itself is an Activity with root insets, the
        // currently visible status bar inset is cached and returned directly, even if 0; null
        // insets fall through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (context is Activity) {
                val rootWindowInsets = context.window.decorView.rootWindowInsets
                rootWindowInsets?.let {
                    val statusBars = rootWindowInsets.getInsets(WindowInsets.Type.statusBars())
                    statusBarHeight = statusBars.top
                    return statusBarHeight
                }
            }
        }
        // Other contexts use the same inset-then-resource fallback as getNavBarHeight, measuring
        // the status bar's top inset.
        val activity = findActivity(context) ?: return getStatusBarHeightFromResources(context)
        try {
            if (statusBarHeight == 0) {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?: return getStatusBarHeightFromResources(context)
                val insets = rootWindowInsets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.statusBars()
                )
                statusBarHeight = insets.top
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return statusBarHeight
    }

    @SuppressLint("DiscouragedApi")
    fun getStatusBarHeightFromResources(context: Context): Int {
        var height = 0
        try {
            val identifier = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            height = context.resources.getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return height
    }

    fun setFullScreen(activity: Activity) {
        var decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        // ORs the new flags into the existing ones, so flags set earlier are kept.
        flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = flags
        activity.window.statusBarColor = Color.TRANSPARENT
        // Only the framework action bar is hidden; if activity.actionBar is null nothing happens.
        val actionBar: ActionBar? = activity.actionBar
        actionBar?.hide()
    }

    fun isInsetVisible(type: Int, activity: Activity): Boolean {
        // Returns false when the decor view has no root insets, for example before it is attached.
        val rootWindowInsets = ViewCompat.getRootWindowInsets(
            activity.window.decorView
        ) ?: return false
        return rootWindowInsets.isVisible(type)
    }
}
