/*
 * Carries a list of FunRecommendEntity objects and, unlike its neighbours, has no JsonFieldName
 * annotations.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.FunRecommendEntity

data class FunRecommendResp(
    val list: List<FunRecommendEntity>
)
