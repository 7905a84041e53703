/*
 * Stores half the view's height in the shared FloatRef, for example 600f for a height of 1200 px.
 * A view that has not been laid out yet gives 0f.
 */
package app.ui.observers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

class ViewHeightRunnable(
    view: ConstraintLayout,
    val screenHeight: Ref.FloatRef,
) : Runnable {
    val view: View = view
    override fun run() {
        screenHeight.element = view.height.toFloat() / 2
    }
}
