package app.callback

import com.google.gson.reflect.TypeToken
import com.health.luna.model.RemindClockItem

/**
 * Subclassing TypeToken captures the generic list type for Gson.
 */
class RemindClockListType// Empty implementation of TypeToken, which is subclassed.
    : TypeToken<ArrayList<RemindClockItem?>?>() {
}
