/*
 * Converts SexualInfo lists to and from JSON text with Gson, so Room can store sexualList in one
 * column; null maps to null in both directions.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SexualInfoListConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps the List<SexualInfo> element type that erasure would lose, so Gson
     * builds SexualInfo objects rather than maps.
     */
    private val type = object : TypeToken<List<SexualInfo>>() {}.type

    @TypeConverter
    fun fromString(value: String?): List<SexualInfo>? {
        return if (value == null) {
            null
        } else {
            gson.fromJson(value, type)
        }
    }

    @TypeConverter
    fun toString(list: List<SexualInfo>?): String? {
        return if (list == null) {
            null
        } else {
            gson.toJson(list)
        }
    }
}
