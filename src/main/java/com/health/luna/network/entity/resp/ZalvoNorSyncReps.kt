/*
 * Holds the top-level sync result: the nested message data, the max_sequence value and an Int
 * field named more.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ZalvoNorSyncReps (
    @JsonFieldName("sync_data")
    val syncData: ZalvoNorSyncData,
    @JsonFieldName("max_sequence")
    val maxSequence: Long,
    val more: Int,
)
