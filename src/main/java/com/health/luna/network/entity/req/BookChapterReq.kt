/*
 * Request data pairing a required book id with a token that may be null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

class BookChapterReq(
    @JsonFieldName("book_id")
    val bookId: Long,
    @JsonFieldName("token")
    val token: String?
)
