/*
 * Gson deserializer that chooses the MessageContent subtype from the JSON msgType field. Values 0
 * to 4 are parsed into the matching nested class with the shared Gson, and any other number gives
 * a bare MessageContent with msgType -1.
 */
package com.health.luna.db.table

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import json.GsonProvider
import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<MessageContent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): MessageContent? {
        // Example: {"msgType":3} gives EvaluateResultMessage, while {"msgType":7} gives
        // MessageContent(-1) and drops the rest of the object. A missing msgType makes get return
        // null, so asInt throws.
        return when (json.asJsonObject.get("msgType").asInt) {
            0 -> GsonProvider.getGson().fromJson(json, MessageContent.TextMessage::class.java)
            1 -> GsonProvider.getGson().fromJson(json, MessageContent.AiTextMessage::class.java)
            2 -> GsonProvider.getGson().fromJson(json, MessageContent.EvaluateMessage::class.java)
            3 -> GsonProvider.getGson().fromJson(json, MessageContent.EvaluateResultMessage::class.java)
            4 -> GsonProvider.getGson().fromJson(json, MessageContent.AnswerLinkQuestionMessage::class.java)
            else -> MessageContent(-1)
        }
    }
}
