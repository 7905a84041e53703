package locator

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.location.LocationPermissionChecker
import com.googlelocator.permission.LocationPermission
import locate.LocateCallback

/** Gets one location fix from Android's LocationManager for the weather city lookup. */
class GeoLocator {

    /** Tells how far the app may read the location. */
    class PermissionChecker {
        fun checkLocationPermission(context: Context): LocationPermission =
            LocationPermissionChecker.checkLocationPermission(context)
    }

    val permissionChecker = PermissionChecker()

    /**
     * Asks for one fix: the provider's last known one when it has it, else a single update.
     * useGps prefers the GPS provider, otherwise the network one is asked first. A fix that arrives
     * once isCancelled() is true is dropped. No enabled provider reports error -2.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, useGps: Boolean, callback: LocateCallback, isCancelled: () -> Boolean) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = if (useGps) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        val provider = providers.firstOrNull { manager?.isProviderEnabled(it) == true }
        if (manager == null || provider == null) {
            callback.onError(-2, "no location provider enabled")
            return
        }
        try {
            val last = manager.getLastKnownLocation(provider)
            if (last != null) {
                if (!isCancelled()) callback.onLocation(last)
                return
            }
            manager.requestSingleUpdate(provider, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    if (!isCancelled()) callback.onLocation(location)
                }
            }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            callback.onError(-1, e.message ?: "")
        }
    }
}
