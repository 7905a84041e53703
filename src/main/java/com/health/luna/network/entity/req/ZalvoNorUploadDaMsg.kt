/*
 * One message record pairing ask and answer text with its cid, send time and sender and reply ids,
 * batched by ZalvoNorUploadDaMsgReq.
 */
package com.health.luna.network.entity.req

data class ZalvoNorUploadDaMsg(
    val cid: String,
    val ask_content: String,
    val answer_content: String,
    val send_time: Long,
    val sendId: Int,
    val replyId: Int
)
