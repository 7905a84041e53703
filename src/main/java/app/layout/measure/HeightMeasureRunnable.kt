/*
 * Stores half of the layout's current height in heightRef when run. Height reads 0 before the
 * layout pass, so running it earlier stores 0.
 */
package app.layout.measure

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref.FloatRef

/**
 * 把布局高度的一半写入 [heightRef]。
 */
class HeightMeasureRunnable(
    layout: ConstraintLayout,
    private val heightRef: FloatRef
) : Runnable {
    private val view: View = layout
    override fun run() {
        heightRef.element = view.height.toFloat() / 2
    }
}
