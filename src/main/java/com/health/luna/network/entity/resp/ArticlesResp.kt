/*
 * One page of article summaries, with the current page, total page and total item counts; the
 * article list may be null.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.ArticleInfo
import json.JsonFieldName

data class ArticlesResp(
    @JsonFieldName("contents")
    val articles: List<ArticleInfo>?,
    @JsonFieldName("current_page")
    val currentPage: Int,
    @JsonFieldName("total_count")
    val totalCount: Int,
    @JsonFieldName("total_page")
    val totalPage: Int
)
