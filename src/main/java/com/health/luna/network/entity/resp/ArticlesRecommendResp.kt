/*
 * Wraps recommended articles as full details, in a list that may be null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ArticlesRecommendResp(
    @JsonFieldName("list")
    var articlesDetails: List<ArticlesDetailResp>?
)
