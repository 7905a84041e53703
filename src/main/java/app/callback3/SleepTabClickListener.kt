package app.callback3

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.HomeSleepFragment
import com.health.luna.databinding.FragmentMainSleepNewBinding
import com.health.luna.track.EventReport

/**
 * The private constructor pairs kind with matching target and owner types. The public constructor
 * fixes kind, so the casts in onClick hold (the tree makes the sleep tab's kind 0 only).
 */
class SleepTabClickListener private constructor(
    val kind: Int,
    val target: Any,
    val position: Int,
    val owner: Any
) : View.OnClickListener {

    constructor(binding: FragmentMainSleepNewBinding, position: Int, fragment: HomeSleepFragment) :
            this(0, binding, position, fragment)


    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as FragmentMainSleepNewBinding
                val fragment = owner as HomeSleepFragment
                binding.viewPager.setCurrentItem(position, true)
                // Only these two title resources report an event; other tabs just switch page.
                when (fragment.titles[position]) {
                    R.string.App_Sleep -> {
                        EventReport.reportEventSimple("Health_Info_SleepTab_Click")
                    }

                    R.string.App_Sleep_Content53 -> {
                        EventReport.reportEventSimple("Health_Info_FAQTab_Click")
                    }
                }
            }        }
    }
}
