/*
 * Finishes the activity after switching to the main dispatcher, suspending until done.
 */
package com.health.luna.business.train.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrainResultActivity.finishOnMain() = withContext(Dispatchers.Main) {
    finish()
}
