package com.health.luna.network.entity.req

import u5.b_2

/**
 * Holds one required, non-null alias string with no default value.
 */
data class ArticlesAliasDetailReq(
    @field:b_2("alias")
    val alias: String
)
