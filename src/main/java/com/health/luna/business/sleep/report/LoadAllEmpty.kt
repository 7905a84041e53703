/*
 * Calls SnoreRepository.getSnoreRecords with null and ignores the result.
 */
package com.health.luna.business.sleep.report

import com.health.luna.business.sleep.SnoreRepository

internal suspend fun SleepRecordAssemblyView.loadAllEmpty() {
    SnoreRepository.getSnoreRecords(null)
}
