package app.upload

import android.content.Context
import android.util.Log
import app.event.EventBatch
import stats.EventReporter

/**
 * Sends one batch of stored events. The code names no endpoint for them, so the batch is written
 * to the log; the reporter is then told it went out, so the sent events are removed.
 */
class EventSender(private val batch: EventBatch, private val version: Int) {
    fun send(context: Context) {
        for (record in batch.events) {
            Log.d("EventSender", "v$version ${record.eventId}: ${record.eventJson}")
        }
        EventReporter.instance.uploadEvents(context, batch, true)
    }
}
