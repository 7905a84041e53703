package com.health.luna.network.entity.req

import u5.b_2

/**
 * tagName is non-null, but nothing here rejects an empty or blank name.
 */
data class CreateTagReq(
    @b_2("tag_name")
    val tagName: String
)
