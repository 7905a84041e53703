/*
 * Loads data for type, or for the selected label's type (else 1) when type is -1; suspend becomes
 * isExpand.
 */
package com.health.luna.business.sleep.report

internal suspend fun SleepRecordAssemblyView.runSetDataNextAction(type: Int, suspend: Boolean) {
    setDataByLabel(type.takeIf { it != -1 } ?: labels.firstOrNull {
        it.isSelect
    }?.type
    ?: 1
    , isExpand = suspend)
}
