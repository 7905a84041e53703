/*
 * The tests check the home screen widgets against data saved through the app's repositories. Each
 * test starts with empty tables, saves a period or a due date, switches the goal, and then places
 * a widget through the shadow AppWidgetManager. The view the launcher would show is then hosted in
 * a bare Activity, so its texts, drawables and taps can be checked. The ring view test draws
 * AppWidgetRingView on a shadow Canvas and reads back the arcs and circles it recorded.
 */
package com.health.luna.business.appwidget.widget

import com.health.luna.Backend
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the property is enough to start the backend, and its value is dropped.
            Backend.url
        }
    }

    /**
     * Clearing every table keeps periods and due dates saved by one test from showing up in
     * another.
     */
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, and the offset counts from today: day(-2)
     * is two days ago.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).toString()

    /** Places the widget on the launcher's home screen; the view the launcher shows once the app has filled it. */
    private fun place(provider: Class<out AppSysarioBaseWidget>, layout: Int): View {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget has the provider fill the widget, and that work posts back to the main
        // looper.
        val id = manager.createWidget(provider, layout)
        // Forty rounds give about 4 s of looper time and 1 s of real time, so the provider's
        // background work can finish and its update can land before the view is read.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        // the launcher shows it in its window, a widget cell of 4x2
        return manager.getViewFor(id).also { widget ->
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (180 * app.resources.displayMetrics.density).toInt()))
            // This runs the layout pass, so the views have their sizes before they are checked.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The !! fails the test when the layout has no such view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun periodWidgetsShowTheCycleFromSavedPeriod() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // The cycle lengths are set before the dates are saved, so the refresh works out the
            // stages from them.
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            // Three dates ending today make today the third day, which matches the "3" in the
            // expected title.
            SysarioRepository.saveSysarioDates(listOf(day(-2), day(-1), day(0))) // on day 3 of the period
            CalendarRepository.refresh().join() // as the splash does at start
        }
        // The refresh's results post to the main looper; this delivers them before any widget is
        // placed.
        shadowOf(Looper.getMainLooper()).idle()
        val title = app.getString(R.string.App_Sysario_Period) + app.getString(R.string.App_menstruation_delay_day, "3")
        // The same saved period must appear on both widgets, each under its own goal.
        for ((goal, widget) in listOf(MyGoal.TRACKING_PERIOD to AppWidget1::class.java, MyGoal.PREPARE_PREGNANCY to AppWidget2::class.java)) {
            BusinessRepository.switchGoal(goal)
            // Each provider class is paired with its own layout.
            val view = place(widget, if (widget == AppWidget1::class.java) R.layout.layout_app_widget_1 else R.layout.layout_app_widget_2)
            assertEquals(View.GONE, view.findViewById<View>(R.id.rl_lock)!!.visibility)
            assertEquals(R.drawable.ic_widgets_01, shadowOf(view.findViewById<ImageView>(R.id.iv_mp_bg)!!.drawable).createdFromResId)
            assertEquals(title, view.text(R.id.tv_title))
            // a tap on the widget opens the splash
            tap(view.findViewById<View>(R.id.root)!!)
            // nextStartedActivity takes the intent off the queue, so the second widget's check
            // sees only its own start.
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun pregnancyWidgetShowsTheWeek() {
        val app = RuntimeEnvironment.getApplication()
        BusinessRepository.switchGoal(MyGoal.PREGNANCY)
        runBlocking { PregnancyRepository.saveDueDate(day(-70)) } // pregnant since 70 days: day 71 is week 11, day 1
        val view = place(AppWidget3::class.java, R.layout.layout_app_widget_3)
        assertEquals(View.GONE, view.findViewById<View>(R.id.rl_lock)!!.visibility)
        // The week and the day go into the title string as "11" and "1".
        assertEquals(app.getString(R.string.App_pregnancy_text30, "11", "1"), view.text(R.id.tv_title))
        assertEquals(app.getString(R.string.App_Widget_text12, "210"), view.text(R.id.tv_desc))
    }

    @Test
    fun ringViewDrawsItsStagesAndMarksTheStart() {
        // One segment is added: the colour red, a quarter of the ring, and the period stage.
        val ring = AppWidgetRingView(RuntimeEnvironment.getApplication(), null).apply {
            segments.add(Triple(Color.RED, 0.25f, SysarioRepository.SysarioSimpleStage.SYSARIO))
            startProgress = 0.25f // the dot at 3 o'clock
            layout(0, 0, 200, 200) // xhdpi: a 20 px ring, its centre line 90 px from the middle
        }
        val canvas = Canvas()
        ring.draw(canvas)
        val shadow = shadowOf(canvas)
        assertEquals(2, shadow.arcPaintHistoryCount) // the track, then the period stage
        assertEquals(2, shadow.circlePaintHistoryCount) // the dot and its outline
        // The first circle is the dot. A quarter turn puts it at the right of the centre: 100 + 90
        // = 190 on x, and y stays at the middle, 100.
        assertEquals(190f, shadow.getDrawnCircle(0).centerX, 0.01f)
        assertEquals(100f, shadow.getDrawnCircle(0).centerY, 0.01f)
    }
}
