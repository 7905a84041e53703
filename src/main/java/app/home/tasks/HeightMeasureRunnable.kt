/*
 * When run, copies heightView's current height into the shared IntRef, so a caller holding that
 * reference can read it.
 */
package app.home.tasks

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

class HeightMeasureRunnable(
    val layout: ConstraintLayout,
    val height: Ref.IntRef,
    val heightView: ConstraintLayout
) : Runnable {
    override fun run() {
        height.element = heightView.height
    }
}
