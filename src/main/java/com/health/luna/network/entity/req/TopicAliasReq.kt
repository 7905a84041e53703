/*
 * Wraps one required alias string, annotated with the name alias.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class TopicAliasReq(
    @JsonFieldName("alias")
    val alias: String,
)
