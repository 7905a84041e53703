/*
 * Builds the heart-rate record screen state for the last month as a suspend block whose label
 * picks the step. It queries the DAO (label 1), then scans the rows into statuses, first, min,
 * max, average and list rows. Next it awaits model.loadBarData (label 2), with those results
 * parked in fields during the wait. Finally it runs LoadDataResultBlock on Dispatchers.Main (label
 * 3).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.health.luna.business.measure.heartrate.viewmodel

import eb.BarEntry
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter.ListData
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateDao
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.model.DataType
import java.util.ArrayList
import java.util.Calendar
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDataBlock(
    val moreCount: Int,
    val model: HeartRateRecordModel,
    val status: Status?,
    val maxRecords: Int,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    completion: Continuation<*>?
) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    
    /**
     * Results of the row scan, stored here so they survive the suspension in loadBarData and can
     * be read again when label 2 resumes.
     */
    var hasData: Boolean = false
    var averageBmp: Int = 0
    var statusSet: TreeSet<Status>? = null
    var firstEntity: Ref.ObjectRef<HeartRateEntity>? = null
    var minEntity: Ref.ObjectRef<HeartRateEntity>? = null
    var maxEntity: Ref.ObjectRef<HeartRateEntity>? = null
    var records: ArrayList<ListData>? = null
    /**
     * 0 starts the block, 1 resumes after the DAO query, 2 after loadBarData and 3 after the
     * main-thread step; any other value throws.
     */
    var label = 0
    
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val barDataResult: Any?
        when (label) {
            0, 1 -> {
                val queryResult: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val instance = Calendar.getInstance()
                    instance.add(Calendar.MONTH, -1)
                    val timeInMillis = instance.timeInMillis
                    val heartRateDao: HeartRateDao = SQLDatabase.getInstance().heartRateDao
                    // Set before the call so that a later resume enters the label 1 path instead
                    // of querying again.
                    label = 1
                    queryResult = heartRateDao.queryGreaterThanByEffective(timeInMillis, this)
                    if (queryResult === singletons) {
                        return singletons
                    }
                } else {
                    queryResult = result.getOrThrow()
                }
                val list3 = queryResult as List<HeartRateEntity>
                // Looks at every row from the month before any status filter, so hasData can be
                // true even when no row matches status.
                hasData = list3.isNotEmpty()

                // Starts empty; a TreeSet of enum values iterates in declaration order.
                val statusSet = TreeSet<Status>()
                statusSet.addAll(arrayOf<Status>())

                val records = ArrayList<HeartRateEntity>()
                val firstEntity = Ref.ObjectRef<HeartRateEntity>()
                val minEntity = Ref.ObjectRef<HeartRateEntity>()
                val maxEntity = Ref.ObjectRef<HeartRateEntity>()
                val sum = Ref.IntRef()
                val matchCount = Ref.IntRef()
                for (heartRateEntity in list3) {
                    // Linear search for the Status whose value equals bmpStatus; it runs for every
                    // row, filtered or not, and an unknown bmpStatus adds nothing.
                    for (status1 in Status.values()) {
                        if (status1.value == heartRateEntity.bmpStatus) {
                            statusSet.add(status1)
                            break
                        }
                    }
                    val status2 = status
                    // A null status means no filter, so every row counts.
                    if (status2 == null || status2.value == heartRateEntity.bmpStatus) {
                        if (firstEntity.element == null) {
                            // A copy of the first matching row, in query order.
                            firstEntity.element = heartRateEntity.copy()
                        }
                        // Only the list is capped at maxRecords; sum, count, min and max still
                        // cover every matching row.
                        if (records.size < maxRecords) {
                            records.add(heartRateEntity)
                        }
                        sum.element = sum.element + heartRateEntity.bmpValue
                        matchCount.element = matchCount.element + 1
                        // The null check takes the first matching row, and after that strict
                        // comparison keeps the earliest row on ties, so values 72, 65, 80 end with
                        // min 65 and max 80.
                        if (heartRateEntity.bmpValue < (minEntity.element?.bmpValue
                                ?: 0) || minEntity.element == null
                        ) {
                            minEntity.element = heartRateEntity
                        }
                        if (heartRateEntity.bmpValue > (maxEntity.element?.bmpValue
                                ?: 0) || maxEntity.element == null
                        ) {
                            maxEntity.element = heartRateEntity
                        }
                    }
                }
                val records1 = ArrayList<ListData>()
                for (heartRateEntity2 in records) {
                    records1.add(ListData(DataType.Data, heartRateEntity2))
                }
                // A trailing "more" entry whenever the last month has any records
                if (list3.isNotEmpty()) {
                    records1.add(ListData(DataType.More, null, moreCount))
                }
                val num: Int
                if (matchCount.element > 0) {
                    // Integer division truncates: 70 and 81 give 151 / 2 = 75. No matches
                    // yields 0 and avoids dividing by zero.
                    num = sum.element / matchCount.element
                } else {
                    num = 0
                }
                // Saved to fields because loadBarData may suspend; after a resume at label 2 they
                // are read back from here.
                this.averageBmp = num
                this.statusSet = statusSet
                this.firstEntity = firstEntity
                this.minEntity = minEntity
                this.maxEntity = maxEntity
                this.records = records1
                label = 2
                barDataResult =
                    model.loadBarData(status, maxRecords, firstFlag, secondFlag, this)
                if (barDataResult === singletons) {
                    return singletons
                }
            }

            2 -> {
                // On resume the delivered value is the bar entry list, and a failure is rethrown
                // here.
                barDataResult = result.getOrThrow()
            }

            3 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val list = barDataResult as List<BarEntry>
        val list2 = this.records!!
        // The Ref holders themselves are passed, so their elements are read only when that block
        // runs.
        val loadDataResultBlock = LoadDataResultBlock(
            model, hasData, firstEntity!!, maxEntity!!, minEntity!!, averageBmp, statusSet!!,
            list2, list, null
        )
        // Cleared after handing over, so this block keeps no references while it waits on the main
        // dispatcher.
        this.statusSet = null
        this.firstEntity = null
        this.minEntity = null
        this.maxEntity = null
        this.records = null
        label = 3
        // withContext is invoked with this block as its continuation
        val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit =
            ::withContext
        if ((withContextCall as (CoroutineContext, Any?, Continuation<Any?>) -> Any?)(
                Dispatchers.Main,
                loadDataResultBlock,
                this
            ) === singletons
        ) {
            return singletons
        }

        return Unit
    }
    
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each call makes a fresh copy through create and starts it at label 0 with a success Unit
        // result.
        return (create(coroutineScope, continuation) as LoadDataBlock).invokeSuspend(Result.success(Unit))
    }
    
    /**
     * The scope argument is ignored; only the captured constructor values are copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadDataBlock(
            moreCount,
            model,
            status,
            maxRecords,
            firstFlag,
            secondFlag,
            completion
        )
    }

}
