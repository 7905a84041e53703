/*
 * Keeps weather data in MMKV and refreshes it from the network. fetchForecastFromNet first fills
 * the caller's two lists from the cache, then requests details for the current city and
 * coordinates. On success it saves the timezone offset, the new current reading, the previous
 * current reading under its own key, and trimmed today and next lists, then stamps each list
 * item's info with the timezone. On failure it only logs an error, so the lists keep their cached
 * contents.
 */
package com.health.luna.business.weather.repository

import android.text.TextUtils
import app.weather.network.WeatherApiProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.network.news.entity.WeatherDetailReq
import com.health.luna.network.news.entity.WeatherInfo
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import json.GsonProvider
import util.MmkvStore

class WeatherRepository {

    companion object {
        /**
         * Returns null when nothing is stored, because the JSON then stays empty and Gson parses
         * an empty string to null. Any other failure, including one in the timezone step, is
         * swallowed by runCatching.
         */
        fun loadCachedWeather(): WeatherInfo? {
            return runCatching {
                val cached: WeatherInfo? = try {
                    var json = ""
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        val stored = mmkv.decodeString("mm_key_cache_weather_current")
                        if (stored != null) {
                            json = stored
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    GsonProvider.getGson().fromJson(json, WeatherInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                cached?.apply { info = loadTimezoneOffset() }
            }.getOrNull()
        }

        /**
         * A missing key and a failed read both give 0, so a result of 0 can also mean that no
         * offset was stored.
         */
        fun loadTimezoneOffset(): Int =
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.decodeInt("mm_key_weather_current_timezone_offset")
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

        /**
         * Appends to the given lists without clearing them, then sets each item's info to the
         * stored timezone offset.
         */
        fun loadCachedForecast(
            todayList: ArrayList<WeatherInfo>, nextList: ArrayList<WeatherInfo>
        ) {
            todayList.addAll(
                readCachedList<WeatherInfo>(
                    "mm_key_cache_weather_today",
                )
            )

            nextList.addAll(
                readCachedList<WeatherInfo>(
                    "mm_key_cache_weather_next",
                )
            )

            loadTimezoneOffset().let {
                (todayList + nextList).forEach { i -> i.info = it }
            }
        }

        // Items are stored one by one under "<key><index>", their count under "<key>_array_index"
        private inline fun <reified T> readCachedList(key: String): ArrayList<T> {
            val list = ArrayList<T>()
            try {
                val size = MmkvStore.getInt("${key}_array_index", false)
                for (i in 0 until size) {
                    val json = MmkvStore.getString("$key$i", false)
                    // Empty slots are skipped, so the result can be shorter than the stored count;
                    // an exception stops the loop and returns the items parsed so far.
                    if (!TextUtils.isEmpty(json)) {
                        val gson = GsonProvider.getGson()
                        // T is reified, so the TypeToken passes the real element type to Gson.
                        list.add(gson.fromJson(json, object : TypeToken<T>() {}.type))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }

    suspend fun fetchForecastFromNet(
        localTodayForecatses: ArrayList<WeatherInfo>,
        localNextForecatses: ArrayList<WeatherInfo>
    ) {
        // The cache is loaded first so the caller's lists hold data even if the request below
        // fails.
        loadCachedForecast(localTodayForecatses, localNextForecatses)

        val city_ascii = CityOrient.getCurrentCityNameASCII()
        val latlon = CityOrient.getCurrentLonLat()
        LogUtil.errorWithTag("$city_ascii ${latlon.second} ${latlon.first}", "WeatherRepository")

        val result = getWeatherDetail(
            WeatherDetailReq(
                city_ascii, latlon.second.toDouble(), latlon.first.toDouble()
            )
        )
        val rsp = result.data
        val error = result.error

        if (error == null && rsp != null) {
            rsp.data?.detail?.let { detail ->
                val weatherStatusArray = detail
                LogUtil.debugWithTag("getWeatherForcastFromNet Suc $weatherStatusArray", "WeatherRepository")
                MmkvStore.putInt(weatherStatusArray.timezone, "mm_key_weather_current_timezone_offset", false)

                // This is read before the new current reading is written, so it still returns the
                // previous reading, which is then saved under the last key.
                val originalCurrent = loadCachedWeather()
                weatherStatusArray.current?.let {
                    MmkvStore.putObject(it, "mm_key_cache_weather_current", false)
                }
                originalCurrent?.let {
                    MmkvStore.putObject(it, "mm_key_cache_weather_last", false)
                }
                // An empty or missing today list leaves the cached items in place; otherwise at
                // most 8 are kept, so 12 items from the server become 8.
                weatherStatusArray.todayList?.takeIf { it.isNotEmpty() }?.let {
                    localTodayForecatses.clear()
                    localTodayForecatses.addAll(it.take(minOf(8, it.size)))
                    MmkvStore.putList("mm_key_cache_weather_today", localTodayForecatses, false)
                }

                weatherStatusArray.nextList?.let {
                    localNextForecatses.clear()
                    // Unlike the today list, the next list is cleared even when the server sends
                    // an empty one, but nothing is then persisted, so the stored cache is kept.
                    // With 3 items all 3 are kept; with 9 only 5.
                    val count = minOf(5, it.size)
                    if (count > 0) {
                        localNextForecatses.addAll(it.take(count))
                        LogUtil.debugWithTag(
                            "getWeatherForcastFromNet Suc Local news weather nextList = $localNextForecatses",
                            "WeatherRepository"
                        )
                        MmkvStore.putList("mm_key_cache_weather_next", localNextForecatses, false)
                    }
                }

                // Each item's info gets the fresh timezone, replacing the value stamped from the
                // cache earlier.
                localTodayForecatses.forEach { it.info = detail.timezone }
                localNextForecatses.forEach { it?.info = detail.timezone }
            }
        } else {
            LogUtil.errorWithTag("getWeatherForcastFromNet Fail $error", "WeatherRepository")
        }
    }

    private suspend fun getWeatherDetail(req: WeatherDetailReq) =
        WeatherApiProvider.safeApiCall { it.fetchWeatherDetail(req) }

}
