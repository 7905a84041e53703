/*
 * Looks up a single heart-rate row. The block passes timestamp to the DAO's queryByCidEffective
 * and returns the first element of the list it gets back, or null for an empty list. label records
 * whether the query is being started (0) or its result is arriving after a suspension (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.health.luna.business.measure.heartrate.viewmodel

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateDao
import com.health.luna.db.table.HeartRateEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class QueryDataBlock(
    val timestamp: Long,
    completion: Continuation<*>?
) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val obj = COROUTINE_SUSPENDED
        val queryByCidEffective: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val heartRateDao: HeartRateDao = SQLDatabase.getInstance().heartRateDao
                // Set before the call so that a resume skips straight to reading the result.
                label = 1
                queryByCidEffective = heartRateDao.queryByCidEffective(
                    timestamp,
                    this
                )
                if (queryByCidEffective === obj) {
                    return obj
                }
            }

            1 -> {
                queryByCidEffective = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val list = queryByCidEffective as List<*>
        // Only index 0 is kept, in the order the DAO returned; any further rows are dropped.
        return if (list.isNotEmpty()) list[0] as HeartRateEntity else null
    }
    
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Runs a fresh copy made by create, which copies only timestamp.
        return (create(coroutineScope, continuation) as QueryDataBlock).invokeSuspend(Result.success(Unit))
    }
    
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QueryDataBlock(timestamp, completion)
    }

}
