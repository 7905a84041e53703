/*
 * Category with its id and name read from "category_id" and "category_name".
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class Category(
    @JsonFieldName("category_id")
    val categoryId: Long,
    @JsonFieldName("category_name")
    val categoryName: String,
)
