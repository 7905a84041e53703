package com.health.luna.ui.main.home

import android.os.Looper
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import util.DateUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeDaysLeftTest {
    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(30)
        }
    }

    @Test
    fun homeCardSaysDaysLeft() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 20).toString() })
            CalendarRepository.refresh().join()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the next period is 28 days after the start, 8 days from today, and the card names its date
        val card = (activity.supportFragmentManager.fragments.first() as HomeSysarioFragment).requireView()
        assertEquals(activity.getString(R.string.App_menstruation_delay_day, "8"), card.findViewById<TextView>(R.id.tvDay)!!.text.toString())
        assertEquals(
            activity.getString(R.string.App_Sysario_Text12, DateUtils.formatDateLocalized(LocalDate.now().plusDays(8).toString())),
            card.findViewById<TextView>(R.id.tvSysarioPredict)!!.text.toString()
        )
    }
}
