/*
 * Wraps the mutable list of BookCategoryInfo found under the "list" key.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

class BookCategoryResp(
    @JsonFieldName("list")
    val categoryList: MutableList<BookCategoryInfo>,
)
