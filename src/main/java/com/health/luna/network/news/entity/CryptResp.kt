package com.health.luna.network.news.entity

import u5.b_2

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class CryptResp(@b_2("sign_key")
                     val sign_key: String?,  @b_2("encryp_buffer")
                     val encryp_buffer: String?)
