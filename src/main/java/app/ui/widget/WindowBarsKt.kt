/*
 * Switches a window between immersive full screen and normal layout. On API 28+ it sets the cutout
 * mode, makes both system bars transparent and toggles edge-to-edge drawing. It then hides or
 * shows the bars through the insets controller, right away if the decor view is attached, or
 * otherwise from a one-shot listener once it attaches.
 */
package app.ui.widget

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

// visible 为 true 时隐藏状态栏（hideNavigationBars 为 true 时连同导航栏）并铺满全屏
fun android.view.Window.setSystemBarsVisible(visible: Boolean, hideNavigationBars: Boolean) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        if (visible) {
            // Short-edges mode lets full-screen content extend into the display cutout area.
            attributes.layoutInDisplayCutoutMode =
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            attributes.layoutInDisplayCutoutMode =
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }

    // Passes false when entering full screen, so content lays out under the system bars and is not
    // inset by them.
    WindowCompat.setDecorFitsSystemWindows(this, !visible)
    statusBarColor = android.graphics.Color.TRANSPARENT
    navigationBarColor = android.graphics.Color.TRANSPARENT

    val decor: View = decorView

    // 处理 Detached 状态的时序
    if (decor.isAttachedToWindow) {
        // ViewCompat returns no controller for a detached view, which is why the attachment is
        // checked first.
        val controller = ViewCompat.getWindowInsetsController(decorView)
        if (controller != null) {
            if (visible) {
                controller.hide(WindowInsetsCompat.Type.statusBars())
                if (hideNavigationBars) {
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                }
                // Hidden bars can be brought back for a while with a swipe, after which they hide
                // again.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // The navigation bar is shown again only when hideNavigationBars is also true on
                // this call.
                controller.show(WindowInsetsCompat.Type.statusBars())
                if (hideNavigationBars) {
                    controller.show(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    } else {
        // 如果 View 还没挂在 Window 上，监听它挂载后再执行
        decor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first means the bar change runs once, not again on every later
                // re-attach.
                decor.removeOnAttachStateChangeListener(this)
                val controller = ViewCompat.getWindowInsetsController(decorView)
                if (controller != null) {
                    if (visible) {
                        controller.hide(WindowInsetsCompat.Type.statusBars())
                        if (hideNavigationBars) {
                            controller.hide(WindowInsetsCompat.Type.navigationBars())
                        }
                        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    } else {
                        controller.show(WindowInsetsCompat.Type.statusBars())
                        if (hideNavigationBars) {
                            controller.show(WindowInsetsCompat.Type.navigationBars())
                        }
                    }
                }
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
