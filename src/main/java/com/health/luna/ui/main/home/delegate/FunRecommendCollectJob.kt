/*
 * Feeds each fun-recommend flow event to a FunRecommendCollector bound to the delegate, suspending
 * while collection runs.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.repository.FunRecommendRepository

internal suspend fun collectFunRecommend(delegate: HomeScrollDelegate) {
    FunRecommendRepository.funRecommendFlow.collect(FunRecommendCollector(delegate))
}
