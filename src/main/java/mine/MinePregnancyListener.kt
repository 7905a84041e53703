package mine

import android.content.Intent
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.pregnancy.ui.PregnancySettingActivity
import com.health.luna.ui.main.me.MeFragment
import com.health.luna.ui.main.me.adapter.MineAdapter

/** The pregnancy row of the Me tab (shown in pregnancy mode) opens the pregnancy settings. */
class MinePregnancyListener(private val fragment: MeFragment) : MineAdapter.OnItemClickListener {
    override fun onItemClick(name: Int) {
        if (name == R.string.App_pregnancy_text26) {
            fragment.startActivity(Intent(fragment.requireAppActivity(), PregnancySettingActivity::class.java))
        }
    }
}
