/*
 * Touch listener whose target is chosen by type. Type 0 drives a video fragment: on ACTION_DOWN it
 * syncs the seek bar to the playback progress, starts a 300 ms fade-in through
 * FadeAnimationListener and hides the current page's controls. Any other type forwards the event
 * to a temperature report's line chart. Both paths return false.
 */
package app.video.listener

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.health.luna.business.video.ui.VideoFragment
import com.health.luna.databinding.ActivityTemperatureReportBinding

// ViewTouchDispatcher.kt - 视图触摸事件分发器
class ViewTouchDispatcher(
    private val targetObject: Any,
    private val type: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (type) {
            // Video fragment: show the seek bar when a touch starts
            0 -> {
                val fragment = targetObject as VideoFragment
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val binding = fragment.binding
                    val bar = binding?.videoSeek
                    if (bar != null) {
                        // The seek bar takes videoProgress's value, or 0 when that view is
                        // missing. For example, a progress of 40 sets the bar to 40.
                        bar.progress = binding?.videoProgress?.progress ?: 0
                    }
                    // 0f to 1f is the t that FadeAnimationListener type 0 writes as alpha to the
                    // seek controls.
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 300L
                    animator.addUpdateListener(FadeAnimationListener(fragment, 0))
                    animator.start()
                    val currentFragment = fragment.getCurrentPageFragment()
                    currentFragment?.setControlsVisible(false)
                }
                // Returning false leaves the touch unconsumed, so other handlers still receive
                // this and later events.
                return false
            }
            // Temperature report: forward the touch to the bound view
            else -> {
                val binding = targetObject as ActivityTemperatureReportBinding
                try {
                    // Exceptions thrown by the chart while handling the touch are caught and
                    // ignored.
                    binding.temperatureLineChart.onTouchEvent(event)
                } catch (e: Exception) {
                }
                return false
            }
        }
    }
}
