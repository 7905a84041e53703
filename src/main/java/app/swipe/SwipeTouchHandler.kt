/*
 * Turns a view's touch stream into left or right swipe callbacks. It also keeps the parent from
 * stealing a drag that is mostly horizontal. Callers must assign slopNext and currentView before
 * the first onTouch. DOWN stores the start point, MOVE decides interception, and UP decides
 * whether a swipe happened. A null event, UP and CANCEL each release the parent and clear the
 * view's pressed state.
 */
package app.swipe

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.health.luna.CustomApp
import ui.pager.DensityUtils

class SwipeTouchHandler {
    /**
     * Both thresholds are in pixels: touchSlop comes from the system, and swipeThreshold is 50 dp
     * converted.
     */
    private val touchSlop = ViewConfiguration.get(CustomApp.getContextWrapper()).scaledTouchSlop
    private val swipeThreshold = DensityUtils.dpToPx(50)

    /**
     * Called with true for a leftward swipe and false for a rightward one.
     */
    internal lateinit var slopNext: (right: Boolean) -> Unit
    internal lateinit var currentView: View

    private var downX = 0f
    private var downY = 0f

    /**
     * Returns true only on an UP that counted as a swipe, otherwise null. A null event is treated
     * as a reset.
     */
    fun onTouch(ev: MotionEvent?): Boolean? {
        if (ev == null) {
            currentView.parent.requestDisallowInterceptTouchEvent(false)
            currentView.apply {
                isPressed = false
                invalidate()
            }
            return null
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val upX = ev.x;
                val upY = ev.y;
                val dx = upX - downX
                val dy = upY - downY
                // With dx 20, dy 5 and a touch slop of 8, the parent is told not to intercept. A
                // mostly vertical move hands control back.
                if (Math.abs(dx) - Math.abs(dy) > 0 && Math.abs(dx) > touchSlop) {
                    currentView.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    currentView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                var result: Boolean? = null
                val upX = ev.x;
                val upY = ev.y;
                val deltaX = upX - downX;
                val deltaY = upY - downY;

                // 检测滑动方向
                if (Math.abs(deltaX) - Math.abs(deltaY) > 0 && Math.abs(deltaX) > swipeThreshold) {
                    if (deltaX > 0) {
                        // 向右滑动（从左到右）
                        slopNext.invoke(false)
                    } else {
                        slopNext.invoke(true)
                    }
                    currentView.apply {
                        isPressed = false
                        invalidate()
                    }
                    result = true
                }
                // The parent is released on every UP, swipe or not.
                currentView.parent.requestDisallowInterceptTouchEvent(false)
                currentView.apply {
                    isPressed = false
                    invalidate()
                }
                return result
            }

            MotionEvent.ACTION_CANCEL -> {
                currentView.parent.requestDisallowInterceptTouchEvent(false)
                currentView.apply {
                    isPressed = false
                    invalidate()
                }
            }

            else -> {}
        }
        return null
    }

}
