/*
 * Holds meditation lists for two categories, guide and sleep, each fetched from the API through
 * its own CacheRepository. getMeditationList adds a one-hour throttle after an empty result, and
 * stores that time in MMKV so it survives restarts. getSortMeditationList reorders the same cached
 * data for display. showedList, playedList and readList are string lists read from MMKV when the
 * object is first touched. Their keys carry the service language current at that moment, so a
 * later language change does not reload them.
 */
package com.health.luna.repository

import com.health.luna.network.entity.resp.MeditationBarEntity
import android.text.TextUtils
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.network.entity.req.MeditationBarReq
import com.health.luna.network.entity.req.MeditationReq
import com.health.luna.network.entity.resp.MeditationEntity
import com.tencent.mmkv.MMKV
import json.GsonProvider
import app.locale.LocaleUtils
import app.time.TimeUtils
import util.MmkvStore

object MeditationRepository {
    private const val LAST_GUIDE_NULL_TIME = "LAST_GUIDE_NULL_TIME"
    private const val LAST_SLEEP_NULL_TIME = "LAST_SLEEP_NULL_TIME"

    private const val KEY_SHOWED_LIST = "key_showed_meditation_list"
    private const val KEY_PLAYED_LIST = "key_played_meditation_list"
    private const val KEY_READED_LIST = "key_readed_meditation_list"

    private const val ONE_HOUR_MS = 3600000
    /**
     * Read once at object init and written only by getMeditationList; zero means no empty result
     * has been recorded.
     */
    private var lastGuideNullTime = MmkvStore.getLong(LAST_GUIDE_NULL_TIME, false)
    private var lastSleepNullTime = MmkvStore.getLong(LAST_SLEEP_NULL_TIME, false)
    
