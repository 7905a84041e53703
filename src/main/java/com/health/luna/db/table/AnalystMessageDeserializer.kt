/*
 * Builds an AnalystMessageContent subclass from a JSON object: the integer msgType field picks the
 * class, then the shared Gson instance fills that class from the same element.
 */
package com.health.luna.db.table

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import json.GsonProvider

class AnalystMessageDeserializer : JsonDeserializer<AnalystMessageContent> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext
    ): AnalystMessageContent? {
        json.let {
            // Codes 0 to 4 each map to one subclass, so {"msgType":3} becomes
            // EvaluateResultMessage; a missing msgType makes get return null, and asInt then
            // fails.
            val elementType = when (it.asJsonObject.get("msgType").asInt) {
                0 -> {
                    AnalystMessageContent.TextMessage::class.java
                }
                1->{
                    AnalystMessageContent.AiTextMessage::class.java
                }
                2 -> {
                    AnalystMessageContent.EvaluateMessage::class.java
                }
                3 -> {
                    AnalystMessageContent.EvaluateResultMessage::class.java
                }
                4->{
                    AnalystMessageContent.AnswerLinkQuestionMessage::class.java
                }
                else ->{
                    // Any other code, such as 7, yields a bare AnalystMessageContent(-1) and reads
                    // no other fields.
                    return AnalystMessageContent(-1)
                }
            }
            return GsonProvider.getGson().fromJson(it, elementType)
        }
    }
}
