/*
 * Deferred form of WindowInsetsHelper.applyNavBarMargin: when the view attaches, it sets
 * marginTarget's bottom margin to the navigation bar height plus marginDp, if the bar is visible
 * or force is true.
 */
package util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import ui.pager.DensityUtils
class NavBarMarginListener(
    val attachedView: ViewGroup,
    val activity: Activity,
    val force: Boolean,
    val marginTarget: ViewGroup,
    val marginDp: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removes itself first so the margin is applied only on the first attach.
        attachedView.removeOnAttachStateChangeListener(this)
        if (WindowInsetsHelper.isInsetVisible(WindowInsetsCompat.Type.navigationBars(), activity) || force) {
            // Targets without MarginLayoutParams are left unchanged.
            if (marginTarget.layoutParams is ViewGroup.MarginLayoutParams) {
                val navBarHeight = WindowInsetsHelper.getNavBarHeight(marginTarget.context)
                val lp = marginTarget.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = navBarHeight + DensityUtils.dpToPx(marginDp)
                marginTarget.layoutParams = lp
            }
        }
    }

    override fun onViewDetachedFromWindow(p0: View) {}
}
