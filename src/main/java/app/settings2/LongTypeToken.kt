/*
 * Gson TypeToken that captures the nullable Long type, so a JSON value can be read as Long?.
 */
package app.settings2

import com.google.gson.reflect.TypeToken

class LongTypeToken : TypeToken<Long?>() {}
