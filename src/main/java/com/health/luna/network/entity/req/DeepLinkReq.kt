package com.health.luna.network.entity.req

/**
 * Function: 深度链接请求参数
 *
 */
data class DeepLinkReq(
    val deeplink: String
)
