/*
 * Lets Room store MutableList<String> columns as JSON text through GsonProvider and read them
 * back.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonProvider

class MutableListConverters {

    @TypeConverter
    fun fromMutableList(list: MutableList<String>?): String? {
        if (list == null) return null
        return GsonProvider.toJson(list)
    }

    @TypeConverter
    fun toMutableList(json: String?): MutableList<String>? {
        // Null and empty text both map back to null, so an empty column never reaches the parser.
        if (json.isNullOrEmpty()) return null
        return GsonProvider.fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }
}
