/*
 * Loads what the custom due date page needs in the background and publishes it as a single
 * PageData through pageLiveData. Each repository value depends on edit mode: the initial due date,
 * its period key used as the calendar start, and the due date and first-day limits.
 */
package com.health.luna.business.pregnancy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载自定义预产期页面信息的ViewModel
 */
class CustomDueDateModel : BaseViewModel() {

    val pageLiveData = MutableLiveData<PageData>()

    fun requestData(editMode: Boolean, entity: PregnancyEntity?) {
        // Runs on Dispatchers.Default to keep the database query off the main thread, which is why
        // postValue is used rather than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val initDueDate = PregnancyRepository.getDueDate(isEdit = editMode)
            val calStartDate = PregnancyRepository.toPeriodKey(initDueDate)
            val dueLimit = PregnancyRepository.getDueDateLimit(isEdit = editMode)
            val firstLimit = PregnancyRepository.getFirstDateLimit(isEdit = editMode)
            // Edit mode uses the given entity, else the newest stored pregnancy; outside edit mode
            // this is null even if an entity was passed.
            val newestEntity =
                if (editMode) (entity ?: SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy()) else null
            pageLiveData.postValue(
                PageData(
                    initDueDate = initDueDate,
                    calStartDate = calStartDate,
                    dueDateLimit = dueLimit,
                    pregnancyFirstDateLimit = firstLimit,
                    editEntity = newestEntity
                )
            )
        }
    }

    data class PageData(
        val initDueDate: String,
        val calStartDate: String,
        val dueDateLimit: Pair<String, String>,
        val pregnancyFirstDateLimit: Pair<String, String>,
        val editEntity: PregnancyEntity?
    )
}
