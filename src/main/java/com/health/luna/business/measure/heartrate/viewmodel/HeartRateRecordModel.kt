/*
 * Builds the record screen's state in one pass on the IO dispatcher and posts it on the main
 * thread. refresh reads the last month and derives the statuses present, the filtered rows and
 * their summary values. It calls loadBarData for the trend. getRecordItem fetches one record by
 * its cid.
 */
package com.health.luna.business.measure.heartrate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter.ListData
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseViewModel
import eb.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TreeSet

/**
 * The heart-rate records of the last month: the latest, highest, lowest and average reading of
 * the status filter, the latest rows with a "more" row, every status seen, and the trend bars.
 */
class HeartRateRecordModel : BaseViewModel() {

    enum class SimpleType(val index: Int, val stringRes: Int) {
        Recent(0, R.string.App_HeartRate_Recent),
        Max(1, R.string.App_HeartRate_Max),
        Min(2, R.string.App_HeartRate_Min),
        Average(3, R.string.App_HeartRate_Average)
    }

    class UiState(
        val isHasData: Boolean,
        val recentData: HeartRateEntity?,
        val maxData: HeartRateEntity?,
        val minData: HeartRateEntity?,
        val averageData: Int,
        val status: TreeSet<Status>,
        val recordList: List<ListData>,
        val barEntryList: List<BarEntry>
    )

    val uiState = MutableLiveData<UiState>()

    /** Reloads everything for the status filter (null: all); isFetchAll lists more rows. */
    fun refresh(status: Status?, showAd: Boolean, isFetchAll: Boolean) {
        /**
         * The number of rows taken before the More row: 5 when fetching all, 3 otherwise.
         */
        val maxRecords = if (isFetchAll) 5 else 3
        viewModelScope.launch(Dispatchers.IO) {
            // One calendar month back from now, not a fixed 30 days.
            val since = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
            val month = SQLDatabase.getInstance().heartRateDao.queryGreaterThanByEffective(since)
            val statusSet = TreeSet<Status>()
            // The TreeSet orders statuses by enum order; codes with no matching Status are left
            // out.
            month.forEach { e -> Status.entries.firstOrNull { it.value == e.bmpStatus }?.let { statusSet.add(it) } }
            val matching = month.filter { status == null || it.bmpStatus == status.value }
            val records = matching.take(maxRecords).map { ListData(DataType.Data, it) }.toMutableList()
            // The More row follows whenever the month has any record, even when the filter matched
            // none. isHasData below is likewise the whole month, not the filter.
            if (month.isNotEmpty()) records.add(ListData(DataType.More, null, R.string.App_More))
            // An integer average, rounded down: 70, 75 and 76 give 221 / 3 = 73; it is 0 when
            // nothing matches.
            val average = if (matching.isEmpty()) 0 else matching.sumOf { it.bmpValue } / matching.size
            // Summary values come from the filtered rows. The bars come from loadBarData, which
            // reads every record rather than just the month. It keeps the first seven the query
            // yields and reverses them, e.g. 80, 72, 65 become 65, 72, 80.
            val state = UiState(
                month.isNotEmpty(), matching.firstOrNull()?.copy(), matching.maxByOrNull { it.bmpValue },
                matching.minByOrNull { it.bmpValue }, average, statusSet, records, loadBarData(status)
            )
            withContext(Dispatchers.Main) { uiState.value = state }
        }
    }

    /**
     * Returns the first effective record with this cid, or null when there is none.
     */
    suspend fun getRecordItem(cid: Long): HeartRateEntity? =
        SQLDatabase.getInstance().heartRateDao.queryByCidEffective(cid).firstOrNull()

    /** The trend: the last seven readings of the status (all when null), oldest first. */
    suspend fun loadBarData(status: Status?): List<BarEntry> =
        SQLDatabase.getInstance().heartRateDao.queryAllEffective()
            .filter { status == null || it.bmpStatus == status.value }
            .take(7).reversed()
            .map { BarEntry(it.bmpValue.toFloat()) }
}
