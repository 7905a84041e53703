package com.health.luna.business.measure.heartrate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter.ListData
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.base.BaseViewModel
import eb.ActivityRecognitionPermissionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The heart-rate records of the last month: the summary figures, the latest rows with a "more"
 * row, the statuses seen, and the trend bars. LoadDataBlock gathers them and publishes uiState.
 */
class HeartRateRecordModel : BaseViewModel() {

    enum class SimpleType(val index: Int, val stringRes: Int) {
        Recent(0, R.string.App_HeartRate_Recent),
        Max(1, R.string.App_HeartRate_Max),
        Min(2, R.string.App_HeartRate_Min),
        Average(3, R.string.App_HeartRate_Average)
    }

    internal class UiState(
        val isHasData: Boolean,
        val recentData: HeartRateEntity?,
        val maxData: HeartRateEntity?,
        val minData: HeartRateEntity?,
        val averageData: Int,
        val status: TreeSet<Status>,
        val recordList: List<ListData>,
        val barEntryList: List<ActivityRecognitionPermissionCallback>
    )

    internal val uiState = MutableLiveData<UiState>()

    /** Reloads everything for the status filter (null: all); isFetchAll lists more rows. */
    @Suppress("UNCHECKED_CAST")
    fun refresh(status: Status?, showAd: Boolean, isFetchAll: Boolean) {
        val block = LoadDataBlock(R.string.App_More, this, status, if (isFetchAll) 5 else 3, showAd, isFetchAll, null)
        viewModelScope.launch(Dispatchers.IO, block = block as suspend CoroutineScope.() -> Unit)
    }

    suspend fun getRecordItem(cid: Long): HeartRateEntity? =
        SQLDatabase.getInstance().heartRateDao.queryByCidEffective(cid).firstOrNull()

    /** The trend: the last seven readings of the status (all when null), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun loadBarData(status: Status?, maxRecords: Int, firstFlag: Boolean, secondFlag: Boolean, continuation: Continuation<*>): Any? =
        suspend {
            SQLDatabase.getInstance().heartRateDao.queryAllEffective()
                .filter { status == null || it.bmpStatus == status.value }
                .take(7).reversed()
                .map { ActivityRecognitionPermissionCallback(it.bmpValue.toFloat()) }
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<List<ActivityRecognitionPermissionCallback>>)
}
