/*
 * This is a suspend extension on LunaApi, so it must be called from a coroutine. It only forwards
 * a single API call.
 */
package com.health.luna.ui.main.home.interpreter

import api.LunaApi
import com.health.luna.db.table.PregnancyDayDescEntity
import com.health.luna.network.entity.BaseResponse

/**
 * Returns whatever fetusDailyGrowthGetLast gives, unchanged.
 */
internal suspend fun LunaApi.loadLastFetusDailyGrowth(): BaseResponse<PregnancyDayDescEntity?> {
    return fetusDailyGrowthGetLast()
}
