package com.health.luna.network.entity.resp

import com.health.luna.db.table.ZalvoNorFaqEntity
import json.JsonFieldName

/**
 * Entries use the ZalvoNorFaqEntity table type directly, read from key list.
 */
data class ZalvoNorFaqListResp (
    @JsonFieldName("list")
    val list: List<ZalvoNorFaqEntity>,
)
