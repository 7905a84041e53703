package com.health.luna.db.table

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun fromString(value: String?): List<String> {
        // Items are trimmed. An empty string gives an empty list.
        return value?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() } ?: emptyList()
    }

    @TypeConverter
    fun listToString(list: List<String?>?): String {
        // A null list is stored as an empty string.
        return list?.joinToString(",") ?: ""
    }
}
