/*
 * Mutable ad record; minECPM defaults to 0.0 when not given.
 */
package poly.ad.model

data class AdItem(
    var adId: String,
    var instanceId : Int,
    var platform: Int,
    var isDynamic: Boolean,
    var minECPM : Double = 0.0
)
