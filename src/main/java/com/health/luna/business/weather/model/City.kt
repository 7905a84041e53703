/*
 * Models a city as a parcelable record whose properties are bound to JSON keys through
 * JsonFieldName, with lng read from the key "lon". The nine constructor properties alone define
 * parcel contents, equality and hash, and the two cache fields in the body are skipped by all
 * three. displayName is built on first read from cityName and stateName, then served from
 * textCache.
 */
package com.health.luna.business.weather.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import json.JsonFieldName

@Parcelize
data class City(
    @JsonFieldName("country")
    var country: String,
    @JsonFieldName("iso")
    var iso: String,
    @JsonFieldName("lat")
    var lat: Double,
    @JsonFieldName("lon")
    var lng: Double,
    @JsonFieldName("name")
    var cityName: String,
    @JsonFieldName("admin_name")
    var stateName: String,
    @JsonFieldName("name_ascii")
    var cityNameAscii: String = "",
    @JsonFieldName("admin_name_ascii")
    var stateNameAscii: String = "",
    @JsonFieldName("timezone")
    var timezone: String = ""
) : Parcelable {

    /**
     * Not written to the parcel, so an unparcelled copy starts with null here.
     */
    @IgnoredOnParcel
    var displayCache: CharSequence? = null

    @IgnoredOnParcel
    private var textCache: String? = null

    /**
     * The first read builds the string and apply stores it in textCache. For example, cityName
     * Austin and stateName Texas give "Austin, Texas". Later edits to those names do not reach the
     * stored value.
     */
    val displayName
        get() = textCache ?: "$cityName, $stateName".apply { textCache = this }

    val displayCityName: String
        get() = cityName

    // Like the generated equals, this compares only the constructor properties.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null javaClass, so null is rejected here.
        if (javaClass != other?.javaClass) return false

        other as City

        if (country != other.country) return false
        if (iso != other.iso) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (cityName != other.cityName) return false
        if (stateName != other.stateName) return false
        if (cityNameAscii != other.cityNameAscii) return false
        if (stateNameAscii != other.stateNameAscii) return false
        if (timezone != other.timezone) return false
        // The caches are not compared, so reading displayName does not change equality.
        return true
    }

    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + iso.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + cityNameAscii.hashCode()
        result = 31 * result + stateNameAscii.hashCode()
        result = 31 * result + timezone.hashCode()
        // The caches are left out, so the hash stays stable when displayName is read.
        return result
    }
}
