/*
 * Maps a weather condition, given as a coarse main category plus a finer description string, to
 * the app's drawable, color and string resources. Each method switches first on main, and the
 * icon, header and label lookups also switch on description for cloud and rain categories. The
 * isDark flag then picks a night or dark variant where one exists. Matching is exact,
 * case-sensitive string equality against the companion constants, so a null or unrecognised main
 * falls to each method's else branch, as does an unlisted description inside a sub-switch. The
 * methods share no state and can be called in any order.
 */
package com.health.luna.network.news.entity

import android.content.Context
import com.appsky.calendar.periodtracker.R

/**
 * Only main and description drive the lookups; id defaults to 0 and is read by none of the methods
 * here.
 */
data class WeatherType(
        val id: Int = 0,
        val main: String?,
        val description: String?,
) {

    /**
     * Returns a header drawable id; isDark only changes the result for Clear, few or unlisted
     * clouds, the four shower rain strings, and Fog/Mist, while other categories use one drawable
     * in both modes. An unknown or null main gets the scattered-cloud image.
     */
    fun getBgHeader(isDark: Boolean) = when (main) {
        CLEAR -> if (isDark) R.drawable.bg_weather_moon_clear else R.drawable.bg_weather_clear
        //cloud
        CLOUDS -> {
            // Example: main "Clouds" with description "few clouds" matches none of the three named
            // cases, since FEW_CLOUDS is not listed, and reaches else, giving the few-cloud or
            // moon few-cloud drawable.
            when (description) {
                OVERCAST_CLOUDS -> R.drawable.bg_weather_broken_cloud
                BROKEN_CLOUDS -> R.drawable.bg_weather_broken_cloud
                SCATTERED_CLOUDS -> R.drawable.bg_weather_scattered_cloud
                else -> if (isDark) R.drawable.bg_weather_moon_few_cloud else R.drawable.bg_weather_few_cloud
            }
        }
        //RAIN
        RAIN, DRIZZLE -> {
            // Drizzle shares rain's sub-switch, so a drizzle description that is not one of the
            // four shower strings gets the plain rain image.
            when (description) {
                LIGHT_INTENSITY_SHOWER_RAIN, SHOWER_RAIN, HEAVY_INTENSITY_SHOWER_RAIN, RAGGED_SHOWER_RAIN -> if (isDark) R.drawable.bg_weather_moon_shower_rain else R.drawable.bg_weather_shower_rain
                else -> R.drawable.bg_weather_rain
            }
        }
        THUNDERSTORM -> R.drawable.bg_weather_thunderstorm
        SNOW -> R.drawable.bg_weather_snow
        FOG, MIST -> if (isDark) R.drawable.bg_weather_moon_fog else R.drawable.bg_weather_fog
        HAZE, SMOKE -> R.drawable.bg_weather_haze
        DUST, ASH, SAND -> R.drawable.bg_weather_dust
        SQUALL -> R.drawable.bg_weather_squall
        TORNADO -> R.drawable.bg_weather_tornado
        else -> R.drawable.bg_weather_scattered_cloud
    }

    /**
     * Returns the condition icon id; here isDark matters only for Clear and for few or unlisted
     * clouds. Broken and overcast clouds and all four shower rain strings share the cloud-day
     * icon, and an unknown or null main gets the light sunny-cloud icon.
     */
    fun getResId(isDark: Boolean) = when (main) {
        CLEAR -> if (isDark) R.drawable.svg_weather_dark_sunny else R.drawable.svg_weather_light_sunny
        CLOUDS -> {
            when (description) {
                BROKEN_CLOUDS, OVERCAST_CLOUDS -> R.drawable.svg_weather_clound_day
                SCATTERED_CLOUDS -> R.drawable.svg_weather_light_sunny_clound
                else -> if (isDark) R.drawable.svg_weather_dark_sunny_clound else R.drawable.svg_weather_light_sunny_clound
            }
        }
        RAIN, DRIZZLE -> {
            when (description) {
                LIGHT_INTENSITY_SHOWER_RAIN, SHOWER_RAIN, HEAVY_INTENSITY_SHOWER_RAIN, RAGGED_SHOWER_RAIN -> R.drawable.svg_weather_clound_day
                else -> R.drawable.svg_weather_big_rain
            }
        }
        THUNDERSTORM -> R.drawable.svg_weather_thunderstorm
        SNOW -> R.drawable.svg_weather_mid_snow
        // Unlike getBgHeader and getMainDesc, Smoke and Haze are grouped with Fog and Mist here.
        FOG, MIST, SMOKE, HAZE -> R.drawable.svg_weather_mid_fog
        DUST, ASH, SAND -> R.drawable.svg_weather_sandstorm
        SQUALL -> R.drawable.svg_weather_fierce_wind
        TORNADO -> R.drawable.svg_weather_tornado
        else -> R.drawable.svg_weather_light_sunny_clound
    }

    /**
     * Picks a full background by main alone; description is never read, and every branch has a
     * dark and a light variant. An unknown or null main falls back to the cloudy pair.
     */
    fun getBgResId(isDark: Boolean) = when (main) {
        CLEAR -> if (isDark) R.drawable.weather_bg_dark_sunny else R.drawable.weather_bg_light_sunny
        CLOUDS -> if (isDark) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
        RAIN, DRIZZLE -> if (isDark) R.drawable.weather_bg_dark_rain else R.drawable.weather_bg_light_rain
        THUNDERSTORM -> if (isDark) R.drawable.weather_bg_dark_thunderstorm else R.drawable.weather_bg_light_thunderstorm
        SNOW -> if (isDark) R.drawable.weather_bg_dark_snow else R.drawable.weather_bg_light_snow
        FOG, MIST, SMOKE, HAZE -> if (isDark) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
        DUST, ASH, SAND -> if (isDark) R.drawable.weather_bg_dark_sandstorm else R.drawable.weather_bg_light_sandstorm
        // Squall has no background of its own and reuses the tornado pair.
        SQUALL, -> if (isDark) R.drawable.weather_bg_dark_tornado else R.drawable.weather_bg_light_tornado
        TORNADO -> if (isDark) R.drawable.weather_bg_dark_tornado else R.drawable.weather_bg_light_tornado
        else -> if (isDark) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
    }

    /**
     * Groups main values exactly as getBgResId does, including Squall taking the tornado colors
     * and unknown or null values taking the cloud colors, so the two stay in step.
     */
    fun getBgColorId(isDark: Boolean) = when (main) {
        CLEAR -> if (isDark) R.color.color_weather_dark_clear else R.color.color_weather_sunny
        CLOUDS -> if (isDark) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
        RAIN, DRIZZLE -> if (isDark) R.color.color_weather_dark_rain else R.color.color_weather_light_rain
        THUNDERSTORM -> if (isDark) R.color.color_weather_dark_thunderstorm else R.color.color_weather_light_thunderstorm
        SNOW -> if (isDark) R.color.color_weather_dark_snow else R.color.color_weather_light_snow
        FOG, MIST, SMOKE, HAZE -> if (isDark) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
        DUST, ASH, SAND -> if (isDark) R.color.color_weather_dark_sandstorm else R.color.color_weather_light_sandstorm
        SQUALL, -> if (isDark) R.color.color_weather_dark_tornado else R.color.color_weather_light_tornado
        TORNADO -> if (isDark) R.color.color_weather_dark_tornado else R.color.color_weather_light_tornado
        else -> if (isDark) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
    }

    /**
     * Returns a localized label through Context.getString. Its grouping follows getBgHeader: Haze
     * and Smoke get a label apart from Fog and Mist, and an unknown or null main is labelled as
     * scattered clouds.
     */
    fun getMainDesc(context: Context) = when (main) {
        CLEAR -> context.getString(R.string.App_Weather_Clear)
        CLOUDS -> {
            when (description) {
                BROKEN_CLOUDS, OVERCAST_CLOUDS -> context.getString(R.string.App_Weather_BrokenClouds)
                SCATTERED_CLOUDS -> context.getString(R.string.App_Weather_ScatteredClouds)
                else -> context.getString(R.string.App_Weather_FewClouds)
            }
        }
        RAIN, DRIZZLE -> {
            when (description) {
                LIGHT_INTENSITY_SHOWER_RAIN, SHOWER_RAIN, HEAVY_INTENSITY_SHOWER_RAIN, RAGGED_SHOWER_RAIN -> context.getString(R.string.App_Weather_ShowerRain)
                else -> context.getString(R.string.App_Weather_Rain)
            }
        }
        THUNDERSTORM -> context.getString(R.string.App_Weather_Thunderstorm)
        SNOW -> context.getString(R.string.App_Weather_Snow)
        FOG, MIST -> context.getString(R.string.App_Weather_Fog)
        HAZE, SMOKE -> context.getString(R.string.App_Weather_Haze)
        DUST, ASH, SAND -> context.getString(R.string.App_Weather_Dust)
        SQUALL -> context.getString(R.string.App_Weather_Squall)
        TORNADO -> context.getString(R.string.App_Weather_Tornado)
        else -> context.getString(R.string.App_Weather_ScatteredClouds)
    }


    /**
     * main values are capitalised words and description values lowercase phrases; because branches
     * compare by exact equality, incoming text must match this case.
     */
    companion object {
        //--- STORMY
        const val THUNDERSTORM = "Thunderstorm"

        //--- DRIZZLE
        const val DRIZZLE = "Drizzle"

        //--- Rain
        const val RAIN = "Rain"
        const val FREEZING_RAIN = "freezing rain"

        //--- SNOW
        const val SNOW = "Snow"

        //--- ATMOSPHERIC CONDITION
        const val FOG = "Fog"
        const val SMOKE = "Smoke"
        const val HAZE = "Haze"
        const val DUST = "Dust"
        const val MIST = "Mist"
        const val SAND = "Sand"
        const val ASH = "Ash"

        //--- SQUALLS
        const val SQUALL = "Squall"

        //--- TORNADO
        const val TORNADO = "Tornado"

        //--- CLEAR
        const val CLEAR = "Clear"

        //--- CLOUDS
        const val CLOUDS = "Clouds"

        /**
         * None of these intensity descriptions is named in a branch, so under Rain or Drizzle they
         * reach the plain rain image, icon and label.
         */
        const val VERY_HEAVY_RAIN = "very heavy rain"
        const val EXTREME_RAIN = "extreme rain"
        const val LIGHT_RAIN = "light rain"
        const val MODERATE_RAIN = "moderate rain"
        const val HEAVY_INTENSITY_RAIN = "heavy intensity rain"
        const val SHOWER_RAIN = "shower rain"
        const val HEAVY_INTENSITY_SHOWER_RAIN = "heavy intensity shower rain"
        const val RAGGED_SHOWER_RAIN = "ragged shower rain"
        const val LIGHT_INTENSITY_SHOWER_RAIN = "light intensity shower rain"

        //--- CLOUDS ---
        const val BROKEN_CLOUDS = "broken clouds"
        const val OVERCAST_CLOUDS = "overcast clouds"
        const val SCATTERED_CLOUDS = "scattered clouds"
        const val FEW_CLOUDS = "few clouds"
    }
}