    /**
     * Loads a count from key+language+"_array_index", then parses each indexed entry as a JSON
     * string and skips empty ones. A parse failure ends the whole loop, so entries after a bad one
     * are dropped.
     */
    var showedList = ArrayList<String>().apply {
        try {
            val i = MmkvStore.getInt(KEY_SHOWED_LIST + LocaleUtils.getServiceLanguage() + "_array_index", false)
            for (j in 0 until i) {
                val jsonStr = MmkvStore.getString(KEY_SHOWED_LIST + LocaleUtils.getServiceLanguage() + j, false)
                if (!TextUtils.isEmpty(jsonStr)) {
                    // 解析JSON字符串
                    add(GsonProvider.getGson().fromJson<String>(jsonStr, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
        set(value) {
            // Each assignment replaces the list and hands the whole list to MmkvStore.putList
            // under key+language.
            field = value
            MmkvStore.putList(KEY_SHOWED_LIST + LocaleUtils.getServiceLanguage(), value, false)
        }
    
    /**
     * Loaded like showedList but has no custom setter, so assigning it does not write to MMKV
     * here.
     */
    var playedList = ArrayList<String>().apply {
        try {
            val i = MmkvStore.getInt(KEY_PLAYED_LIST + LocaleUtils.getServiceLanguage() + "_array_index", false)
            for (j in 0 until i) {
                val jsonStr = MmkvStore.getString(KEY_PLAYED_LIST + LocaleUtils.getServiceLanguage() + j, false)
                if (!TextUtils.isEmpty(jsonStr)) {
                    // 解析JSON字符串
                    add(GsonProvider.getGson().fromJson<String>(jsonStr, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * The loader requests category type 2 synchronously and maps a null body, null data or empty
     * list to a new empty ArrayList, so the cache never receives null.
     */
    val cacheGuide = CacheRepository(
        "MeditationCache_Guide_" + 528,
        object : TypeToken<ArrayList<MeditationEntity>>() {},
        {
            val response = LunaApiClient.api
                .queryMeditationList(MeditationReq(MeditationCategory.GUIDE_MEDITATION.type))
                .execute()

            val result = response.body()
            val list = result?.data?.list
            if (list.isNullOrEmpty()) arrayListOf() else ArrayList(list)
        }
    )

    /**
     * Same as cacheGuide but requests type 3.
     */
    val cacheSleep = CacheRepository(
        "MeditationCache_Sleep_" + 528,
        object : TypeToken<ArrayList<MeditationEntity>>() {},
        {
            val response = LunaApiClient.api
                .queryMeditationList(MeditationReq(MeditationCategory.SLEEP_MEDITATION.type))
                .execute()

            val result = response.body()
            val list = result?.data?.list
            if (list.isNullOrEmpty()) arrayListOf() else ArrayList(list)
        }
    )

    /** The guide meditations as last cached (no request). */
    fun getAllGuide(): ArrayList<MeditationEntity> = cacheGuide.loadCacheList()

    /** The sleep meditations as last cached (no request). */
    fun getAllSleep(): ArrayList<MeditationEntity> = cacheSleep.loadCacheList()

    // 规则：
    //   1. checkNullTime == true 且 最近 1h 内记录过 null-time → 直接返回空（节流）
    //   2. 最终结果为空 → 记录 null-time
    // 返回：保证非 null，最差返回空列表
    suspend fun getMeditationList(
        category: MeditationCategory,
        checkNullTime: Boolean = true,
        forceRefresh: Boolean = false,
        onSuccess: ((List<MeditationEntity>) -> Unit)? = null
    ): ArrayList<MeditationEntity> {
        // ---------- 引导冥想 ----------
        return if (category == MeditationCategory.GUIDE_MEDITATION) {
            // With checkNullTime, a call within one hour of the last stored time returns an empty
            // list without touching the cache. That time is set only after an empty result.
            if (checkNullTime && TimeUtils.currentTimeMillis() - lastGuideNullTime < ONE_HOUR_MS) return arrayListOf()
            // The result is copied into r, so the caller gets a list separate from the one the
            // cache returned.
            val list = cacheGuide.getList(forceRefresh, onSuccess)
            val r = ArrayList(list)
            // Example: an empty result at 10:00 makes throttled calls return empty until
            // 10:59:59.999. At 11:00 the difference equals ONE_HOUR_MS, which is not less, so the
            // cache is queried again.
            if (r.isEmpty()) {
                lastGuideNullTime = TimeUtils.currentTimeMillis()
                try {
                    // Writes through cachedMmkv when present, else the default MMKV instance; a
                    // failure here still leaves the in-memory time set.
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode(LAST_GUIDE_NULL_TIME, lastGuideNullTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            r
        } else {
            // ---------- 睡眠冥想 ----------
            if (checkNullTime && TimeUtils.currentTimeMillis() - lastSleepNullTime < ONE_HOUR_MS) return arrayListOf()
            val list = cacheSleep.getList(forceRefresh, onSuccess)
            val r = ArrayList(list)
            if (r.isEmpty()) {
                lastSleepNullTime = TimeUtils.currentTimeMillis()
                try {
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode(LAST_SLEEP_NULL_TIME, lastSleepNullTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            r
        }
    }

    // 排序
    suspend fun getSortMeditationList(category: MeditationCategory, forceRefresh: Boolean, onSuccess: ((List<MeditationEntity>) -> Unit)? = null): ArrayList<MeditationEntity> {
        // 新的在前，其后已看过且 SKIP 的与其余的交替排列
        val result: (List<MeditationEntity>) -> ArrayList<MeditationEntity> = { from ->
            val new = from.filter { it.isShowNew }.toCollection(arrayListOf())
            // 已看过且锁的
            val has = from.filter { !it.isShowNew && it.lock() == LockType.SKIP }.toCollection(arrayListOf())
            val r = ArrayList(from).apply {
                if (new.isNotEmpty()) {
                    //list1与list没有关联，所以不需要清空
                    this.removeAll(new)
                }
                if (has.isNotEmpty()) {
                    //list1与list没有关联，所以不需要清空
                    this.removeAll(has)
                }
            }

            val tempList = ArrayList<MeditationEntity>()
            tempList.addAll(new)
            has.forEach { n ->
                tempList.add(n)
                // Once r runs out, the remaining skip items follow one another, then any leftovers
                // in r are appended at the end.
                if (r.isNotEmpty()) {
                    tempList.add(r.first())
                    r.removeFirst() // 删除第一元素
                }
            }
            if (r.isNotEmpty()) {
                tempList.addAll(r)
            }
            tempList
        }

        val r = if (category == MeditationCategory.GUIDE_MEDITATION) {
            // The refresh callback gets the sorted list, so callers of onSuccess and of the return
            // value see the same order.
            cacheGuide.getList(forceRefresh) {
                onSuccess?.invoke(result(it))
            }
        } else {
            cacheSleep.getList(forceRefresh) {
                onSuccess?.invoke(result(it))
            }
        }

        // An empty cache gives a new empty list; result would give an empty list too.
        return if (r.isNotEmpty()) result(r) else arrayListOf()
    }

    /**
     * Same loading pattern as playedList; no setter, so assigning it does not persist it.
     */
    var readList = arrayListOf<String>().apply {
        try {
            val i = MmkvStore.getInt(KEY_READED_LIST + LocaleUtils.getServiceLanguage() + "_array_index", false)
            for (j in 0 until i) {
                val jsonStr = MmkvStore.getString(KEY_READED_LIST + LocaleUtils.getServiceLanguage() + j, false)
                if (!TextUtils.isEmpty(jsonStr)) {
                    // 解析JSON字符串
                    add(GsonProvider.getGson().fromJson<String>(jsonStr, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the response body is null or when its data or list is missing; otherwise
     * returns a copy of the list.
     */
    fun fetchMeditationBar(lanType: Int): ArrayList<MeditationBarEntity>? {
        val response = LunaApiClient.api.queryMeditationAudio(MeditationBarReq(lanType)).execute()
        val resp = response.body() ?: return null

        return resp.data?.list?.let { ArrayList(it) }
    }

    /**
     * type is the number sent in MeditationReq, and strId is the string resource that getTitle
     * resolves.
     */
    enum class MeditationCategory(val type: Int, val strId: Int) {
        GUIDE_MEDITATION(2, R.string.App_Meditation_61), SLEEP_MEDITATION(3, R.string.App_Meditation_62);

        fun getTitle(): String = Utils.getApp().getResources().getString(strId)

        /**
         * Returns the position of the first entry with this type. Types are distinct, so this
         * equals the entry's own position, e.g. SLEEP_MEDITATION gives 1.
         */
        fun findIndex(): Int = MeditationCategory.entries.indexOf(MeditationCategory.entries.firstOrNull { it.type == type })
    }

    class MeditationItem(val type: DataType? = null, val entity: MeditationEntity? = null, val index: Int = 1) : MultiItemEntity {

        /**
         * A null type is treated as DataType.Data, so an item built with defaults reports Data's
         * ordinal.
         */
        override val itemType: Int get() = (type ?: DataType.Data).ordinal
    }
}
