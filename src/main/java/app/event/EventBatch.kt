package app.event

import app.debug.EventRecord

/**
 * Stored events of one version, sent together.
 */
class EventBatch(@JvmField val type: Int) {
    @JvmField
    val events: MutableList<EventRecord> = ArrayList()
}
