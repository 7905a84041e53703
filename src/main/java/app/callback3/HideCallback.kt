package app.callback3

import android.view.View
import com.health.luna.business.sleep.SleepReportActivity

/** What the day report's date picker tells its screen: closed, or a day picked (the picker closes either way). */
class HideCallback(
    private val activity: SleepReportActivity,
    private val dismiss: () -> Unit,
    private val confirm: (Long) -> Unit
) {
    fun onDismiss() {
        activity.viewBinding.flCalendar.visibility = View.GONE
        dismiss()
    }

    fun onConfirm(time: Long) {
        onDismiss()
        confirm(time)
    }
}
