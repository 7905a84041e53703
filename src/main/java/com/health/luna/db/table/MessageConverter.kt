/*
 * Room type converter that stores MessageContent as JSON text. toJson uses the shared Gson, and
 * toEntity rebuilds the concrete subtype through MessageDeserializer. Null or blank text maps back
 * to null.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import json.GsonProvider

class MessageConverter {

    @TypeConverter
    fun toEntity(value: String?): MessageContent? {
        if (value.isNullOrBlank()) return null
        // A new Gson with the deserializer is built on every call.
        val gson = GsonBuilder()
            .apply { registerTypeAdapter(MessageContent::class.java, MessageDeserializer()) }.create()
        return gson.fromJson(value, MessageContent::class.java)
    }

    @TypeConverter
    fun toJson(entity: MessageContent?): String? {
        if (entity == null) return null
        return GsonProvider.getGson().toJson(entity)
    }
}
