package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A view that redraws from the value of a running animation (set by FadeAnimationListener). */
open class AnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var animationValue: Float? = null
}
