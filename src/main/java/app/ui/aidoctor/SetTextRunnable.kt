/*
 * Wraps a deferred write of the given text into the panel's inputText.
 */
package app.ui.aidoctor

import com.health.luna.ui.aidoctor.view.AiDoctorInputPanel

class SetTextRunnable (
    val panel: AiDoctorInputPanel,
    val text:String
): Runnable {
    override fun run() {
        panel.ui.inputText.setValue(text)
    }
}
