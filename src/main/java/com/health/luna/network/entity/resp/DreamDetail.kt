/*
 * Holds one dream entry read from JSON, each property bound to the key named in its annotation.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class DreamDetail(
    @JsonFieldName("id") var id: Int,
    @JsonFieldName("img_url") var imgUrl: String,
    @JsonFieldName("title") var title: String,
    @JsonFieldName("content") var content: String,
    @JsonFieldName("update_time") var updateTime: Long,
    @JsonFieldName("ai_flag") var aiFlag: Int?
)
