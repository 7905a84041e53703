package listener

import com.health.luna.business.weather.model.City

/** Told where the phone was located, which city was chosen, or why locating failed. */
interface LocateListener {
    fun onLocated(geoCoderCityName: String, lat: Double, lon: Double)

    suspend fun onChoose(oldCity: City, newCity: City)

    fun onError(errorCode: Int, msg: String)
}
