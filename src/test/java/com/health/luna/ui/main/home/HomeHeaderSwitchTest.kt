/*
 * Drives the main activity's home screen under Robolectric to check which top header shows as the
 * date moves across an ended pregnancy, and that a header works again after its loading animation.
 * Each test first seeds global state through one of two setup helpers. They wipe the database, fix
 * the period and cycle lengths, switch the goal and refresh the calendar on the IO dispatcher, all
 * before MainActivity opens, so the home fragment is built from that data. The tests then find the
 * header by R.id.viewTop, tap its date arrows or post a refresh, run the main looper, and assert
 * on visibility, the ad placeholder's top constraint, the loading text or the next started
 * activity.
 */
package com.health.luna.ui.main.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.event.DataRefreshEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyState
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarTaps.allViews
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.view.HomeTopPrePregnancyAssemblyView
import com.health.luna.ui.main.home.view.HomeTopPregnancyAssemblyView
import com.health.luna.ui.main.home.view.HomeTopSysarioAssemblyView
import com.health.luna.ui.main.me.Screens
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.health.luna.tap

/**
 * The qualifier pins one screen size and density for every test here, so header layout and which
 * views count as shown do not depend on the default device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeHeaderSwitchTest {
    /** The main screen's fragments, for [goal], a period [periodDaysAgo] and the pregnancy from it ended with a birth yesterday. */
    private fun mainAfterABirthYesterday(goal: MyGoal, periodDaysAgo: Long): List<Fragment> {
        // Read only for its side effect of starting the shared local backend before any repository
        // call, since the API client keeps the first base URL it sees.
        Backend.url
        // runBlocking holds the test thread until every database and repository step, including
        // the joined refresh, has finished on the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            // The repository's lengths are global and outlive a test, so they are set again here
            // rather than taken from whatever ran before.
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            BusinessRepository.switchGoal(goal)
            val start = LocalDate.now().minusDays(periodDaysAgo)
            // Five consecutive days from start: with periodDaysAgo 270 they run from today minus
            // 270 to today minus 266.
            SysarioRepository.saveSysarioDates((0L until 5L).map { start.plusDays(it).toString() })
            // the pregnancy from that period ended with a birth yesterday
            PregnancyRepository.saveDueDate(start.toString())
            // The pregnancy saved just above must now be readable; if it is not, the !! throws and
            // the setup fails here.
            val pregnancy = PregnancyRepository.localPregnancy()!!
            pregnancy.state = PregnancyState.BIRTH
            pregnancy.endDate = LocalDate.now().minusDays(1).toString()
            // The ended state and end date were set on the loaded object, so they are written back
            // through the DAO before the refresh reads them.
            SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyEntity(arrayOf(pregnancy))
            // join waits for the calendar refresh job so the screen opens on finished data.
            CalendarRepository.refresh().join()
        }
        // Screens.open sets up the activity and idles 300 ms; the fragment list is returned so
        // each test picks its home fragment by type.
        return Screens.open(MainActivity::class.java).supportFragmentManager.fragments
    }

    @Test
    fun theHomeHeaderSwitchesToTheEndedPregnancyAndBack() {
        // first() throws unless a HomeSysarioFragment is among the fragments for this goal, and
        // requireView throws if its view is not yet created.
        val home = mainAfterABirthYesterday(MyGoal.TRACKING_PERIOD, 270)
            .filterIsInstance<HomeSysarioFragment>().first().requireView()
        val periodHeader = home.findViewById<HomeTopSysarioAssemblyView>(R.id.viewTop)!!
        val ad = home.findViewById<View>(R.id.view_ad)!!
        // Looks up, in the ad's parent, the view whose id the ad's topToBottom constraint names,
        // i.e. the view the ad is laid out under; null if no such child exists.
        fun adHangsUnder() = (ad.parent as View).findViewById<View>((ad.layoutParams as ConstraintLayout.LayoutParams).topToBottom)

        // one day back, the last day of the pregnancy: its header shows, the ad placeholder under it
        tap(periodHeader.binding.ivPreDate)
        idle()
        // single() also asserts that exactly one pregnancy header exists in the home's view tree
        // after the switch.
        val pregnancyHeader = allViews(home).filterIsInstance<HomeTopPregnancyAssemblyView>().single()
        assertEquals(View.VISIBLE, pregnancyHeader.visibility)
        assertSame(pregnancyHeader, adHangsUnder())

        // one day on, today, after the pregnancy: the period header takes over again
        tap(pregnancyHeader.binding.ivNextDate)
        idle()
        // Requires INVISIBLE exactly, so a header hidden with GONE would fail this check.
        assertEquals(View.INVISIBLE, pregnancyHeader.visibility)
        assertSame(periodHeader, adHangsUnder())
    }

    @Test
    fun thePrePregnancyHeaderHidesOnTheEndedPregnancyAndShowsAfterIt() {
        // With 160 days the period start is today minus 160, which also becomes the saved due
        // date.
        val home = mainAfterABirthYesterday(MyGoal.PREPARE_PREGNANCY, 160)
            .filterIsInstance<HomePrePregnancyFragment>().first().requireView()
        val prePregnancyHeader = home.findViewById<HomeTopPrePregnancyAssemblyView>(R.id.viewTop)!!

        // one day back, the birth day: the pregnancy header alone
        tap(prePregnancyHeader.binding.ivPreDate)
        idle()
        val pregnancyHeader = allViews(home).filterIsInstance<HomeTopPregnancyAssemblyView>().single()
        assertEquals(View.VISIBLE, pregnancyHeader.visibility)
        // Accepts either INVISIBLE or GONE for the pre-pregnancy header, unlike the exact
        // INVISIBLE expected of the pregnancy header below.
        assertNotEquals(View.VISIBLE, prePregnancyHeader.visibility)

        // one day on, today: the pre-pregnancy header alone
        tap(pregnancyHeader.binding.ivNextDate)
        idle()
        assertEquals(View.VISIBLE, prePregnancyHeader.visibility)
        assertEquals(View.INVISIBLE, pregnancyHeader.visibility)
    }

    /** The main screen's fragments for [goal], with a 5-day period that began 20 days ago (cycle 28). */
    private fun mainWithAPeriod(goal: MyGoal): List<Fragment> {
        Backend.url
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            BusinessRepository.switchGoal(goal)
            // For it from 0 to 4, 20 - it gives 20, 19, 18, 17 and 16 days ago: a 5-day period
            // that ended 16 days ago.
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().minusDays(20 - it).toString() })
            CalendarRepository.refresh().join()
        }
        return Screens.open(MainActivity::class.java).supportFragmentManager.fragments
    }

    /** Home's data changed (as after a period edit from home): the header plays its loading animation. */
    private fun refreshHome() {
        // The event is keyed by its class name on the application-scope view model, so any
        // subscriber to DataRefreshEvent sees it.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(DataRefreshEvent(false), DataRefreshEvent::class.java.name)
    }

    @Test
    fun thePrePregnancyHeaderShowsItsLoadingThenTheCardAgain() {
        val home = mainWithAPeriod(MyGoal.PREPARE_PREGNANCY).filterIsInstance<HomePrePregnancyFragment>().first().requireView()
        val header = home.findViewById<HomeTopPrePregnancyAssemblyView>(R.id.viewTop)!!
        refreshHome()
        // Called after the refresh event so that the header returns to today while home's data is
        // marked changed.
        header.resetToToday()
        // waitFor polls up to 150 times, idling 100 ms each, until tvLoading exists and is shown;
        // otherwise it throws an AssertionError.
        Screens.waitFor("the loading text") { header.findViewById<View>(R.id.tvLoading)?.takeIf { it.isShown } }
        // Five seconds of looper time let the loading animation run out before the card is
        // checked.
        Screens.idle(5000)
        assertFalse(header.findViewById<View>(R.id.tvLoading)!!.isShown)
        assertTrue(header.binding.tvSysarioPredict.isShown)
    }

    /** After home's loading animation on a header ([showToday] shows it again), a tap on its [circle] opens a screen. */
    private fun tapsTheCircleAfterTheAnimation(home: View, circle: View, showToday: () -> Unit) {
        refreshHome()
        showToday()
        Screens.idle(10_000)
        val main = home.context as MainActivity
        // Drains the queue of started activities so the assertion below sees only what the tap on
        // the circle starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        tap(circle)
        // A non-null intent proves the circle took the tap once the animation was over.
        assertNotNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun thePrePregnancyHeaderTakesTapsAgainAfterItsLoadingAnimation() {
        val home = mainWithAPeriod(MyGoal.PREPARE_PREGNANCY).filterIsInstance<HomePrePregnancyFragment>().first().requireView()
        val header = home.findViewById<HomeTopPrePregnancyAssemblyView>(R.id.viewTop)!!
        tapsTheCircleAfterTheAnimation(home, header.binding.clSysarioInfo) { header.resetToToday() }
    }

    @Test
    fun thePeriodHeaderTakesTapsAgainAfterItsLoadingAnimation() {
        val home = mainWithAPeriod(MyGoal.TRACKING_PERIOD).filterIsInstance<HomeSysarioFragment>().first().requireView()
        val header = home.findViewById<HomeTopSysarioAssemblyView>(R.id.viewTop)!!
        tapsTheCircleAfterTheAnimation(home, header.binding.clSysarioInfo) { header.resetToToday() }
    }
}
