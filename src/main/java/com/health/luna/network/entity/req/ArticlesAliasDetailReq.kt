/*
 * Request body that names one article by its alias string.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ArticlesAliasDetailReq(
    @field:JsonFieldName("alias")
    val alias: String
)
