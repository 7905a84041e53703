/*
 * Gives Gson the full Array<String> type for reading JSON string arrays.
 */
package app.adconfig

import com.google.gson.reflect.TypeToken

class StringArrayTypeToken : TypeToken<Array<String>>()
