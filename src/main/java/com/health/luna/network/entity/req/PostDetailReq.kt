/*
 * Wraps a single required Long id, with no JsonFieldName key.
 */
package com.health.luna.network.entity.req

data class PostDetailReq(
    val id: Long
)
