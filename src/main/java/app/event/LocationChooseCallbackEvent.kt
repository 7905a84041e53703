/*
 * Event carrying one selected City, with value semantics written by hand. Two events are equal
 * when their cities are equal, and hashCode returns the city's own hash, so it stays consistent
 * with equals.
 */
package app.event

import com.health.luna.business.weather.model.City

class LocationChooseCallbackEvent(selectCity: City) {
    val selectCity: City = selectCity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationChooseCallbackEvent) return false

        if (selectCity != other.selectCity) return false

        return true
    }

    override fun hashCode(): Int {
        return selectCity.hashCode()
    }

    override fun toString(): String {
        return "LocationChooseCallbackEvent(selectCity=$selectCity)"
    }
}
