/*
 * Room converters that store an AI doctor message as one Gson JSON string and rebuild it when
 * read. Null or blank text reads back as null.
 */
package com.health.luna.db.table

import androidx.room.TypeConverter
import com.google.gson.JsonElement
import json.GsonProvider

class ConversationConverter {
    @TypeConverter
    fun toJson(message: AIDoctorMessageEntity?): String? {
        return if (message == null) {
            null
        } else {
            GsonProvider.getGson().toJson(message)
        }
    }

    @TypeConverter
    fun toEntity(json: String?): AIDoctorMessageEntity? {
        return if (json.isNullOrBlank()) {
            null
        } else {
            // The text is parsed twice. The raw content element goes to MessageConverter, and its
            // result replaces whatever Gson put in content.
            val jsonObject = GsonProvider.getGson().fromJson(json, JsonElement::class.java).asJsonObject
            val contentJson = jsonObject.get("content")
            val obj = GsonProvider.getGson().fromJson(json, AIDoctorMessageEntity::class.java)
            obj.content = MessageConverter().toEntity(contentJson.toString())
            obj
        }
    }
}
