/*
 * Triggers HomeScrollDelegate's native-action check. Type 0 runs it only when netScrollView is not
 * scrolling, and any other type runs it unconditionally.
 */
package app.home.tasks

import com.health.luna.ui.main.home.delegate.HomeScrollDelegate

class NativeActionRunnable(
    val homeScrollDelegate: HomeScrollDelegate, val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (!homeScrollDelegate.netScrollView.isScrolling) {
                    homeScrollDelegate.checkShowNativeAction()
                }
            }
            else -> homeScrollDelegate.checkShowNativeAction()
        }
    }
}
