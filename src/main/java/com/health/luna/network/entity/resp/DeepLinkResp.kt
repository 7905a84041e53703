/*
 * Carries a deep link's goal value and an optional article id.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class DeepLinkResp(
    @JsonFieldName("goal")
    var goal: Int,
    @JsonFieldName("article_id")
    val articleId: Long?,

    )
