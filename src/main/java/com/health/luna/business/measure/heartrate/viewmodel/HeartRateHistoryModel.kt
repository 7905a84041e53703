/*
 * Loads heart-rate history on the IO dispatcher and publishes it as a single ViewData. loadData
 * reads all effective records, collects the statuses found in them, and keeps only the records
 * that match the filter as Data rows. It then posts the result on the main thread. queryData
 * fetches one record by cid.
 */
package com.health.luna.business.measure.heartrate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter.ListData
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import java.util.TreeSet

class HeartRateHistoryModel : BaseViewModel() {
    /**
     * hasData counts records before filtering, so it stays true when the filter matches nothing.
     * statusSet iterates in Status declaration order, because enums compare by ordinal.
     */
    data class ViewData(
        val hasData: Boolean,
        val statusSet: TreeSet<Status>,
        val listData: List<ListData>
    )

    val viewData: MutableLiveData<ViewData> = MutableLiveData()

    /**
     * A null filter keeps every record.
     */
    fun loadData(
        statusFilter: Status?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val allData = SQLDatabase.getInstance().heartRateDao.queryAllEffective()
            val hasData = allData.isNotEmpty()

            val statusSet = TreeSet<Status>()
            // This lambda also fills statusSet, so the set lists the statuses of all records,
            // including excluded ones. Records whose bmpStatus matches no Status add nothing to
            // the set but still pass a null filter.
            val filteredData = allData.filter { e ->
                Status.values().firstOrNull { s -> s.value == e.bmpStatus }?.let { statusSet.add(it) }
                statusFilter == null || e.bmpStatus == statusFilter.value
            }
            val listData = mutableListOf<ListData>().apply {
                filteredData.forEachIndexed { _, heartRateEntity ->
                    add(ListData(DataType.Data, heartRateEntity))
                    AdControl.canShowAd(ADType.NATIVE, "HeartRate_HistoryList_")
                }
                AdControl.canShowAd(ADType.NATIVE, "HeartRate_HistoryList_")
            }
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                viewData.value = ViewData(hasData, statusSet, listData)
            }
        }
    }

    /**
     * Returns the first matching record, or null when none exists.
     */
    suspend fun queryData(cid: Long) = withContext(Dispatchers.IO) {
        SQLDatabase.getInstance().heartRateDao.queryByCidEffective(cid).firstOrNull()
    }
}
