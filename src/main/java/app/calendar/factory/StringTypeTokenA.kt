/*
 * Subclassing Gson's TypeToken records String as the captured type at runtime.
 */
package app.calendar.factory

import com.google.gson.reflect.TypeToken

class StringTypeTokenA : TypeToken<String>()
