/*
 * Room converters that store a list of nullable strings as Gson JSON text through GsonProvider.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import json.GsonProvider

class ListConverters {

    @TypeConverter
    fun fromList(strings: List<String?>?): String? {
        return GsonProvider.toJson(strings)
    }

    /**
     * There is no null or empty check here, so the result for null or blank text depends on
     * GsonProvider. The TypeToken keeps the element type.
     */
    @TypeConverter
    fun fromString(value: String?): List<String?>? {
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return GsonProvider.fromJson(value, listType)
    }
}
