/*
 * Request data where category id, read list and token may each be null, each tagged with its own
 * field name.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class BookByCategoryReq(
    @JsonFieldName("category_id")
    val categoryId: Long?,
    @JsonFieldName("read_list")
    val readList: List<Long>?,
    @JsonFieldName("token")
    val token: String?
)
