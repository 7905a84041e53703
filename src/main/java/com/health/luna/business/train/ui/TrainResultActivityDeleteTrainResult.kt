package com.health.luna.business.train.ui

import com.health.luna.business.train.TrainRepository

// Hands the current record's id to the repository, then closes the screen on the main thread.
internal suspend fun TrainResultActivity.deleteTrainResult() {
    // When no record is loaded, the repository is skipped but the screen still closes.
    trainEntity?.run {
        TrainRepository.deleteTrain(id)
    }
    finishOnMain()
}
