/*
 * Wraps a single TopicInfo read from the JSON field named content.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.TopicInfo
import json.JsonFieldName

data class TopicAliasResp(
    @JsonFieldName(value = "content")
    val topic: TopicInfo,
)
