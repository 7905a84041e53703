/*
 * Passes runSetDataNextAction to tryLoad wrapped in wrapSetDataNextAction; if tryLoad returns
 * false, the same block runs directly here instead.
 */
package com.health.luna.business.sleep.report

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setDataInLaunch(context: SleepRecordAssemblyView, local: Boolean, type: Int, suspend: Boolean) {
    val block: suspend () -> Unit = {
        context.runSetDataNextAction(type, suspend)
    }
    val handle = context.tryLoad(local, type) {
        wrapSetDataNextAction(block)
    }
    if (!handle) block()
}
