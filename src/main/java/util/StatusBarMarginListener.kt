/*
 * Once the watched view attaches, sets marginView's top margin to the status bar height plus
 * topMarginDp, then stops listening.
 */
package util

import android.view.View
import android.view.ViewGroup
import ui.pager.DensityUtils
class StatusBarMarginListener(
    val attachedView: View,
    val topMarginDp: Int,
    val marginView: View
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(marginView.context)
        // The cast throws unless marginView has MarginLayoutParams; applyStatusBarMargin checks
        // this before registering.
        val layoutParams = marginView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + DensityUtils.dpToPx(topMarginDp)
        marginView.layoutParams = layoutParams
    }

    override fun onViewDetachedFromWindow(p0: View) {}
}
