package com.health.luna.network.entity.req

/**
 * Function: 梦详情
 *
 */
data class DreamDetailReq(
    val id : Long
)
