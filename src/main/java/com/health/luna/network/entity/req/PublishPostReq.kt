/*
 * Request body for publishing a post; each property is serialized under the snake_case key given
 * by its JsonFieldName annotation.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class PublishPostReq(
    @field:JsonFieldName("after_days")
    val afterDays: Int,
    @field:JsonFieldName("content")
    val content: String,
    @field:JsonFieldName("is_anonymous")
    val isAnonymous: Int,
    @field:JsonFieldName("images")
    val images: List<String>,
    @field:JsonFieldName("tags")
    val tags: List<String>,
    @field:JsonFieldName("user_status")
    val userStatus: Int
)
