/*
 * One category entry; name has no JsonFieldName, unlike categoryId, which is read from
 * "category_id".
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

class BookCategoryInfo(
    val name: String,
    @JsonFieldName("category_id")
    val categoryId: Long,
)
