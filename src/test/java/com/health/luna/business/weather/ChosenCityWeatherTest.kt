/*
 * Robolectric tests of the weather feature. The first opens the weather details page and posts a
 * location-choice event with two cities on the app-scope bus. It then picks one city in the dialog
 * that appears and checks the new name and temperature, the stored city, the dialog's removal and
 * the page backgrounds. The other two place a WeatherLineChartView alone in a 720×400 layout. One
 * draws after a tapped index outlives a shorter list; the other checks that three hours that fit
 * cannot be dragged away.
 */
package com.health.luna.business.weather

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.weather.dialog.LocationChooseDialog
import app.event.LocationChooseEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.weather.model.City
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.business.weather.widget.WeatherLineChartView
import com.health.luna.network.news.entity.WeatherInfo
import com.health.luna.network.news.entity.WeatherMain
import com.health.luna.network.news.entity.WeatherType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class ChosenCityWeatherTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun chosenCityWeatherShows() {
        val activity = Robolectric.buildActivity(WeatherParticularsActivity::class.java).setup().get()
        val location = activity.findViewById<TextView>(R.id.tv_location)!!
        val temperature = activity.findViewById<TextView>(R.id.tv_cur_temperature)!!
        // With no condition, idleUntil just lets the page's initial loading run.
        ContentBackend.idleUntil()
        val first = temperature.text.toString() // the cached weather, if any

        // the locator found a new place and posts both cities (LocationEventForwarder.onChoose): the user picks one
        val here = City("United States", "US", 40.71, -74.0, "New York", "New York")
        val there = City("Norway", "NO", 59.91, 10.75, "Oslo", "Oslo", "Oslo", "Oslo", "Europe/Oslo")
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(LocationChooseEvent(here, there), LocationChooseEvent::class.java.name)
        // The dialog is looked up by its "location" tag once it exists, and the cast fails if it
        // is another type.
        ContentBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("location") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("location") as LocationChooseDialog
        // item_city_2 is tapped, and the checks below expect Oslo, the event's second city.
        tap(dialog.requireView().findViewById<android.view.View>(R.id.item_city_2)!!)
        // One poll requires both the name and the temperature to change, so a cached temperature
        // alone cannot pass.
        assertTrue(ContentBackend.idleUntil { location.text.toString() == "Oslo" && temperature.text.toString() != first })
        assertNotEquals("", temperature.text.toString())
        // The stored city's latitude must be Oslo's 59.91, within 0.001.
        assertEquals(59.91, runBlocking { CityOrient.getCity() }!!.lat, 0.001)
        assertEquals(false, dialog.isAdded)
        // the weather's picture on the header, its colour on the page behind it
        val page = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The header is found among the page root's direct children by its id; first() fails if it
        // is not there.
        val header = (0 until page.childCount).map(page::getChildAt).first { it.id == R.id.cl_weather_bg }
        assertTrue(header.background is GradientDrawable && page.background is ColorDrawable)
    }

    @Test
    fun hourlyChartDrawsAShorterListAfterAPointNearTheEndWasTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chart = WeatherLineChartView(activity, null)
        activity.setContentView(chart, ViewGroup.LayoutParams(720, 400))
        // hours(n) builds n readings 3600 seconds apart, with temperatures 60, 61, 62 and so on,
        // all clear sky.
        fun hours(n: Int) = (0 until n).map { WeatherInfo(it * 3600L, WeatherMain(60.0 + it), WeatherType(800, "Clear", "clear sky"), null) }
        chart.setWeatherPoints(hours(8))
        ContentBackend.idleUntil { chart.width > 0 }
        // 6.5 × 64 dp lies midway between 6 × 64 and 7 × 64 dp, the slot that selectedIndex must
        // then report as 6.
        val x = chart.xForValue(64 * activity.resources.displayMetrics.density * 6.5f) // the seventh hour's slot
        // A down and an up at the same point form a tap. y = 200 is mid-height of the 400 px view.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 200f, 0))
        assertEquals(6, chart.selectedIndex)
        // Index 6 is now past the last index, 2, of the new list, and the draw must not throw.
        chart.setWeatherPoints(hours(3)) // the list is refreshed with fewer hours
        chart.draw(Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun hourlyChartGivenHoursThatFitBeforeItsLayoutCannotBeDraggedAway() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chart = WeatherLineChartView(activity, null)
        activity.setContentView(chart, ViewGroup.LayoutParams(720, 400))
        chart.setWeatherPoints((0 until 3).map { WeatherInfo(it * 3600L, WeatherMain(60.0 + it), WeatherType(800, "Clear", "clear sky"), null) })
        ContentBackend.idleUntil { chart.width > 0 }
        // 32 dp is half of a 64 dp slot, the middle of the first slot. Its screen x is recorded
        // before the drag.
        val first = chart.xForValue(32 * activity.resources.displayMetrics.density) // the first hour's slot
        // A press at 400 px followed by moves to 370 and then 100 px drags 300 px to the left.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 370f, MotionEvent.ACTION_MOVE to 100f)) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 200f, 0))
        }
        // The first slot must stay within half a pixel of where it was, so three hours that fit do
        // not scroll.
        assertEquals(first, chart.xForValue(32 * activity.resources.displayMetrics.density), 0.5f)
    }
}
