/*
 * Runnable that calls AiDoctorChatActivity.scrollToBottom on the held activity, with true.
 */
package app.ui.observers

import com.health.luna.ui.aidoctor.AiDoctorChatActivity

class AiDoctorChatRunnable(val activity: AiDoctorChatActivity) : Runnable {
    override fun run() {
        AiDoctorChatActivity.scrollToBottom(activity, true)
    }
}
