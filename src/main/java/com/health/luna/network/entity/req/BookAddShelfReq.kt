package com.health.luna.network.entity.req

import u5.b_2

/**
 * A plain class, so two requests for the same bookId are not equal.
 */
class BookAddShelfReq(
    @b_2("book_id")
    val bookId: Long
)
