/*
 * A Room type converter that stores an analyst message as JSON and rebuilds it through a custom
 * deserializer.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import json.GsonProvider

class AnalystMessageConverter {

    @TypeConverter
    fun toEntity(content: String?) = if (content.isNullOrBlank()) {
        null
    } else {
        GsonBuilder().apply {
            // The registered adapter picks the concrete subclass, and blank or null text yields
            // null.
            registerTypeAdapter(AnalystMessageContent::class.java, AnalystMessageDeserializer())
        }.create()
            .fromJson(content, AnalystMessageContent::class.java)
    }

    @TypeConverter
    fun toJson(content: AnalystMessageContent?) = content?.run {
        GsonProvider.getGson().toJson(this)
    }
}
