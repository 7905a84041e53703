package com.health.luna.network.entity.req

import u5.b_2

/**
 * Both fields are non-null, so pass an empty filterList rather than null.
 */
data class BookRecommendReq(
    @b_2("filter_list")
    val filterList: List<Long>,
    @b_2("token")
    val token: String
)
