package com.health.luna.network.entity.req

import u5.b_2

/**
 * A plain class, so equals and hashCode go by identity, not bookId.
 */
class BookDetailReq(
    @b_2("book_id")
    val bookId: Long
)
