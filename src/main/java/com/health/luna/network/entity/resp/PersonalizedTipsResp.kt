/*
 * Holds a deserialized response whose nullable contents list carries ArticleInfo items.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.ArticleInfo
import json.JsonFieldName

data class PersonalizedTipsResp(
    @JsonFieldName("contents")
    val contents: List<ArticleInfo>?,
)
