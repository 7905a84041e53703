/*
 * Room type converters that store a String-to-String HashMap as Gson JSON text and read it back.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.GsonProvider

class HasMapConverters {
    @TypeConverter
    fun fromHashMap(map: HashMap<String, String>?): String? {
        if (map == null) {
            return null
        }
        return GsonProvider.toJson(map)
    }

    /**
     * Both null and empty text come back as null. The TypeToken keeps the generic map type that
     * erasure would otherwise lose.
     */
    @TypeConverter
    fun toHashMap(string: String?): HashMap<String, String>? {
        return if (string.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<HashMap<String, String>?>() {}.type
            GsonProvider.fromJson(string, type)
        }
    }
}
