/*
 * A Lottie animation view that hands each touch event to its own SwipeTouchHandler first, and uses
 * the normal Lottie view handling only when the handler returns null.
 */
package com.health.luna.ui.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.lottie.LottieAnimationView
import app.swipe.SwipeTouchHandler

class GestureLottieView : LottieAnimationView {
    private val gestureHandler = SwipeTouchHandler()

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    ) {
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        gestureHandler.currentView = this
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        val onTouch = gestureHandler.onTouch(motionEvent)
        // A non-null result from the handler is returned as is, so the default touch and click
        // handling is skipped for that event.
        return onTouch ?: super.onTouchEvent(motionEvent)
    }

    fun setSlopNextAction(slopNext: (Boolean?) -> Unit) {
        // The given callback is wrapped and stored on the handler, replacing any callback set
        // before.
        gestureHandler.slopNext = { slopNext(it) }
    }
}
