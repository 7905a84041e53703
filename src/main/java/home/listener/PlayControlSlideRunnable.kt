/*
 * When the play control view is not visible, moves it to its target Y offset, unless it was opened
 * from Home_Bar.
 */
package home.listener

import android.view.View
import com.health.luna.model.OpenFrom
import com.health.luna.ui.main.home.view.HomePlayControlView

class PlayControlSlideRunnable(
    val playControlView: HomePlayControlView,
    val openFrom: OpenFrom
) : Runnable {
    override fun run() {
        playControlView.run {
            if (visibility != View.VISIBLE && openFrom != OpenFrom.Home_Bar) {
                translationY = getTargetTranslationY()
            }
        }
    }
}
