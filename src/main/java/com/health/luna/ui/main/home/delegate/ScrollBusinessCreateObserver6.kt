/*
 * Collects the fun-recommend flow into a FunRecommendCollector, suspending while collection runs.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.repository.FunRecommendRepository

internal suspend fun ScrollBusiness.collectFunRecommend() {
    FunRecommendRepository.funRecommendFlow.collect(FunRecommendCollector(this))
}
