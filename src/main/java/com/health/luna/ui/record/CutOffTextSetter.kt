/*
 * Callback that writes the received text into cutOffText, changing the held RecordEntity in place.
 */
package com.health.luna.ui.record

import com.health.luna.db.table.RecordEntity

internal class CutOffTextSetter(private val entity: RecordEntity) : (String) -> Unit {
    override fun invoke(text: String) {
        entity.cutOffText = text
    }
}
