/*
 * Gson TypeToken that captures ArrayList<RemindClockItem>, so Gson can read a JSON array into that
 * list.
 */
package app.step

import com.google.gson.reflect.TypeToken
import com.health.luna.model.RemindClockItem
import java.util.ArrayList

class RemindClockListToken : TypeToken<ArrayList<RemindClockItem>>() {
}
