/*
 * Holds one reminder clock: a fixed key plus a mutable on/off flag and time.
 */
package com.health.luna.model

class RemindClockItem(val uniqueKey: Long, var isOpen: Boolean, var time: Long)
