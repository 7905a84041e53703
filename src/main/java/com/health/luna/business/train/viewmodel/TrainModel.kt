/*
 * Loads the course list and a single course's details on the IO dispatcher and posts them to
 * LiveData as list-row entities. Each row type reports its DataType ordinal as the adapter item
 * type.
 */
package com.health.luna.business.train.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.business.train.TrainRepository
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainModel : BaseViewModel() {

    data class PageCourseData(val dataType: DataType, val entity: TrainCourse?, val placeId: String = "") : MultiItemEntity {

        /**
         * The enum ordinal serves as the view type, so reordering the DataType constants changes
         * the item type numbers.
         */
        override val itemType: Int get() = dataType.ordinal
        override fun toString(): String {
            return "PageCourseData(dataType=$dataType, entity=$entity, placeId=$placeId)"
        }
    }

    data class PageBarData(val dataType: DataType, val trainDetail: TrainDetail?, val placeId: String = "") : MultiItemEntity {

        override val itemType: Int get() = dataType.ordinal
        override fun toString(): String {
            return "PageBarData(dataType=$dataType, trainDetail=$trainDetail, placeId=$placeId)"
        }
    }

    data class PageDetailData(val trainCourse: TrainCourse, val pageBarData: List<PageBarData>?)


    val courseList = MutableLiveData<List<PageCourseData>?>()
    val courseDetail = MutableLiveData<PageDetailData?>()

    fun reqTrainCourse() {
        /**
         * This is read before launching, so the request uses the value that is current at call
         * time.
         */
        val gender = TrainRepository.courseParam
        viewModelScope.launch(Dispatchers.IO) {
            val trainCourses = TrainRepository.fetchCourses(gender)
            val items = ArrayList<PageCourseData>()
            // A null result leaves items empty, so observers get an empty list rather than null.
            trainCourses?.forEach {
                items.add(PageCourseData(DataType.Data, it))
            }
            // postValue is used because this runs off the main thread.
            courseList.postValue(items)
        }
    }

    fun reqTrainDetail(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val trainCourseDetail = TrainRepository.fetchDetail(id)
            // A missing detail posts null. A course whose step list is null still posts
            // PageDetailData with an empty list, so observers can tell the two cases apart.
            if (null != trainCourseDetail) {
                val itemList = ArrayList<PageBarData>()
                trainCourseDetail.trainDetailList?.forEach { trainDetail ->
                    itemList.add(PageBarData(DataType.Data, trainDetail))
                }
                courseDetail
                        .postValue(PageDetailData(trainCourseDetail.trainCourse, itemList))
            } else {
                courseDetail.postValue(null)
            }
        }
    }
}
