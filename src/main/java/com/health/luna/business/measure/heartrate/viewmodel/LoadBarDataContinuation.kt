/*
 * Resumption state for HeartRateRecordModel.loadBarData: invokeSuspend records the delivered
 * result, sets the sign bit of resumeFlags and calls loadBarData again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.health.luna.business.measure.heartrate.viewmodel

import com.health.luna.business.measure.heartrate.HeartRateRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadBarDataContinuation(
    val model: HeartRateRecordModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Result<Any?> = Result.success(null)
    var resumeFlags = 0

    /**
     * These fields have the types of loadBarData's parameters, while invokeSuspend itself passes
     * only the placeholders null, 0, false and false.
     */
    var recordModel: HeartRateRecordModel? = null
    var status: HeartRateRepository.Status? = null
    var maxRecords: Int = 0
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of a suspended loadBarData
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return model.loadBarData(null, 0, false, false, this)
    }
}
