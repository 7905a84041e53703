/*
 * Request body naming one article by its numeric id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ArticlesDetailReq(
    @field:JsonFieldName("id")
    val id: Long
)
