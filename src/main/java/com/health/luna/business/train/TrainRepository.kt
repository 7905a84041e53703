package com.health.luna.business.train

import api.LunaApi
import api.LunaApiClient
import app.settings2.AppSettings
import app.time.TimeUtils
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.business.train.model.TrainRemindTime
import com.health.luna.db.SQLDatabase
import com.health.luna.network.UserControl.Gender
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.req.TrainCourseReq
import com.health.luna.network.entity.req.TrainDetailReq
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.network.entity.resp.TrainDetailResp
import util.DateUtils
import util.MmkvStore
import java.io.File

/**
 * Exercise courses: the course list for a gender and a course's actions from the backend, the
 * folder their animations download to, the voice switch, the weekly reminders and the records.
 */
object TrainRepository {
    //获取训练的课程列表
    private suspend fun requestTrainCourse(gender: Gender) =
        request {
            // Sends the enum's value, not the enum itself, in the request.
            it.getTrainCourseList(TrainCourseReq(gender.code))
        }

    //获取训练的子动作列表
    private suspend fun requestTrainDetail(id: Long) =
        request {
            it.getTrainDetail(TrainDetailReq(id))
        }

    /** The reply's data, or null when the call fails. */
    private suspend fun <T> request(block: suspend (LunaApi) -> BaseResponse<T>): T? =
        try {
            block(LunaApiClient.api).data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** Whether the voice guide speaks (saved under TRAIN_VOLUME_OPEN by the exercise screen). */
    var isVolumeOn: Boolean = MmkvStore.getBoolean("TRAIN_VOLUME_OPEN", true)

    /** The gender the course list is asked for. */
    val courseParam: Gender get() = AppSettings.gender

    suspend fun fetchCourses(gender: Gender): List<TrainCourse>? = requestTrainCourse(gender)?.trainCourseList

    suspend fun fetchDetail(id: Long): TrainDetailResp? = requestTrainDetail(id)

    suspend fun deleteTrain(id: Long) {
        SQLDatabase.getInstance().trainDao.delete(id)
    }

    /** Where the actions' animation files are downloaded. */
    fun trainDir(): String = File(CustomApp.getContextWrapper().filesDir, "train").apply { mkdirs() }.absolutePath

    /** One reminder per weekday (1 Monday .. 7 Sunday), all at 19:00 and off until set. */
    fun getRemindTimeList(): ArrayList<TrainRemindTime> =
        MmkvStore.getObject("KEY_TRAIN_REMIND_TIME", object : TypeToken<ArrayList<TrainRemindTime>>() {}, false) {
            ArrayList((1..7).map { TrainRemindTime(it, DateUtils.getTimeFromHourMinute(19, 0), false) })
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
