/*
 * Wraps the msg_list messages, which ZalvoNorSyncReps nests as its syncData.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ZalvoNorSyncData (
    @JsonFieldName("msg_list")
    val msgList: List<ZalvoNorSyncItem>
)
