/*
 * Request body carrying a single Long sequence value.
 */
package com.health.luna.network.entity.req

data class ZalvoNorSyncDaMsg(
    val sequence: Long
)
