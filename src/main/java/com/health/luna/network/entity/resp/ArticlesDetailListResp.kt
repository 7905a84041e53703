/*
 * Carries full article details in a list that may be null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ArticlesDetailListResp(
    @JsonFieldName("list") var list: List<ArticlesDetailResp>?
)
