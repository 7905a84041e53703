package app.time

import android.content.Context

/**
 * An event that does nothing with the store result.
 */
abstract class EmptyEvent : BaseEvent() {
    override fun handleResult(context: Context, success: Boolean) {}
}
