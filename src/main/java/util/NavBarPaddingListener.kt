/*
 * Runs once when the watched view attaches: if the navigation bar is visible or force is set,
 * paddingTarget's bottom padding becomes the bar height plus paddingDp, keeping the other
 * paddings.
 */
package util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import ui.pager.DensityUtils
class NavBarPaddingListener(
    val view: View,
    val activity: Activity,
    val force: Boolean,
    val paddingTarget: ViewGroup,
    val paddingDp: Int,
    val heightDp: Int
) : View.OnAttachStateChangeListener {


    override fun onViewAttachedToWindow(v: View) {
        // Unregistered first so later re-attaches do not reapply the padding.
        view.removeOnAttachStateChangeListener(this)
        if (WindowInsetsHelper.isInsetVisible(WindowInsetsCompat.Type.navigationBars(), activity, ) || force) {
            var navBarHeight = WindowInsetsHelper.getNavBarHeight(paddingTarget.context)
            var bottomHeight = navBarHeight + DensityUtils.dpToPx(paddingDp)
            paddingTarget.setPadding(
                paddingTarget.paddingLeft,
                paddingTarget.paddingTop,
                paddingTarget.paddingRight,
                bottomHeight
            )
            // A positive heightDp also sets the attached view's height to that bottom padding plus
            // heightDp; the cast assumes MarginLayoutParams. WindowInsetsHelper passes -1, which
            // skips this.
            if (heightDp > 0){
                val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = bottomHeight  + DensityUtils.dpToPx(heightDp)
                v.layoutParams = layoutParams
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
