package app.time

import android.content.Context
import com.google.gson.JsonArray

/**
 * An analytics event: builds the JSON it stores and hears whether storing it worked.
 */
abstract class BaseEvent {
    abstract fun collectData(context: Context): JsonArray

    abstract fun handleResult(context: Context, success: Boolean)
}
