package com.health.luna.business.weather

import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.weather.dialog.LocationChooseDialog
import app.event.LocationChooseEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.weather.model.City
import com.health.luna.business.weather.location.CityOrient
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
        ContentBackend.idleUntil()
        val first = temperature.text.toString() // the cached weather, if any

        // the locator found a new place and posts both cities (LocationEventForwarder.onChoose): the user picks one
        val here = City("United States", "US", 40.71, -74.0, "New York", "New York")
        val there = City("Norway", "NO", 59.91, 10.75, "Oslo", "Oslo", "Oslo", "Oslo", "Europe/Oslo")
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(LocationChooseEvent(here, there), LocationChooseEvent::class.java.name)
        ContentBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("location") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("location") as LocationChooseDialog
        tap(dialog.requireView().findViewById<android.view.View>(R.id.item_city_2)!!)
        assertTrue(ContentBackend.idleUntil { location.text.toString() == "Oslo" && temperature.text.toString() != first })
        assertNotEquals("", temperature.text.toString())
        assertEquals(59.91, runBlocking { CityOrient.getCity() }!!.lat, 0.001)
        assertEquals(false, dialog.isAdded)
    }
}
