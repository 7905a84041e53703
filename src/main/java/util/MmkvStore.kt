/*
 * Wraps MMKV key-value storage behind typed getters and setters that swallow exceptions and fall
 * back to defaults. Every call goes through getMmkv, where isNewly chooses between cachedMmkv and
 * the default MMKV instance. Objects and list elements are stored as JSON strings made by the
 * shared Gson from GsonProvider, and lists also keep an element count under a companion key.
 */
package util

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import json.GsonProvider

object MmkvStore {
    var cachedMmkv: MMKV? = null
    var storeName: String? = null

    /**
     * Returns cachedMmkv only when it is set and isNewly is false; otherwise it returns
     * MMKV.defaultMMKV() without storing it in cachedMmkv.
     */
    fun getMmkv(isNewly: Boolean): MMKV {
        return if (cachedMmkv != null && !isNewly) {
            cachedMmkv!!
        } else {
            var kv = MMKV.defaultMMKV()
            kv
        }
    }

    /**
     * Any exception during the write is printed and the value is dropped, so callers get no signal
     * of failure.
     */
    fun putBoolean(key: String, value: Boolean, isNewly: Boolean) {
        try {
            getMmkv(isNewly)?.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns default both when the key is absent and when reading throws.
     */
    fun getBoolean(key: String, default: Boolean = false, isNewly: Boolean = false): Boolean {
        var flag: Boolean = default
        try {
            flag = getMmkv(isNewly)?.decodeBool(key, default) ?: default
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * A missing key decodes to 0, and an exception also yields 0, so a stored 0 cannot be told
     * apart from no value.
     */
    fun getInt(key: String, isNewly: Boolean): Int {
        var value = 0
        try {
            value = getMmkv(isNewly)?.decodeInt(key) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            value = 0
        }
        return value
    }

    /**
     * Takes the default before the key, unlike the other overload; the default covers a missing
     * key and a thrown read.
     */
    fun getInt(defValue: Int, key: String, isNewly: Boolean): Int {
        var value: Int = defValue
        try {
            value = getMmkv(isNewly)?.decodeInt(key, defValue) ?: defValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    fun getPregnancyCheckReminderType(): Int {
        return getInt("key_pregnancy_check_reminder_type", false)
    }

    fun getPregnancyCheckReminderDay(): Int {
        // Reads 3 when the reminder day has never been stored.
        return getInt(3, "key_pregnancy_check_reminder_day", false)
    }

    fun putInt(value: Int, key: String, isNewly: Boolean) {
        try {
            getMmkv(isNewly)?.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLong(key: String, isNewly: Boolean): Long {
        var value: Long = 0
        try {
            value = getMmkv(isNewly)?.decodeLong(key) ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            value = 0L
        }
        return value
    }

    /**
     * A missing key yields defValue, while a thrown read yields 0.
     */
    fun getLong(defValue: Long, key: String, isNewly: Boolean): Long {
        var value = defValue
        try {
            value = getMmkv(isNewly).decodeLong(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            value = 0L
        }
        return value
    }

    fun getPregnancyCheckReminderTimeHm(): Long {
        return getLong("key_pregnancy_check_reminder_time_hm", false)
    }

    fun putLong(value: Long, key: String, isNewly: Boolean) {
        try {
            getMmkv(isNewly)?.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Missing keys and failed reads both return an empty string, never null.
     */
    fun getString(key: String, isNewly: Boolean): String {
        var s: String? = ""
        try {
            s = getMmkv(isNewly)?.decodeString(key)
            if (s == null) {
                s = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s!!
    }

    fun getString(key: String, default: String, isNewly: Boolean): String {
        var s: String? = default
        try {
            s = getMmkv(isNewly)?.decodeString(key)
            if (s == null) {
                s = default
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s!!
    }

    fun putString(key: String, value: String?, isNewly: Boolean) {
        try {
            getMmkv(isNewly)?.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the key as a Float through decodeFloat, returning defValue when absent or when the
     * read throws; always uses the store chosen with isNewly false.
     */
    fun getDouble(key: String, defValue: Float): Float {
        var value: Float = defValue
        try {
            getMmkv(false)?.decodeFloat(key, defValue).also {
                value = it!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    fun putDouble(key: String, value: Double) {
        try {
            getMmkv(false)?.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serializes with Gson and calls sync() so the JSON is flushed to disk before returning,
     * unlike putObject.
     */
    fun <T> putObjectNow(value: T, key: String, isNewly: Boolean) {
        try {
            var json = GsonProvider.getGson().toJson(value)
            getMmkv(isNewly)?.encode(key, json)
            getMmkv(isNewly)?.sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> putObject(value: T?, key: String, isNewly: Boolean) {
        try {
            var mmkv: MMKV? = getMmkv(isNewly)
            // A null value removes the key, so a later getObject falls back to its elseBlock.
            if (value == null) {
                mmkv?.remove(key)

            } else {
                var json = GsonProvider.getGson().toJson(value)
                putString(key, json, isNewly)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Missing or blank entries and any parse or read exception all return elseBlock(), so the
     * caller decides the fallback value.
     */
    fun <T : Any?> getObject(
        key: String,
        type: TypeToken<T>,
        isNewly: Boolean,
        elseBlock: () -> T
    ): T {
        var result: T
        try {
            var s = getMmkv(isNewly)?.decodeString(key)
            if (s.isNullOrBlank()) {
                result = elseBlock()
            } else {
                result = GsonProvider.getGson().fromJson(s, type.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = elseBlock()
        }
        return result
    }

    /**
     * Writes each element as JSON under key plus its index and the count under key +
     * "_array_index". The previous count is read first and those entries removed, so shrinking
     * leaves no stale items: with 3 stored and a new list of 2, key0 to key2 are removed, key0 and
     * key1 rewritten and the count set to 2. A null or empty list just clears them and stores 0.
     */
    fun putList(key: String, list: List<*>?, isNewly: Boolean) {
        try {
            var mmkv: MMKV? = getMmkv(isNewly)
            if (list == null || list.isEmpty()) {
                var length = getInt(key + "_array_index", isNewly)
                for (i in 0..<length) {
                    mmkv?.remove(key + i)
                }
                putInt(0, key + "_array_index", isNewly)
            } else {
                var length = getInt(key + "_array_index", isNewly)
                for (i in 0..<length) {
                    mmkv?.remove(key + i)
                }
                for (i in list.indices) {
                    putString(key + i, GsonProvider.getGson().toJson(list[i]), isNewly)
                }
                putInt(list.size, key + "_array_index", isNewly)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
