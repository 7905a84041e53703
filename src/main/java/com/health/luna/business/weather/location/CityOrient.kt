/*
 * Resolves the device's current city and keeps the chosen city as JSON in MMKV for the rest of the
 * app. startPositionUpdates picks the route: without location permission only the server lookup
 * runs, otherwise GeoLocator is asked for a fix with a LocateCallback. startGeocoder turns a fix
 * into an Android Geocoder result and a server result, then merges them into listener calls.
 * getCity reads the stored city, saveCity and saveUserChoose write it, and the getCurrent helpers
 * derive names and coordinates from it, falling back to OrientConst's default city when stored
 * fields are empty or zero.
 */
package com.health.luna.business.weather.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.googlelocator.permission.LocationPermission
import com.health.luna.CustomApp
import com.health.luna.business.weather.model.City
import com.health.luna.network.news.entity.LocationReqInfo
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import app.event.LocationEvent
import json.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locate.LocateCallback
import listener.LocateListener
import locate.LocationRepository
import locator.GeoLocator
import util.MmkvStore
import java.util.Locale

/**
 * Each instance builds its own GeoLocator and LocationRepository lazily, and startPositionUpdates
 * creates a fresh instance per call, so neither is reused across calls made through it.
 */
class CityOrient {
    val geoLocator by lazy {
        GeoLocator()
    }
    val locationRepository by lazy {
        LocationRepository()
    }

    /**
     * Maps the repository's city into a City whose ASCII name and admin name fill both the plain
     * and ASCII name slots, with the first, second and last fields left empty. Returns null when
     * the response, its data or its city is null, or when the request throws.
     */
    private suspend fun locationForService(): City? {
        var locationCity: City? = null
        try {
            val data =
                locationRepository.getLocation()?.data?.city
            if (data != null) {
                locationCity = City(
                    "",
                    "",
                    data.lat,
                    data.lon,
                    data.name_ascii,
                    data.admin_name_ascii,
                    data.name_ascii,
                    data.admin_name_ascii,
                    ""
                )
            }
        } catch (e: Exception) {
            // a failed request leaves the city unresolved
        }
        return locationCity
    }

    /**
     * Logs the failure and forwards the code and message to the listener; with a null listener
     * only the log happens. The codes used here are -1 on the no-permission path and -3 when both
     * lookups fail.
     */
    fun onGetCurrentLocationError(locateListener: LocateListener?, code: Int, msg: String) {
        LogUtil.errorWithTag(
            "CityOrient onGetCurrentLocationError code=$code, msg=$msg",
            TAG
        )
        locateListener?.onError(code, msg)
    }

