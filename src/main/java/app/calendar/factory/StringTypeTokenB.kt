/*
 * A second Gson TypeToken subclass that likewise captures String as its type.
 */
package app.calendar.factory

import com.google.gson.reflect.TypeToken

class StringTypeTokenB : TypeToken<String>()
