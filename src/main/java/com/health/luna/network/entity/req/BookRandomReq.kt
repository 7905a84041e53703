/*
 * Request data where book id, filter list and token may all be null, so each can be left out.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class BookRandomReq(
    @JsonFieldName("book_id")
    val bookId: Long?,
    @JsonFieldName("filter_list")
    val filterList: List<Long>?,
    @JsonFieldName("token")
    val token: String?
)
