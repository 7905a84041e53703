/*
 * Room converters storing a List<OvulationTestPaperInfo> column as a Gson JSON array, building a
 * new Gson on each call.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.Gson

class OvulationTestListConverter {
    @TypeConverter
    fun fromJson(jsonString: String?): List<OvulationTestPaperInfo>? {
        val gson = Gson()
        // Parses the text into an array, then wraps it as a list; null text stays null.
        return jsonString?.let { gson.fromJson(jsonString, Array<OvulationTestPaperInfo>::class.java).asList() }
    }

    @TypeConverter
    fun toJson(optionValues: List<OvulationTestPaperInfo>?): String? {
        val gson = Gson()
        return optionValues?.let { gson.toJson(optionValues) }
    }
}
