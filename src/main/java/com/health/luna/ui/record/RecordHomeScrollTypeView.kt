/*
 * Waits 100 ms, then posts a RecordHomeTask for position onto nsvContent.
 */
package com.health.luna.ui.record

import kotlinx.coroutines.delay

suspend fun RecordHomeActivity.scrollTypeView(position: Int) {
    delay(100)
    binding.nsvContent.post(RecordHomeTask(position, this))
}
