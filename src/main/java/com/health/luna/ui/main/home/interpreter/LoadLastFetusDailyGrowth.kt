package com.health.luna.ui.main.home.interpreter

import api.LunaApi

/**
 * Returns whatever getLastFetusDailyGrowth gives, null included, unchanged.
 */
internal suspend fun LunaApi.loadLastFetusDailyGrowth(): LunaApi.BabyGrowResponse? {
    return getLastFetusDailyGrowth()
}
