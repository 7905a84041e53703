/*
 * Maps a zodiac sign index to its date range, localized name, small icon and large icon. Every
 * method uses the same order, with 1 for Aries through 11 for Aquarius, and any other index, such
 * as 12, 0 or -1, resolves to Pisces. The index is fixed once the object is built. isSelect is a
 * mutable flag that none of these methods read.
 */
package com.health.luna.business.horoscope.model

import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp

data class ConstellationBean(val index: Int, var isSelect: Boolean = false) {

    /**
     * Ranges are written as month.day-month.day; for example, index 10 gives "12.22-1.19", which
     * crosses the year boundary.
     */
    fun getConstellationDate() = when (index) {
        1 -> "3.21-4.19"
        2 -> "4.20-5.20"
        3 -> "5.21-6.21"
        4 -> "6.22-7.22"
        5 -> "7.23-8.22"
        6 -> "8.23-9.22"
        7 -> "9.23-10.23"
        8 -> "10.24-11.22"
        9 -> "11.23-12.21"
        10 -> "12.22-1.19"
        11 -> "1.20-2.18"
        else -> "2.19-3.20"
    }

    /**
     * Each branch reads the string from the context wrapper when getContextWrapper returns one,
     * and falls back to the application instance when it returns null. Both paths use the same
     * string resource for a given index.
     */
    fun getConstellationName() = when (index) {
        1 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope3) ?: CustomApp.instance.getString(R.string.App_Horoscope3) //"Aries"
        2 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope4) ?: CustomApp.instance.getString(R.string.App_Horoscope4)//"Taurus"
        3 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope5) ?: CustomApp.instance.getString(R.string.App_Horoscope5)//"Gemini"
        4 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope6) ?: CustomApp.instance.getString(R.string.App_Horoscope6)//"Cancer"
        5 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope7) ?: CustomApp.instance.getString(R.string.App_Horoscope7)//"Leo"
        6 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope8) ?: CustomApp.instance.getString(R.string.App_Horoscope8)//"Virgo"
        7 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope9) ?: CustomApp.instance.getString(R.string.App_Horoscope9)//"Libra"
        8 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope10) ?: CustomApp.instance.getString(R.string.App_Horoscope10)//"Scorpio"
        9 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope11) ?: CustomApp.instance.getString(R.string.App_Horoscope11)//"Sagittarius"
        10 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope12) ?: CustomApp.instance.getString(R.string.App_Horoscope12)//"Capricorn"
        11 -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope13) ?: CustomApp.instance.getString(R.string.App_Horoscope13)//"Aquarius"
        else -> CustomApp.getContextWrapper()
            ?.getString(R.string.App_Horoscope14) ?: CustomApp.instance.getString(R.string.App_Horoscope14)//"Pisces"
    }

    /**
     * Returns a drawable resource id for the small sign icon, ordered to match
     * getConstellationName, so index 7 gives the Libra icon and any unmatched index gives Pisces.
     */
    fun getConstellationIcon() = when (index) {
        1 -> R.drawable.svg_constellation_aries
        2 -> R.drawable.svg_constellation_taurus
        3 -> R.drawable.svg_constellation_gemini
        4 -> R.drawable.svg_constellation_cancer
        5 -> R.drawable.svg_constellation_leo
        6 -> R.drawable.svg_constellation_virgo
        7 -> R.drawable.svg_constellation_libra
        8 -> R.drawable.svg_constellation_scorpio
        9 -> R.drawable.svg_constellation_sagittarius
        10 -> R.drawable.svg_constellation_capricorn
        11 -> R.drawable.svg_constellation_aquarius
        else -> R.drawable.svg_constellation_pisces
    }

    /**
     * Returns the large-image drawable id, using the same index mapping and the same Pisces
     * fallback as getConstellationIcon.
     */
    fun getConstellationBigIcon() = when (index) {
        1 -> R.drawable.constellation_big_aries
        2 -> R.drawable.constellation_big_taurus
        3 -> R.drawable.constellation_big_gemini
        4 -> R.drawable.constellation_big_cancer
        5 -> R.drawable.constellation_big_leo
        6 -> R.drawable.constellation_big_virgo
        7 -> R.drawable.constellation_big_libra
        8 -> R.drawable.constellation_big_scorpio
        9 -> R.drawable.constellation_big_sagittarius
        10 -> R.drawable.constellation_big_capricorn
        11 -> R.drawable.constellation_big_aquarius
        else -> R.drawable.constellation_big_pisces
    }
}
