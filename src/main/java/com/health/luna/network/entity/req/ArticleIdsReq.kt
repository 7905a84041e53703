package com.health.luna.network.entity.req

import u5.b_2

/**
 * ids has no default, so callers must pass it explicitly, even as null.
 */
data class ArticleIdsReq(
    @field:b_2("ids")
    val ids: List<Long>?
)
