/*
 * Runnable that acts on target according to kind: kind 0 treats it as a BounceScrollView, logs a
 * debug line and reads its touchReleased value.
 */
package app.indicator

import android.util.Log
import android.view.ViewGroup

import com.health.luna.ui.widget.BounceScrollView
import com.health.luna.ui.widget.LightBtnView

class ViewTask(@JvmField val target: ViewGroup, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // A target of another type makes this cast throw ClassCastException.
                val targetView = target as BounceScrollView
                Log.d("", "[CustomNestedScrollView]->" + "SCROLLING 正在滚动中")
                targetView.touchReleased
            }
            else -> {
                target as LightBtnView
                throw NullPointerException()
            }
        }
    }
}
