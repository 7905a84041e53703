/*
 * Holds the single WeatherApi client. configure builds it from the "luna.weather.url" system
 * property, with TaskHeadInterceptor, ResponseLogInterceptor and LogInterceptor passed in that
 * order, and stores the created service.
 */
package app.weather.network

import api.AppErrorHandler
import app.network.ResponseLogInterceptor
import com.common.android.coroutinehttp.lib.Api
import com.health.luna.CustomApp
import com.health.luna.network.interceptor.logging.LogInterceptor
import http.ApiClient

object WeatherApiProvider : ApiClient<WeatherApi>() {
    /**
     * This stays null until configure has run, and it is set nowhere else.
     */
    var weatherApi: WeatherApi? = null

    override fun configure(api: Api<WeatherApi>) {
        api.initApi(
            CustomApp.instance, System.getProperty("luna.weather.url", ""), WeatherApi::class.java,
            AppErrorHandler(),
            interceptors = *arrayOf(
                TaskHeadInterceptor(),
                ResponseLogInterceptor(),
                LogInterceptor()
            )
        )
        weatherApi = api.service!!
    }
}
