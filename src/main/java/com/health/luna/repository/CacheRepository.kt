package com.health.luna.repository

import android.text.TextUtils
import scope.ApplicationScope
import com.google.gson.reflect.TypeToken
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.launch
import app.locale.LocaleUtils
import util.MmkvStore
import java.util.concurrent.TimeUnit

/**
 * 缓存资料
 */
class CacheRepository<T>(
    private val nameCache: String,
    private val typeToken: TypeToken<ArrayList<T>>,
    private val callServer: () -> ArrayList<T>
) {
    /**
     * Set only while callServer runs, so an overlapping getList does not start a second request;
     * callers that arrive then with an empty cache queue their callback in delegates instead.
     */
    private var fetching = false

    // Callbacks waiting for a fetch that is already in progress
    private val delegates = ArrayList<(List<T>) -> Unit>()
    /**
     * Persisted time of the last non-empty fetch, keyed by name and service language; getList
     * refreshes once this is more than 24 hours old.
     */
    var lastFetchTime = MmkvStore.getLong(
        "${nameCache}_Repository_CacheList_Time_${LocaleUtils.getServiceLanguage()}",
        true
    )
    /**
     * Rebuilt at construction from one key per entry, each holding a JSON string; blank entries
     * are skipped, and an exception keeps only the entries read before it.
     */
    var showedList: List<String> = run {
        val cacheKey = "${nameCache}_Repository_Showed_${LocaleUtils.getServiceLanguage()}"
        var list = ArrayList<String>()
        try {
            // Entries are stored one per key, the count under "_array_index"
            MmkvStore.getInt("${cacheKey}_array_index", true).let {
                // A stored count of 0 runs no iterations and yields an empty list.
                for (x in 0 until it) {
                    MmkvStore.getString("${cacheKey}$x", true)?.let { uid ->
                        if (!TextUtils.isEmpty(uid)) {
                            list.add(
                                GsonProvider.getGson().fromJson(
                                    uid,
                                    object : TypeToken<String>() {}.type
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }
    /**
     * Same per-index scheme as showedList, under the "_Read_" key.
     */
    var readList: List<String> = run {
        val cacheKey = "${nameCache}_Repository_Read_${LocaleUtils.getServiceLanguage()}"
        var list = ArrayList<String>()
        try {
            MmkvStore.getInt("${cacheKey}_array_index", true).let {
                for (x in 0 until it) {
                    MmkvStore.getString("${cacheKey}$x", true)?.let { uid ->
                        if (!TextUtils.isEmpty(uid)) {
                            list.add(
                                GsonProvider.getGson().fromJson(
                                    uid,
                                    object : TypeToken<String>(){}.type
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }


    /**
     * Reads the cached list for the current service language, or a new empty list when nothing is
     * stored, so a language switch reads a separate cache.
     */
    fun loadCacheList(): ArrayList<T> {
        return MmkvStore.getObject(
            "${nameCache}_Repository_CacheList_${LocaleUtils.getServiceLanguage()}",
            typeToken,
            true
        ) {
            ArrayList()
        }
    }

    /**
     * Updates the in-memory list and persists it under the key base that the readList initializer
     * reads from.
     */
    fun setReadList(value: ArrayList<String>) {
        this.readList = value
        MmkvStore.putList("${nameCache}_Repository_Read_${LocaleUtils.getServiceLanguage()}",
            value,
            true
        )
    }

    fun setShowedList(value: ArrayList<String>) {
        this.showedList = value
        MmkvStore.putList("${nameCache}_Repository_Showed_${LocaleUtils.getServiceLanguage()}",
            value,
            true
        )
    }


    /**
     * 取得缓存资料
     */
    fun getList(will: Boolean, callback: ((List<T>) -> Unit)?): ArrayList<T> {
        LogUtil.debugWithTag("$nameCache 请求", "CacheRepository")
        val noCache = loadCacheList().isEmpty()
        // Refreshes when the cache is stale, when will forces it, or when nothing is cached; with
        // lastFetchTime 0, the elapsed time far exceeds 24 hours.
        if (System.currentTimeMillis() - lastFetchTime > TimeUnit.HOURS.toMillis(24) || will || noCache) {
            val fetch = {
                if (!fetching) {
                    fetching = true
                    val result = callServer()
                    if (result.isNotEmpty()) {
                        // The timestamp only advances on a non-empty result, so an empty response
                        // is retried on the next call. An empty result leaves the stored list as
                        // it is.
                        lastFetchTime = System.currentTimeMillis()
                        val key = "${nameCache}_Repository_CacheList_Time_${LocaleUtils.getServiceLanguage()}"
                        val currentTimeMillis = System.currentTimeMillis()
                        try {
                            // The timestamp goes straight into the default MMKV instance under the
                            // same key that lastFetchTime is loaded from, so the next construction
                            // sees it.
                            val mmkv: MMKV = MMKV.defaultMMKV()
                            mmkv.encode(key, currentTimeMillis)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        MmkvStore.putObjectNow(
                            result,
                            "${nameCache}_Repository_CacheList_${LocaleUtils.getServiceLanguage()}",
                            true
                        )
                    }
                    // Copied and cleared before the callbacks run, so callbacks queued while they
                    // run are kept for the next fetch. Waiting callbacks also receive an empty
                    // result.
                    val waiting = ArrayList(delegates)
                    delegates.clear()
                    // Only queued callbacks run here; the caller that performed the fetch gets the
                    // data through getList's return value.
                    waiting.forEach {
                        it(result)
                    }

                    LogUtil.debugWithTag("$nameCache 请求中 2 onResult == null ${callback == null}", "CacheRepository")
                    fetching = false
                } else if (loadCacheList().isEmpty()) {
                    callback?.let {
                        delegates.add(it)
                    }

                    LogUtil.debugWithTag("$nameCache 请求中 1 onResult == null ${callback == null}", "CacheRepository")
                }
                loadCacheList()
            }
            // With cached data, the fetch runs in the background and the stale copy is returned at
            // once. With an empty cache, it runs on the calling thread, so the return already
            // holds the new result.
            if (loadCacheList().isNotEmpty()) {
                ApplicationScope.scope.launch {
                    fetch()
                }
            } else {
                fetch()
            }
        }

        // Returns a new ArrayList copy of the stored list.
        return ArrayList(loadCacheList())
    }
}
