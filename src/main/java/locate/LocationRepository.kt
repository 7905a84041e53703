package locate

import app.weather.network.WeatherApiProvider
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.news.entity.WeatherLocationResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks the weather server which city the request comes from. A failed request throws. */
class LocationRepository {
    suspend fun getLocation(): BaseResponse<WeatherLocationResp>? = withContext(Dispatchers.IO) {
        WeatherApiProvider.service.getLocation().execute().body()
    }
}
