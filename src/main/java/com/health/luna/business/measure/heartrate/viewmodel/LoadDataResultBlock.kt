/*
 * Publishes one finished result to the model. invokeSuspend has no suspension point, so it packs
 * the captured values into a HeartRateRecordModel.UiState and assigns it to model.uiState.value in
 * one step. LoadDataBlock runs it through withContext on Dispatchers.Main, so the assignment
 * happens on that dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.health.luna.business.measure.heartrate.viewmodel

import eb.BarEntry
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter
import com.health.luna.db.table.HeartRateEntity
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * moreCount holds the BarEntry list from loadBarData and becomes the last UiState argument.
 */
internal class LoadDataResultBlock(
    val model: HeartRateRecordModel,
    val hasData: Boolean,
    val firstEntity: Ref.ObjectRef<HeartRateEntity>,
    val maxEntity: Ref.ObjectRef<HeartRateEntity>,
    val minEntity: Ref.ObjectRef<HeartRateEntity>,
    val averageBmp: Int,
    val statusSet: TreeSet<HeartRateRepository.Status>,
    val records: List<HeartRateRecordAdapter.ListData>,
    val moreCount: List<BarEntry>,
    completion: Continuation<*>?
) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The Ref elements are read now; each one is null when no row matched, so UiState may
        // receive null for first, max and min.
        val uiState = HeartRateRecordModel.UiState(
            hasData,
            firstEntity.element,
            maxEntity.element,
            minEntity.element,
            averageBmp,
            statusSet,
            records,
            moreCount
        )
        model.uiState.value = uiState
        return Unit
    }
    
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Starts a fresh copy from create with a success Unit result; the scope is not used.
        return (create(coroutineScope, continuation) as LoadDataResultBlock).invokeSuspend(Result.success(Unit))
    }
    
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadDataResultBlock(
            model,
            hasData,
            firstEntity,
            maxEntity,
            minEntity,
            averageBmp,
            statusSet,
            records,
            moreCount,
            completion
        )
    }

}
