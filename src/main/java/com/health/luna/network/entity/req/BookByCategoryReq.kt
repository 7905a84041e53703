package com.health.luna.network.entity.req

import u5.b_2

/**
 * Every field is nullable, so a caller may leave out the category, read list or token.
 */
data class BookByCategoryReq(
    @b_2("category_id")
    val categoryId: Long?,
    @b_2("read_list")
    val readList: List<Long>?,
    @b_2("token")
    val token: String?
)
