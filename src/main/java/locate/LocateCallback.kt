package locate

import android.location.Location
import com.health.luna.business.weather.location.CityOrient
import listener.LocateListener

/** Hands a location fix to the city lookup of [orient], or its error to the listener. */
class LocateCallback(private val orient: CityOrient, private val listener: LocateListener?) {
    fun onLocation(location: Location) {
        orient.startGeocoder(location, listener)
    }

    fun onError(code: Int, msg: String) {
        orient.onGetCurrentLocationError(listener, code, msg)
    }
}
