/*
 * One article category, pairing a numeric id with its display name.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ArticleCategories(@JsonFieldName("category_id") val categoryId: Long, @JsonFieldName("category_name") val categoryName: String)
