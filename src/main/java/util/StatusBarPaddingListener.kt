/*
 * Applies a top padding of status bar height plus topPaddingDp to targetView when attachedView
 * first attaches, leaving the other paddings as they were.
 */
package util

import android.view.View
import ui.pager.DensityUtils
/**
 * 状态栏高度处理paddingTop监听器
 */
class StatusBarPaddingListener(
    val attachedView: View,
    val topPaddingDp: Int,
    val targetView: View
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removed before doing any work, so the padding is set on one attach only.
        attachedView.removeOnAttachStateChangeListener(this)
        val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(targetView.context)
        var topHeight = statusBarHeight + DensityUtils.dpToPx(topPaddingDp)
        targetView.setPadding(
            targetView.paddingLeft, topHeight,
            targetView.paddingRight, targetView.paddingBottom
        )
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
