package com.health.luna.network.entity.req

import u5.b_2

/**
 * id is required and non-null, with no default value.
 */
data class ArticlesDetailReq(
    @field:b_2("id")
    val id: Long
)
