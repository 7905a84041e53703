package com.health.luna.network.entity.req

import u5.b_2

/**
 * The list must not be null, but nothing here rejects an empty one.
 */
class BookDelShelfReq(
    @b_2("book_list")
    val bookIdList: List<Long>
)
