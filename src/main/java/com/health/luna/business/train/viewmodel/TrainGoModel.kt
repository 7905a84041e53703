package com.health.luna.business.train.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.time.TimeUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TrainEntity
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A course as a run of segments (READY then GO per action, REST between actions, built by
 * loadData); segmentLiveData carries the current one and finishEvent fires after the last.
 */
class TrainGoModel : BaseViewModel() {

    enum class TrainType { READY, GO, REST }

    /** An action: its name and length, and the Lottie file once downloaded (done completes then). */
    class TrainGoState {
        var name: String = ""
        var seconds: Int = 0
        var position: Int = 0
        var imagePath: String? = null
        val done = CompletableDeferred<Unit>()
    }

    /** The rest before an action: its length and the coming action's name, picture and length. */
    class RestInfo {
        var seconds: Int = 0
        var position: Int = 0
        var imageUrl: String = ""
        var durationSeconds: Int = 0
        var name: String = ""
    }

    /** firstIndex: this segment's place among lastIndex segments; totalCount: the actions. */
    class TrainSegment {
        var type: TrainType = TrainType.READY
        var firstIndex: Int = 0
        var lastIndex: Int = 0
        var totalCount: Int = 0
        var seconds: Int = 0
        var isRepeat: Boolean = false
        var goState: TrainGoState? = null
        var restState: RestInfo? = null
    }

    companion object {
        /** 75 gives "01:15". */
        fun formatTime(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    var trainEntity: TrainEntity? = null
    val segments = HashMap<Int, TrainSegment>()
    var currentIndex = 0
    val segmentLiveData = MutableLiveData<TrainSegment>()
    val finishEvent = MutableLiveData<Unit>()

    fun loadData(steps: ArrayList<TrainDetail>, course: TrainCourse) {
        viewModelScope.launch { loadData(course, steps) }
    }

    fun publish() {
        segments[currentIndex]?.let { segmentLiveData.value = it }
    }

    fun moveTo(index: Int) {
        currentIndex = index
        publish()
    }

    /** After the last segment the course is done: its end time is set and finishEvent fires. */
    fun moveNext() {
        if (currentIndex + 1 < segments.size) {
            moveTo(currentIndex + 1)
        } else {
            trainEntity?.endTime = TimeUtils.currentTimeMillis()
            finishEvent.value = Unit
        }
    }

    fun saveRecord() {
        val entity = trainEntity ?: return
        viewModelScope.launch(Dispatchers.IO) {
            entity.id = SQLDatabase.getInstance().trainDao.insertOrUpdate(entity)
        }
    }
}
