/*
 * Asks the helper to re-check keyboard state on every global layout pass.
 */
package app.ui.aidoctor

import android.view.ViewTreeObserver
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper

class KeyboardLayoutListener(
    val helper: KeyboardStateHelper
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        helper.checkKeyboardState()
    }
}
