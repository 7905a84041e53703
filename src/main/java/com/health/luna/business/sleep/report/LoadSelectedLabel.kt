/*
 * Loads data for the label at index in labels; index must be within range.
 */
package com.health.luna.business.sleep.report

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSelectedLabel(context: SleepRecordAssemblyView, index: Int) {
    context.setDataByLabel(context.labels[index].type, suspend = false)
}
