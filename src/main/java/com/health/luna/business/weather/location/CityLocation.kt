/*
 * Runs one location attempt at a time and then refreshes the weather, announcing it with a
 * WeatherUpdateEvent on the application-scope bus. startLocate guards on the shared locateState
 * and starts position updates on an IO coroutine. Each listener callback records the outcome and
 * calls getWeatherFromServer. Once a location has finished, later calls only repost the event.
 */
package com.health.luna.business.weather.location

import androidx.lifecycle.LifecycleCoroutineScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.weather.model.City
import com.health.luna.business.weather.repository.WeatherRepository
import com.health.luna.network.news.entity.WeatherInfo
import app.event.WeatherUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.LocateListener

object CityLocation {
    /**
     * Built on the first weather fetch and reused after that.
     */
    private val repository = lazy { WeatherRepository() }
    private var locateState = 0 //0待定位，1定位中，2定位完成，3定位失败

    private fun getWeatherFromServer(scope: LifecycleCoroutineScope){
        // If this coroutine fails or is cancelled while no locate is running, the state falls back
        // to 0, so the next startLocate locates and fetches again instead of only reposting.
        scope.launch(Dispatchers.IO) {
            val todayList = ArrayList<WeatherInfo>()
            val weatherList = ArrayList<WeatherInfo>()
            val weatherRepository = repository.value
            weatherRepository.fetchForecastFromNet(todayList, weatherList)
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(WeatherUpdateEvent(), WeatherUpdateEvent::class.java.name)
        }.invokeOnCompletion { if (it != null && locateState != 1) locateState = 0 }

    }

    // --- 对外核心接口 ---

    fun startLocate(scope: LifecycleCoroutineScope) {
        // Only states 1 and 2 short-circuit, so a failed state 3 starts a new locate just as 0
        // does.
        if(locateState == 1)
            return
        if(locateState == 2){
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(WeatherUpdateEvent(), WeatherUpdateEvent::class.java.name)
            return
        }
        locateState = 1
        scope.launch(Dispatchers.IO) {
            CityOrient.startPositionUpdates(CustomApp.instance.applicationContext, listener = object: LocateListener {
                override fun onLocated(geoCoderCityName: String, lat: Double, lon: Double) {
                    locateState = 2
                    getWeatherFromServer(scope)
                }

                override suspend fun onChoose(oldCity: City, newCity: City) {
                    // Keeping the same city counts as failure (3), so the next call locates again;
                    // picking a different city counts as done (2).
                    locateState = if(oldCity==newCity) 3 else 2
                    CityOrient.saveUserChoose(oldCity,false,false)
                    getWeatherFromServer(scope)
                }

                override fun onError(errorCode: Int, msg: String) {
                    locateState = 3
                    getWeatherFromServer(scope)
                }
            })
        }.invokeOnCompletion { if (it != null && locateState == 1) locateState = 0 }
    }

}
