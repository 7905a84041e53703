/*
 * Optional goal and period filters, each null by default, under keys goal and period.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class HotArticlesReq(
    @JsonFieldName("goal")
    val goal: Int? = null,
    @JsonFieldName("period")
    val period: Int? = null
)
