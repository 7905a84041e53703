/*
 * Wraps the list of TopicInfo read from the JSON field named contents.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.TopicInfo
import json.JsonFieldName

data class TopicResp(
    @JsonFieldName(value = "contents")
    val topics: List<TopicInfo>
)
