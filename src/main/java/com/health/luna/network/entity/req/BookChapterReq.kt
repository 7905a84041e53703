package com.health.luna.network.entity.req

import u5.b_2

/**
 * bookId is required and token may be null; equality is by identity, not field values.
 */
class BookChapterReq(
    @b_2("book_id")
    val bookId: Long,
    @b_2("token")
    val token: String?
)
