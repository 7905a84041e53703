package com.health.luna.business.train

import com.health.luna.network.entity.req.TrainCourseReq
import com.health.luna.network.entity.req.TrainDetailReq
import com.health.luna.network.entity.resp.TrainDetail
import javax.inject.Inject

class TrainRepository @Inject constructor() : BaseRepository() {
    //获取训练的课程列表
    private suspend fun requestTrainCourse(gender: Gender) =
        request {
            // Sends the enum's value, not the enum itself, in the request.
            it.listTrainCourses(TrainCourseReq(gender.value))
        }

    //获取训练的子动作列表
    private suspend fun requestTrainDetail(id: Long) =
        request {
            it.getTrainActionList(TrainDetailReq(id))
        }


}

/**
 * Orders actions by their step value, smallest first.
 */
class StepComparator : Comparator<TrainDetail> {
    override fun compare(o1: TrainDetail, o2: TrainDetail): Int {
        return compareValues(o1.step, o2.step)
    }
}
