/*
 * Declares the Retrofit weather service. getLocation returns a Call for the caller to execute or
 * enqueue, while fetchWeatherDetail suspends and posts a WeatherDetailReq as its JSON body. Both
 * unwrap into BaseResponse.
 */
package app.weather.network

import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.news.entity.WeatherDetailReq
import com.health.luna.network.news.entity.WeatherDetailResp
import com.health.luna.network.news.entity.WeatherLocationResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WeatherApi {
    /** 获取当前的位置 */
    @POST("/api/city/location")
    fun getLocation(): Call<BaseResponse<WeatherLocationResp>>

    /** 获取某地区的最新天气信息 */
    @POST("/api/weather/detail")
    suspend fun fetchWeatherDetail(@Body req: WeatherDetailReq): BaseResponse<WeatherDetailResp>
}
