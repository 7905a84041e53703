package app.callback3

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.HomeSleepFragment
import com.health.luna.databinding.FragmentMainSleepNewBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.unlock.InputNumberAdapter

/**
 * The private constructor pairs kind with matching target and owner types. The public constructors
 * fix kind, so the casts in onClick hold.
 */
class SleepTabClickListener private constructor(
    val kind: Int,
    val target: Any,
    val position: Int,
    val owner: Any
) : View.OnClickListener {

    constructor(binding: FragmentMainSleepNewBinding, position: Int, fragment: HomeSleepFragment) :
            this(0, binding, position, fragment)

    constructor(item: InputNumberAdapter.NumberItem, adapter: InputNumberAdapter, position: Int) :
            this(1, item, position, adapter)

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
            }
            else -> {
                val item = target as InputNumberAdapter.NumberItem
                val adapter = owner as InputNumberAdapter
                // items of type 2 do not react to clicks
                if (item.type != 2) {
                    adapter.listener?.onNumberClick(item)
                }
            }
        }
    }
}
