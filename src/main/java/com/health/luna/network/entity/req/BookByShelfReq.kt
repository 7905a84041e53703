package com.health.luna.network.entity.req

import u5.b_2

/**
 * The token is the only field and may be null.
 */
class BookByShelfReq(
    @b_2("token")
    val token: String?
)
