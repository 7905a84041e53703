/*
 * Callback that writes the received expand flag into contentExpand, changing the held RecordEntity
 * in place.
 */
package com.health.luna.ui.record

import com.health.luna.db.table.RecordEntity

internal class ContentExpandSetter(private val entity: RecordEntity) : (Boolean) -> Unit {
    override fun invoke(expand: Boolean) {
        entity.contentExpand = expand
    }
}
