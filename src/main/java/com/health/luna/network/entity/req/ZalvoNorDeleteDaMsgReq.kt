/*
 * Request body naming one message to delete by its Long msg_id.
 */
package com.health.luna.network.entity.req

data class ZalvoNorDeleteDaMsgReq(
    val msg_id: Long
)
