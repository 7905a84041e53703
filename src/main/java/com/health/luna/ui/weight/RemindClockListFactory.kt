package com.health.luna.ui.weight

import com.health.luna.model.RemindClockItem

/**
 * Creates the initial, empty reminder clock list.
 */
internal object RemindClockListFactory : () -> ArrayList<RemindClockItem> {
    /**
     * Each call builds a new mutable list, so callers never share one.
     */
    override fun invoke(): ArrayList<RemindClockItem> {
        return arrayListOf()
    }

}
