/*
 * Describes one synced message record that pairs askContent with answerContent, along with msgId,
 * sequence, cid and sendTime, with snake_case keys named through JsonFieldName.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ZalvoNorSyncItem (
    @JsonFieldName("msg_id")
    val msgId: Long,
    val sequence: Long,
    val cid: String,
    @JsonFieldName("ask_content")
    val askContent: String,
    @JsonFieldName("answer_content")
    val answerContent: String,
    @JsonFieldName("send_time")
    val sendTime: Long,
)
