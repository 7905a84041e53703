/*
 * Room converters that store a list of PregnancyTestInfo as one JSON string through Gson. Null
 * maps to null both ways, and a new Gson is built on each call.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.Gson

class PregnancyTestListConverter {

    @TypeConverter
    fun fromJson(jsonString: String?): List<PregnancyTestInfo>? {
        return jsonString?.let {
            Gson().fromJson(it, Array<PregnancyTestInfo>::class.java).asList()
        }
    }

    @TypeConverter
    fun toJson(pregnancyTestInfoList: List<PregnancyTestInfo>?): String? {
        return pregnancyTestInfoList?.let { Gson().toJson(it) }
    }
}