    fun startGeocoder(location: Location, locateListener: LocateListener?) {
        // The coroutine runs on the main dispatcher, so the listener callbacks below are made on
        // the main thread, while the blocking lookups are moved to IO.
        CoroutineScope(Dispatchers.Main).launch {
            // The raw fix is stored before any lookup, so it is kept even when both lookups fail.
            MmkvStore.putDouble("mm_key_gps_location_lon", location.longitude)
            MmkvStore.putDouble("mm_key_gps_location_lat", location.latitude)
            LogUtil.debugWithTag(" latitude=${location.latitude}", TAG)
            // Calling async and then await at once makes the steps sequential: the geocoder
            // finishes before the server lookup starts, and the two never overlap.
            val androidGeoData = async {
                withContext(Dispatchers.IO) {
                    var locationAddressData: LocationReqInfo? = null
                    try {
                        // Locale.ENGLISH asks for English place names, and maxResults 1 keeps only
                        // the first match. An I/O failure throws, and the catch below turns that
                        // into a null result.
                        val addresses: MutableList<Address>? = Geocoder(
                            CustomApp.instance,
                            Locale.ENGLISH
                        ).getFromLocation(location.latitude, location.longitude, 1)
                        if (!addresses.isNullOrEmpty()) {
                            val address = addresses[0]
                            if (address != null) {
                                // Each missing address part becomes an empty string, so
                                // LocationReqInfo never receives a null name.
                                val country: String = address.countryName ?: ""
                                // provincename = getAdminArea
                                val provincename: String =
                                    address.adminArea ?: ""
                                val cityName: String = address.locality ?: ""
                                val district: String = address.subLocality ?: ""
                                locationAddressData = LocationReqInfo(
                                    location.latitude, location.longitude,
                                    country, provincename, cityName, district
                                )
                                LogUtil.debugWithTag(
                                    " location.latitude=${location.latitude}  location.longitude=${location.longitude}",
                                    TAG
                                )
                            }
                        } else {
                            LogUtil.debugWithTag("CityOrient Android Geocoder fail addresses.isNullOrEmpty", TAG)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.errorWithTag(
                            "CityOrient Android Geocoder err:" + e,
                            TAG
                        )
                    }
                    // Null here means the geocoder gave no address, gave an empty list, or threw.
                    locationAddressData
                }
            }.await()

            val clouldGeoData = async(Dispatchers.IO) {
                locationForService()
            }.await()
            // Outcome: both null gives error -3; otherwise a geocoder result takes precedence, and
            // the server city is used alone only when the geocoder gave nothing.
            if (androidGeoData == null && clouldGeoData == null) {//识别失败
                onGetCurrentLocationError(locateListener, -3, "")
            } else if (androidGeoData != null) {
                // When the city name is empty, the admin name stands in, so an empty city with
                // admin "Texas" becomes "Texas".
                if (androidGeoData.city_name_ascii.isEmpty()) {
                    androidGeoData.city_name_ascii = androidGeoData.admin_name_ascii
                }
                // After the copy above, both names can be empty only if the admin name was empty
                // too; then no City is built, and onLocated reports the empty name with the raw
                // coordinates.
                if (androidGeoData.city_name_ascii.isEmpty() && androidGeoData.admin_name_ascii.isEmpty()
                ) {
                    locateListener?.onLocated(
                        androidGeoData.city_name_ascii,
                        location.longitude,
                        location.latitude
                    )
                } else {
                    // Reaching this branch means the city name is already non-empty, so this check
                    // always passes.
                    if (androidGeoData.city_name_ascii.isNotEmpty()) {
                        // The second slot takes the geocoder data's iso value, and the coordinates
                        // come from the LocationReqInfo built from the fix.
                        val city = City(
                            "",
                            androidGeoData.iso,
                            androidGeoData.lat!!,
                            androidGeoData.lon!!,
                            androidGeoData.city_name_ascii,
                            androidGeoData.admin_name_ascii,
                            androidGeoData.city_name_ascii,
                            androidGeoData.admin_name_ascii,
                            ""
                        )
                        // onChoose receives the geocoder city first and the server city second;
                        // without a server city, the geocoder city is passed twice.
                        if (clouldGeoData != null) {
                            locateListener?.onChoose(city, clouldGeoData)
                        } else {
                            locateListener?.onChoose(city, city)
                        }
                    }
                }
            } else if (clouldGeoData != null) {
                locateListener?.onChoose(clouldGeoData, clouldGeoData)
            }
        }
    }

    companion object {
        private val TAG: String = CityOrient::class.java.simpleName

        /**
         * Wraps the code and message in a LocationEvent and posts it through the
         * application-scoped view model, keyed by the event class's full name.
         */
        fun postLocationEvent(code: Int, msg: String) {
            val event = LocationEvent(code, msg)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.postEvent(event, LocationEvent::class.java.name)
        }

        /**
         * Reads the stored city JSON on IO, preferring the cached MMKV instance over the default
         * one. A failed read degrades to an empty string instead of aborting, and any parse
         * failure returns null.
         */
        suspend fun getCity(): City? = withContext(Dispatchers.IO) {
            try {
                val sCity = try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeString("mm_key_location_city") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                GsonProvider.getGson().fromJson(sCity, City::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Every outcome below goes through the LocationEventForwarder built from usingSystem and
         * the listener, not through the raw listener.
         */
        fun startPositionUpdates(
            context: Context,
            usingSystem: Boolean = false,
            listener: LocateListener? = null
        ) {
            val orient = CityOrient()
            val mLocateListener =
                LocationEventForwarder(usingSystem, listener)
            LogUtil.debugWithTag("CityOrient startPositionUpdates", "FloLog")
            var ld = orient.geoLocator
            // Any permission level below whileInUse skips the device fix entirely and relies on
            // the server lookup alone.
            if (ld.permissionChecker.checkLocationPermission(context.applicationContext) <
                LocationPermission.whileInUse
            ) {
                CoroutineScope(Dispatchers.IO).launch {
                    val localCity = orient.locationForService()
                    // Without a server city the request ends with code -1 and an empty message.
                    // Otherwise the same city is passed as both onChoose arguments, matching the
                    // server-only branch of startGeocoder.
                    if (localCity == null) {
                        LogUtil.debugWithTag(
                            "CityOrient startPositionUpdates >> CODE_ERROR_PERMISSION_NOT_GRANTED",
                            TAG
                        )
                        orient.onGetCurrentLocationError(
                            mLocateListener,
                            -1, ""
                        )
                    } else {
                        mLocateListener.onChoose(
                            localCity,
                            localCity
                        )
                    }
                }
            } else {
                LogUtil.debugWithTag("CityOrient startPositionUpdates 有定位权限", TAG)
                // LocateCallback receives this CityOrient instance and the forwarder.
                ld.requestLocation(
                    context,
                    false, LocateCallback(orient, mLocateListener)) {
                        false
                    }
            }
        }

        /**
         * An existing record keeps its other fields and has only its coordinates and four names
         * replaced; a missing record is created with the remaining fields empty.
         */
        suspend fun saveCity(
            autoLocation: Boolean,
            cityName: String,
            cityNameAscii: String,
            stateName: String,
            stateNameAscii: String,
            lng: Double,
            lat: Double
        ) {
            // The flag is written first, and a failure is only printed, so the city is still
            // saved.
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("mm_key_location_use_manual", autoLocation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.IO) {
                var city = getCity()
                if (city == null) {
                    // The constructor takes lat before lng, while this method's parameters list
                    // lng before lat.
                    city = City("", "", lat, lng, cityName, stateName, cityNameAscii, stateNameAscii, "")
                } else {
                    city.lat = lat
                    city.lng = lng
                    city.cityName = cityName
                    city.stateName = stateName
                    city.stateNameAscii = stateNameAscii
                    city.cityNameAscii = cityNameAscii
                }
                MmkvStore.putObject(city, "mm_key_location_city", false)
            }
        }


        /**
         * Returns an empty string when no city is stored, and the default city's displayCityName
         * when the stored name is empty.
         */
        suspend fun getCurrentCityDisplayName(): String {
            val name = getCity() ?: return ""
            var cityName = name.cityName
            return if (cityName.isNotEmpty()) {
                cityName
            } else {
                val city = OrientConst.getDefaultCity()
                cityName = city.displayCityName
                cityName
            }
        }

        /**
         * Builds a "city,state" string: Austin and Texas give "Austin,Texas", and Austin with no
         * state gives "Austin". An empty ASCII city falls back to the default city's cityName and
         * stateName, always joined with a comma; nothing stored gives an empty string.
         */
        suspend fun getCurrentCityNameASCII(): String {
            val city = getCity() ?: return ""
            var cityName = city.cityNameAscii
            val stateName = city.stateNameAscii
            if (cityName.isNotEmpty()) {
                if (stateName.isNotEmpty()) {
                    cityName = cityName + "," + stateName
                }
            } else {
                val cityD = OrientConst.getDefaultCity()
                cityName = cityD.cityName + "," + cityD.stateName
            }
            LogUtil.debugWithTag(
                "CityOrient getCurrentCityName[$cityName]",
                TAG
            )
            return cityName
        }

        /**
         * Returns longitude first. A stored (0.0, 0.0) counts as unset and yields the default
         * city's coordinates, while no stored city yields (0.0, 0.0) itself; a single zero axis,
         * such as lng 0.0 with lat 51.5, is kept.
         */
        suspend fun getCurrentLonLat(): Pair<Double, Double> {
            val city = getCity()
            return if (city != null) {
                val lng = city.lng
                val lat = city.lat
                if (!(lng == 0.0 && lat == 0.0)) {
                    Pair(lng, lat)
                } else {
                    val cityD = OrientConst.getDefaultCity()
                    Pair(cityD.lng, cityD.lat)
                }
            } else {
                Pair(0.0, 0.0)
            }
        }

        /**
         * Reports no change only when the display city and state names both match the stored city
         * and its longitude is non-zero. A stored city with lng 0.0 therefore always counts as
         * changed.
         */
        suspend fun isLocationChange(cityName: String, stateName: String): Boolean {
            val city = getCity()
            return if (city != null) {
                val savedCityName = city.cityName
                val savedStateName = city.stateName
                if (savedCityName == cityName
                    && savedStateName == stateName
                    && city.lng != 0.0
                ) {
                    false
                } else {
                    true
                }
            } else {
                true
            }
        }
        /**
         * Saves when the city differs from the stored one or when isChangeCity forces it, passing
         * isUserAutoLocation as saveCity's flag. An unchanged city without the force flag leaves
         * storage untouched.
         */
        suspend fun saveUserChoose(city: City, isUserAutoLocation: Boolean, isChangeCity: Boolean) {
            val isCityChanged = isLocationChange(city.cityName, city.stateName)
            LogUtil.errorWithTag("                    city.lat=${city.lat}", TAG)
            if (isCityChanged) {
                saveCity(
                    isUserAutoLocation,
                    city.cityName,
                    city.cityNameAscii,
                    city.stateName,
                    city.stateNameAscii,
                    city.lng,
                    city.lat
                )
            } else {
                if (isChangeCity) {
                    saveCity(
                        isUserAutoLocation,city.cityName,
                        city.cityNameAscii,
                        city.stateName,
                        city.stateNameAscii,
                        city.lng,
                        city.lat
                    )
                } else {
                    return
                }
            }
        }



    }
}
