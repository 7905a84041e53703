/*
 * Gson type token that captures ArrayList<RemindClockItem>, so a list deserializes with its
 * element type.
 */
package reminder.types

import com.google.gson.reflect.TypeToken
import com.health.luna.model.RemindClockItem
import java.util.ArrayList

class RemindClockListToken : TypeToken<ArrayList<RemindClockItem>>()
