/*
 * Picks a fallback city by country. getCurrentCountry takes the stored city's country, or else
 * probes the SIM and network country codes, and getDefaultCity maps that result to a fixed
 * capital.
 */
package com.health.luna.business.weather.location

import android.content.Context
import android.telephony.TelephonyManager
import com.health.luna.CustomApp
import com.health.luna.business.weather.model.City

internal object OrientConst {

    /**
     * Only CA, GB and AU have their own capital; any other code, including a stored country such
     * as FR, falls through to Washington, US.
     */
    suspend fun getDefaultCity(): City {
        return when (getCurrentCountry()) {
            "CA" -> City(
                "",
                "CA",
                45.4247,
                -75.6950,
                "Ottawa",
                "Ontario",
                "Ottawa",
                "Ontario"
            )
            "GB" -> City(
                "",
                "GB",
                51.5072,
                -0.1275,
                "London",
                "London, City of",
                "London",
                "London, City of"
            )

            "AU" -> City(
                "",
                "AU",
                -35.2931,
                149.1269,
                "Canberra",
                "Australian Capital Territory",
                "Canberra",
                "Australian Capital Territory"
            )

            else -> City(
                "",
                "US",
                38.91085,
                -77.0179,
                "Washington",
                "District of Columbia",
                "Washington",
                "District of Columbia"
            )
        }
    }

    suspend fun getCurrentCountry(): String{
        // With no stored city, or one without a country, SIM and network are checked.
        val city = CityOrient.getCity()
        // A stored country is returned as it is, even when it is not one of the four codes handled
        // below.
        if(city != null && city.country.isNotEmpty())
            return city.country
        // Codes are checked in the order CA, GB, AU, ignoring case, and the SIM and network codes
        // count alike; the first match wins, so a GB SIM on a CA network returns CA.
        if((CustomApp.getContextWrapper().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let {
                "CA".equals(it.simCountryIso, ignoreCase = true) || "CA".equals(it.networkCountryIso, ignoreCase = true) })
        {
            return "CA"
        } else if((CustomApp.getContextWrapper().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let {
                "GB".equals(it.simCountryIso, ignoreCase = true) || "GB".equals(it.networkCountryIso, ignoreCase = true) })
        {
            return "GB"
        }
        else if((CustomApp.getContextWrapper().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let {
                "AU".equals(it.simCountryIso, ignoreCase = true) || "AU".equals(it.networkCountryIso, ignoreCase = true) })
        {
            return "AU"
        }
        else
        {
            // With no stored country and no match on either code, for example when both codes are
            // empty, the result is US.
            return "US"
        }
    }
}
