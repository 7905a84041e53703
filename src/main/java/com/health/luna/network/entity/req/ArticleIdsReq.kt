/*
 * Request body with a nullable list of article ids, keyed "ids".
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ArticleIdsReq(
    @field:JsonFieldName("ids")
    val ids: List<Long>?
)
