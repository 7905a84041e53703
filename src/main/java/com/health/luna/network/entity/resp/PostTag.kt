/*
 * Serializable post tag decoded from JSON fields, with helpers that build display text and an
 * absolute icon address.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName
import java.io.Serializable

data class PostTag(
    @JsonFieldName("is_custom_tag")
    val isCustomTag: Int,
    @JsonFieldName("tag_id")
    val tagId: String,
    @JsonFieldName("tag_name")
    val tagName: String,
    @JsonFieldName("tag_icon")
    val tagIcon: String,
    @JsonFieldName("tag_desc")
    var tagDesc: String? = ""
) : Serializable {
    /**
     * An empty name still yields the bare "# " prefix; "Yoga" gives "# Yoga".
     */
    fun convertTopicStr(): String = if (tagName.isEmpty()) "# " else "# ".plus(tagName)

    // Relative icon paths are resolved against the static content host
    fun getRealIconUrl(): String {
        if (tagIcon.isEmpty()) return ""
        // Matches both http and https prefixes, so absolute addresses pass through unchanged.
        if (tagIcon.startsWith("http")) return tagIcon
        return "https://static.example/".plus(tagIcon)
    }
}
