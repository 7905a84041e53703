/*
 * Event carrying two City values, with value semantics written by hand. Equality needs city1 and
 * city2 to match position by position, so swapping the two cities produces an unequal event.
 */
package app.event

import com.health.luna.business.weather.model.City

class LocationChooseEvent(city1: City,city2: City) {

    val city1: City = city1
    val city2: City = city2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationChooseEvent) return false

        if (city1 != other.city1) return false
        if (city2 != other.city2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = city1.hashCode()
        // The hash combines the two with a multiplier of 31: for city hashes 1 and 2 the result is
        // 31*1+2 = 33, while swapped it is 31*2+1 = 63.
        result = 31 * result + city2.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationChooseEvent(city1=$city1, city2=$city2)"
    }
}
