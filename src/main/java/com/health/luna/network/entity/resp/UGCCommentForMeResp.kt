package com.health.luna.network.entity.resp

import u5.b_2

/**
 * Entries are read from the "list" key; token is nullable, so callers must handle its absence.
 */
data class UGCCommentForMeResp(
    @b_2("list")
    val commentForMeList: List<UGCCommentForMe>,
    val token: String?,
)
