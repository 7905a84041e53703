package picker

import com.health.luna.business.pregnancy.ui.PregnancyDelActivity
import com.health.luna.databinding.ActivityPregnancyDelBinding

/** Posted when the times picker is opened: once it is laid out, it shows the screen's current times. */
class ShowPickerRunnable(
    private val binding: ActivityPregnancyDelBinding,
    private val activity: PregnancyDelActivity,
) : Runnable {
    override fun run() {
        binding.pickTimes.value = activity.times
    }
}
