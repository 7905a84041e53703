/*
 * Request data where both the filter list and the token are required and non-null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class BookRecommendReq(
    @JsonFieldName("filter_list")
    val filterList: List<Long>,
    @JsonFieldName("token")
    val token: String
)
