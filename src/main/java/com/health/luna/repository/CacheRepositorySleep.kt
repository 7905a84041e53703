/*
 * Keeps a server-fetched list of T in MMKV, together with the time it was last stored and two
 * persisted string lists, all keyed by a fixed prefix plus the current service language. getList
 * reads the stored timestamp and list to decide whether to call callServer through doNetRequest.
 * When the server returns a list, the request lambda writes it and a new timestamp, and getList
 * then returns a copy read back from storage. doNetRequest uses pendingRequest so a second caller
 * waits for a running request before sending its own. showedList and readList are loaded once at
 * construction, and their setters replace and persist them.
 */
package com.health.luna.repository

import android.text.TextUtils
import app.locale.LocaleUtils
import app.time.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.health.luna.network.ApiResultType
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.CompletableDeferred
import util.MmkvStore

class CacheRepositorySleep<T>(
    private val typeToken: TypeToken<ArrayList<T>>,
    private val callServer: suspend (
        onEmpty: ((Boolean) -> Unit)?,
        page: Int,
        currList: ArrayList<T>?
    ) -> Pair<ApiResultType, ArrayList<T>?>
) {
    /**
     * Prefix of every storage key; each key also ends with the service language, so each language
     * has its own cache.
     */
    private val cacheName = "StoryCache_528"
    /**
     * Completed in doNetRequest's finally block, so callers awaiting it resume even when the
     * request throws.
     */
    private var pendingRequest: CompletableDeferred<Unit>? = null
    /**
     * Each callback receives the list from the next request that runs, after which the list is
     * emptied.
     */
    private val pendingCallbacks = ArrayList<(List<T>) -> Unit>()

    // Stored item by item: a count under "<key>_array_index", then each JSON entry under "<key><index>"
    var showedList: List<String> = run {
        // The language is read once here, so a later language change is not reflected in this
        // list. A failure partway keeps the entries read so far, and empty entries are skipped.
        val key = "${cacheName}_Repository_Showed_${LocaleUtils.getServiceLanguage()}"
        val list = ArrayList<String>()
        try {
            val size = MmkvStore.getInt(key + "_array_index", true)
            for (index in 0 until size) {
                val json = MmkvStore.getString(key + index, true)
                if (!TextUtils.isEmpty(json)) {
                    val gson: Gson = GsonProvider.getGson()
                    list.add(gson.fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }

    var readList: List<String> = run {
        val key = "${cacheName}_Repository_Read_${LocaleUtils.getServiceLanguage()}"
        val list = ArrayList<String>()
        try {
            val size = MmkvStore.getInt(key + "_array_index", true)
            for (index in 0 until size) {
                val json = MmkvStore.getString(key + index, true)
                if (!TextUtils.isEmpty(json)) {
                    val gson: Gson = GsonProvider.getGson()
                    list.add(gson.fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }

    private suspend fun doNetRequest(
        request: suspend (isEmpty: Boolean, page: Int, cacheList: ArrayList<T>?) -> List<T>,
        cacheList: ArrayList<T>?
    ) {
        // A new request starts only when none exists or the last one has finished; otherwise this
        // call waits for the running one and then still sends its own. The page is the size of the
        // passed list, so 20 cached items give page 20 and isEmpty false.
        if (pendingRequest == null || pendingRequest?.isActive == false) {
            val deferred = CompletableDeferred<Unit>()
            pendingRequest = deferred
            try {
                request.invoke(cacheList == null || cacheList.isEmpty(), cacheList?.size ?: 0, cacheList)
            } finally {
                deferred.complete(Unit)
            }
        } else {
            pendingRequest?.await()
            request.invoke(cacheList == null || cacheList.isEmpty(), cacheList?.size ?: 0, cacheList)
        }
    }

    val cacheList: ArrayList<T>
        get() = "${cacheName}_Repository_CacheList_${LocaleUtils.getServiceLanguage()}".let {
            // Read from storage on every access, falling back to a new empty list, so each use
            // sees the latest stored value.
            MmkvStore.getObject(it, typeToken, true) { ArrayList<T>() }
        }

    private val cacheTime: Long
        get() = "${cacheName}_Repository_CacheList_Time_${LocaleUtils.getServiceLanguage()}".let {

            try {
                // Yields 0 when reading fails, which makes the cache look older than three days in
                // getList and forces a fetch.
                MMKV.defaultMMKV().decodeLong(it)
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }

    suspend fun getList(
        skipCache: Boolean = false,
        onResult: ((List<T>) -> Unit)? = null,
        onEmpty: ((Boolean) -> Unit)? = null
    ): Pair<ApiResultType, List<T>> {
        LogUtil.debugWithTag("$cacheName 请求", "CacheRepository")
        var respCode = ApiResultType.OK
        // onEmpty is passed on only when the request starts from an empty cache. resultList stays
        // empty when the server returns no list, and the callbacks still fire with it.
        val request: suspend (isEmpty: Boolean, page: Int, cacheList: ArrayList<T>?) -> List<T> = { isEmpty, page, currList ->
            val onEmpty = if (isEmpty) onEmpty else null
            val resp = callServer.invoke(onEmpty, page, currList)
            respCode = resp.first
            val resultList = ArrayList<T>()
            resp.second?.let {
                // The timestamp and the list are stored only when the server returns a list.
                val newTime = TimeUtils.currentTimeMillis()
                "${cacheName}_Repository_CacheList_Time_${LocaleUtils.getServiceLanguage()}".let {
                    try {
                        MMKV.defaultMMKV().encode(it, newTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                resultList.addAll(it)
                "${cacheName}_Repository_CacheList_${LocaleUtils.getServiceLanguage()}".let {
                    MmkvStore.putObjectNow(resultList, it, true)

                }
            }
            pendingCallbacks.forEach { callback -> callback.invoke(resultList) }
            pendingCallbacks.clear()
            LogUtil.debugWithTag("$cacheName 请求中 2 onResult == null ${onResult == null}", "CacheRepository")
            cacheList
        }
        val cacheList = cacheList
        // Three days is 259,200,000 ms and six hours is 21,600,000 ms. For example, with an empty
        // stored list and a 10-hour-old timestamp, the age is within three days but over six
        // hours, so a first-page fetch runs. At 2 hours old, no fetch runs and only onResult, if
        // given, receives the empty list.
        if (TimeUtils.currentTimeMillis() - cacheTime <= 24 * 60 * 60 * 3 * 1000L && !skipCache) {
            if (cacheList.isEmpty() && TimeUtils.currentTimeMillis() - cacheTime > 6 * 60 * 60 * 1000L) {
                doNetRequest(request, null)
            } else {
                if (this.cacheList.isEmpty() && onResult != null) {
                    onResult.invoke(this.cacheList)
                }
            }
        } else {
            if (cacheList.isEmpty()) {
                doNetRequest(request, null)
            } else {
                // Passing the non-empty cached list makes isEmpty false, so onEmpty is not handed
                // to callServer.
                doNetRequest(request, cacheList)
            }


        }
        // respCode stays OK unless a request ran, and the list is re-read from storage after any
        // request and returned as a new ArrayList.
        return Pair(respCode, ArrayList(this.cacheList))
    }

    fun setReadList(readList: ArrayList<String>) {
        this.readList = readList
        // Stored under the same key that the readList initializer reads.
        MmkvStore.putList("${cacheName}_Repository_Read_${LocaleUtils.getServiceLanguage()}", readList, true)


    }

    fun setShowedList(showedList: ArrayList<String>) {
        this.showedList = showedList
        MmkvStore.putList("${cacheName}_Repository_Showed_${LocaleUtils.getServiceLanguage()}", showedList, true)

    }
}
