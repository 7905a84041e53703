/*
 * Runs updateRanking on the main dispatcher, suspending the calling coroutine until it returns.
 */
package com.health.luna.business.train.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrainResultActivity.updateRankingOnMain() = withContext(Dispatchers.Main) {
    updateRanking()
}
