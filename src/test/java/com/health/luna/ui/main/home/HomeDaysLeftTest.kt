/*
 * Checks the home card of MainActivity over a saved period: the days-left count, the late-period
 * text, the countdown to ovulation, and the feature recommendations that FunRecommendDialog offers
 * while scrolling. homeCard empties the database, sets a 5-day period, a 28-day cycle, a 14-day
 * luteal phase and the period-tracking goal, saves the period and joins
 * CalendarRepository.refresh. Only then does it build MainActivity and return the view of its
 * first fragment. Expected texts are built from the app's string resources and
 * DateUtils.formatDateLocalized, so they follow the resources rather than fixed wording.
 */
package com.health.luna.ui.main.home

import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.FunRecommendEntity
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.dialog.FunRecommendDialog
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import util.DateUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeDaysLeftTest {
    /** The home card of the main screen over a 5-day period that began daysAgo days ago (cycle 28). */
    private fun homeCard(daysAgo: Long): View {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - daysAgo).toString() })
            CalendarRepository.refresh().join()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The cast fails if the first fragment is not a HomeSysarioFragment.
        return (activity.supportFragmentManager.fragments.first() as HomeSysarioFragment).requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Fills a format string the way the card fills it.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /**
     * The date that many days from today, formatted as the card formats dates.
     */
    private fun inDays(days: Long) = DateUtils.formatDateLocalized(LocalDate.now().plusDays(days).toString())

    @Test
    fun homeCardSaysDaysLeft() {
        // the next period is 28 days after the start, 8 days from today, and the card names its date
        val card = homeCard(20)
        // 28 - 20 = 8 days left, passed as text.
        assertEquals(string(R.string.App_menstruation_delay_day, "8"), card.text(R.id.tvDay))
        assertEquals(string(R.string.App_Sysario_Text12, inDays(8)), card.text(R.id.tvSysarioPredict))
    }

    @Test
    fun aLatePeriodSaysWhenItWasDue() {
        // due 3 days ago
        val card = homeCard(31)
        assertEquals(string(R.string.App_Sysario_Text3), card.text(R.id.tvSysarioTips))
        // Start -31 plus 28 days gives a due date of -3.
        assertEquals(string(R.string.App_Sysario_Text9, inDays(-3)), card.text(R.id.tvSysarioPredict))
    }

    @Test
    fun scrollingPastAScreenOffersTheFeatureRecommendations() {
        // Only evaluating Backend.url matters here; its value is discarded.
        Backend.url
        FunRecommendRepository.shownModules.clear() // what earlier tests' homes offered
        val home = homeCard(20)
        val main = home.context as MainActivity
        val scroll = home.findViewById<NestedScrollView>(R.id.viewScroll)!!
        // Jumps to the top, then to the content's full height, so the page passes a screen on
        // every call. It then waits for a FunRecommendDialog other than after, so a later call
        // does not return the one already shown.
        fun scrollDown(after: FunRecommendDialog? = null): FunRecommendDialog {
            scroll.scrollTo(0, 0)
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            return Screens.waitFor("recommendation") {
                main.supportFragmentManager.fragments.filterIsInstance<FunRecommendDialog>().lastOrNull { it !== after }
            }
        }
        // the server's first feature (module 1, the steps) comes once the page passes a screen, and opens the steps screen
        val first = scrollDown()
        assertEquals("Walk toward your daily goal", first.requireView().text(R.id.tvDesc))
        tap(first.requireView().findViewById<View>(R.id.tvGo)!!)
        // Go on the steps feature must start StepActivity.
        Screens.next(main, StepActivity::class.java)
        // the next scroll offers the server's next feature
        assertEquals("Drink enough through the day", scrollDown(first).requireView().text(R.id.tvDesc))
    }

    @Test
    fun goOnThePeriodRecommendationOpensThePeriodEditor() {
        val main = homeCard(20).context as MainActivity
        // A module-10 entry built here rather than received from the server.
        val period = FunRecommendEntity(module = 10, description = "Log your period")
        val dialog = FunRecommendDialog(FunRecommendRepository.ShowFunRecommendEvent(0, period, true, null))
        dialog.showIfNotAdded(main.supportFragmentManager)
        idle()
        // a phone's disk: looking up the period on record takes a moment
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            // Each disk-IO task waits 100 ms before running, so the lookup finishes only after the
            // tap has returned.
            override fun executeOnDiskIO(runnable: Runnable) = super.executeOnDiskIO { Thread.sleep(100); runnable.run() }
        })
        try {
            tap(dialog.requireView().findViewById<View>(R.id.tvGo)!!)
            // the period is on record, so the editor opens
            val started = Screens.waitFor("started screen") { shadowOf(main).nextStartedActivity }
            assertEquals(CalendarEditActivity::class.java.name, started.component!!.className)
        } finally {
            // Clearing the delegate restores the default executor for later tests.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }

    @Test
    fun earlyInACycleTheCardCountsTheDaysToOvulation() {
        // 6 days after the start: ovulation is 14 days before the next period, 8 days from today
        val card = homeCard(6)
        // The next period is at -6 + 28 = 22, and ovulation comes 14 days before it: 22 - 14 = 8.
        assertEquals(string(R.string.App_Sysario_Text6, "8"), card.text(R.id.tvSysarioPredict))
    }
}
