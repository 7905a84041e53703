/*
 * Room converters that store an Int list as comma-joined text; for example, [3, 7] becomes "3,7"
 * and back.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter

class IntTypeConverters {
    @TypeConverter
    fun fromListIntToString(value: List<Int>?): String? {
        return if (value.isNullOrEmpty()) null else value.joinToString(",")
    }

    @TypeConverter
    fun toListIntFromString(value: String?): List<Int>? {
        // An empty list is saved as null, so it reads back as null, not empty. A non-numeric piece
        // throws NumberFormatException.
        return if (value.isNullOrEmpty()) null else value.split(",").map { it.toInt() }
    }
}
