/*
 * Wraps a LocateListener so that each result is first written to MMKV under the GPS city key, then
 * optionally posted on the event bus, and then passed on to the delegate if there is one.
 */
package com.health.luna.business.weather.location

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.weather.model.City
import app.event.LocationChooseEvent
import listener.LocateListener
import util.MmkvStore

internal class LocationEventForwarder(private val postEvents:Boolean, private val delegate:LocateListener?):LocateListener{
    override fun onLocated(geoCoderCityName: String, lat: Double, lon:Double) {
        // A fresh fix writes null under the same key where onChoose writes the old city.
        MmkvStore.putObject(null, "mm_key_gps_location_city", false)
        if (postEvents)
            CityOrient.postLocationEvent(0, "")
        delegate?.onLocated(geoCoderCityName, lat, lon)
    }

    override suspend fun onChoose(oldCity: City, newCity: City) {
        MmkvStore.putObject(oldCity, "mm_key_gps_location_city", false)
        if (postEvents) {
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(LocationChooseEvent(oldCity, newCity), LocationChooseEvent::class.java.name)
        }
        delegate?.onChoose(oldCity, newCity)
    }

    /**
     * Errors leave the stored city untouched.
     */
    override fun onError(errorCode: Int, msg: String) {
        if (postEvents)
            CityOrient.postLocationEvent(errorCode, msg)
        delegate?.onError(errorCode, msg)
    }

}
