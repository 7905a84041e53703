/*
 * Writes the DAO rank for this start time and course into times, then redraws the ranking on the
 * main thread.
 */
package com.health.luna.business.train.ui

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TrainEntity

internal suspend fun TrainResultActivity.fillRank(entity: TrainEntity) = entity.run {
    entity.times =
        SQLDatabase.getInstance().getTrainDao()
            .queryRank(startTime, trainId)
    updateRankingOnMain()
}
