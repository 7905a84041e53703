/*
 * One category's detail: its id and name, plus a topics list that may be null, so callers must
 * check it before iterating.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.TopicInfo
import json.JsonFieldName

data class ArticleCategoryDetailResp(val topics: List<TopicInfo>?,
                                     @JsonFieldName("category_id") val categoryId: String,
                                     @JsonFieldName("category_name") val categoryName: String)
