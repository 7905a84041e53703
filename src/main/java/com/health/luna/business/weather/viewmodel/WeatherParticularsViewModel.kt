/*
 * Loads weather data on the IO dispatcher and publishes it through the LiveData fields of the
 * holder for the UI to observe. requestLocalWeather uses only cached data. requestWeather first
 * fetches forecasts from the network into two lists, then reads the cached current weather. Both
 * post each list only when it is non-empty, and both put current weather at the head of the
 * forecast list.
 */
package com.health.luna.business.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.weather.repository.WeatherRepository
import com.health.luna.network.news.entity.WeatherInfo
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherParticularsViewModel : BaseViewModel() {
    private val weatherRepository by lazy { WeatherRepository() }

    class WeatherHolder {
        val currentWeather = MutableLiveData<WeatherInfo>()
        val localWeatherList = MutableLiveData<List<WeatherInfo>>()
        val weatherList = MutableLiveData<List<WeatherInfo>>()
    }

    /**
     * Created on first access. Its LiveData fields are only written with postValue, because every
     * write happens off the main thread.
     */
    val ui by lazy { WeatherHolder() }

    //填充缓存的天气
    fun requestLocalWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            // May be null; currentWeather then keeps whatever value it already had.
            val localWeather = WeatherRepository.loadCachedWeather()
            localWeather?.let {
                ui.currentWeather.postValue(it)
            }

            val localList = ArrayList<WeatherInfo>()
            val weatherList = ArrayList<WeatherInfo>()
            WeatherRepository.loadCachedForecast(localList, weatherList)

            if (localList.isNotEmpty()) {
                ui.localWeatherList.postValue(localList)
            }

            if (weatherList.isNotEmpty()) {
                localWeather?.let {
                    // Index 0 places current weather before the forecasts, so a three-entry
                    // forecast is posted as four entries. An empty forecast list is never posted,
                    // even when current weather exists.
                    weatherList.add(0, it)
                }
                ui.weatherList.postValue(weatherList)
            }
        }
    }

    //更新实时天气
    fun requestWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            val localList = ArrayList<WeatherInfo>()
            val weatherList = ArrayList<WeatherInfo>()
            weatherRepository.fetchForecastFromNet(localList, weatherList)

            // Current weather is read from the cache, not returned by the fetch, and only after
            // the fetch call returns.
            val localWeather = WeatherRepository.loadCachedWeather()
            localWeather?.let {
                ui.currentWeather.postValue(it)
            }

            if (localList.isNotEmpty()) {
                ui.localWeatherList.postValue(localList)
            }

            if (weatherList.isNotEmpty()) {
                localWeather?.let {
                    weatherList.add(0, it)
                }
                ui.weatherList.postValue(weatherList)
            }
        }
    }
}
