/*
 * Builds a workout timeline from a course: a new TrainEntity stamped with the current time, then
 * segments for the steps in step order, with READY and GO for each step and a REST before every
 * step but the first. READY and GO share one TrainGoState per step. Each step's media is queued
 * for download with a callback that holds that state, and publish runs last.
 */
package com.health.luna.business.train.viewmodel

import com.health.luna.business.train.TrainRepository
import com.health.luna.business.train.viewmodel.TrainGoModel.TrainGoState
import com.health.luna.business.train.viewmodel.TrainGoModel.RestInfo
import com.health.luna.business.train.viewmodel.TrainGoModel.TrainSegment
import com.health.luna.business.train.viewmodel.TrainGoModel.TrainType
import com.health.luna.db.table.TrainEntity
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.repository.ConfigRepository
import com.health.luna.utils.download.DownLoadManager
import app.time.TimeUtils

internal suspend fun TrainGoModel.loadData(course: TrainCourse, steps: ArrayList<TrainDetail>) {
    trainEntity = TrainEntity(
        trainId = course.id,
        imgUrl = ConfigRepository.withBaseUrl(course.imgUrl),
        title = course.title,
        content = course.content,
        costTime = course.costTime,
        kcal = course.kcal,
        startTime = TimeUtils.currentTimeMillis(),
        endTime = TimeUtils.currentTimeMillis()
    )
    segments.clear()
    var index = 0
    // One READY and one GO segment per step, plus a REST segment between steps
    val totalStep = steps.size * 2 + steps.size - 1
    steps.sortedWith(StepComparator()).forEachIndexed { stepIndex, element ->
        if (stepIndex > 0)
            TrainSegment().also { segments[index] = it }.run {
                type = TrainType.REST
                // index++ stores the segment's own slot, then advances index for the next segment.
                firstIndex = index++
                lastIndex = totalStep
                totalCount = steps.size
                restState = RestInfo().apply {
                    seconds = 10
                    position = stepIndex
                    imageUrl = ConfigRepository.withBaseUrl(element.iconUrl)
                    durationSeconds = element.duration
                    name = element.name
                }
            }
        val actionInfo = TrainGoState().apply {
            name = element.name
            element.content
            ConfigRepository.withBaseUrl(element.iconUrl)
            seconds = element.duration
            position = stepIndex
        }
        TrainSegment().also { segments[index] = it }.run {
            type = TrainType.READY
            firstIndex = index++
            lastIndex = totalStep
            totalCount = steps.size
            // The first READY counts down 10 seconds; later READY segments count down 3, since a
            // 10-second REST comes before them.
            seconds = if (stepIndex == 0) 10 else 3
            goState = actionInfo
        }
        TrainSegment().also { segments[index] = it }.run {
            type = TrainType.GO
            firstIndex = index++
            lastIndex = totalStep
            totalCount = steps.size
            goState = actionInfo
        }

        // Takes the text after the last slash, or the whole url when it has no slash.
        val suffix = element.url.substringAfterLast("/", element.url)
        // Adding stepIndex keeps keys distinct when two steps share a file; for example, a.mp4 at
        // step 2 becomes a.mp42.
        val key = "$suffix$stepIndex"
        DownLoadManager.download(
            key,
            ConfigRepository.withBaseUrl(element.url),
            TrainRepository.trainDir(),
            suffix,
            false,
            TrainGoCallback(actionInfo)
        )
    }
    publish()
}
