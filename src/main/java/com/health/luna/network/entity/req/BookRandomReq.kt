package com.health.luna.network.entity.req

import u5.b_2

/**
 * All three fields are nullable, unlike BookRecommendReq, where both fields are required.
 */
data class BookRandomReq(
    @b_2("book_id")
    val bookId: Long?,
    @b_2("filter_list")
    val filterList: List<Long>?,
    @b_2("token")
    val token: String?
)
