/*
 * Caches the dream list and read and shown dream ids in memory, filling them from MMKV when the
 * object is first used. Their storage keys carry the current service language. The list is
 * refreshed from the network when the cache is empty or older than three days, and each network
 * result is written back to memory and MMKV. Dream details are read from the local database first,
 * and a network result is stored there. Every public loader returns an ApiResultType with its
 * data, so callers can tell network errors from missing data.
 */
package com.health.luna.business.sleep.aids

import android.text.TextUtils
import api.LunaApiClient
import com.health.luna.network.entity.req.DreamDetailReq
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.DreamEntity
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.Dream
import com.health.luna.network.entity.resp.DreamDetail
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import app.locale.LocaleUtils
import app.time.TimeUtils
import app.sleep.DreamTypeToken
import util.MmkvStore
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

object DreamRepository {
    // 梦列表存储key
    private const val KEY_DREAM_LIST = "key_read_dream_list"
    private const val KEY_READED_DREAM_LIST = "key_readed_dream_list"
    private const val KEY_SHOWED_DREAM_LIST = "key_showed_dream_list"
    private const val KEY_SAVE_DREAM_LIST_TIME = "key_save_dream_list_time"

    // 缓存梦列表数据
    private var dreamList: List<Dream> = readStoredList(KEY_DREAM_LIST, object : TypeToken<Dream>() {}.type)
    internal var showedDreamIds: List<String> = readStoredList(KEY_SHOWED_DREAM_LIST, object : TypeToken<String>() {}.type)
    private var readedDreamIds: List<String> = readStoredList(KEY_READED_DREAM_LIST, object : TypeToken<String>() {}.type)
    /**
     * The timestamp key has no language suffix, so one refresh time is shared by the lists of
     * every language.
     */
    private var lastSaveTime: Long = MmkvStore.getLong(KEY_SAVE_DREAM_LIST_TIME, false)

    // 按"key+语言+下标"逐条读取MMKV中的列表元素
    private fun <T> readStoredList(key: String, type: Type): List<T> {
        // The language string is appended to the key with no separator. The item count is then
        // read from "<key>_array_index" and the items from "<key>0" to "<key>count-1".
        val key = "${key}${LocaleUtils.getServiceLanguage()}"
        val list = ArrayList<T>()
        try {
            val count = MmkvStore.getInt("${key}_array_index", false)
            for (i in 0 until count) {
                val itemJson = MmkvStore.getString("$key$i", false)
                // Empty entries are skipped. An exception ends the loop, and the items parsed
                // before it are still returned.
                if (!TextUtils.isEmpty(itemJson)) {
                    val item =
                        GsonProvider.getGson().fromJson<T>(itemJson, type)
                    list.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun saveDreamList(value: ArrayList<Dream>) {
        dreamList = value
        MmkvStore.putList("${KEY_DREAM_LIST}${LocaleUtils.getServiceLanguage()}", value, false)
    }

    fun setLastSaveTime(lastSaveTime: Long) {
        this.lastSaveTime = lastSaveTime
        try {
            // Writes through the cached MMKV instance if there is one, otherwise through the
            // default instance.
            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(KEY_SAVE_DREAM_LIST_TIME, lastSaveTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveReadedDreamList(value: ArrayList<String>) {
        readedDreamIds = value
        MmkvStore.putList("${KEY_READED_DREAM_LIST}" + LocaleUtils.getServiceLanguage(), value, false)
    }


    // 读取梦详情,本地DB->后台请求
    suspend fun getDreamDetails(dreamId: Long): Pair<ApiResultType, DreamDetail?> {
        // A cached detail has no age check and is returned as long as it parses. A parse failure
        // is swallowed and falls through to the network.
        val dreamEntity = SQLDatabase.getInstance().dreamDao.queryDreamEntity(dreamId)
        if (dreamEntity != null) {
            try {
                val result = GsonProvider.getGson().fromJson(
                    dreamEntity.dreamDetail,
                    DreamDetail::class.java
                )
                return ApiResultType.OK to result
            } catch (e: Exception) {
            }
        }
        val (resultType, result) = loadDreamDetailsFromNet(dreamId)
        // Only non-null network results are stored, stamped with the current time, so an error or
        // empty result never overwrites the database row.
        if (result != null) {
            val json = GsonProvider.toJson(result)
            val dream = DreamEntity(dreamId, json, TimeUtils.currentTimeMillis())
            SQLDatabase.getInstance().dreamDao.insertOrUpdate(dream)
        }
        return resultType to result
    }

    // 获取梦列表
    suspend fun getDreamList(): Pair<ApiResultType, List<Dream>> {
        // Each call reloads the persisted list and replaces the in-memory cache with it before
        // deciding whether to refresh.
        val dreamList = readStoredList<Dream>(KEY_DREAM_LIST, DreamTypeToken().type)
        saveDreamList(ArrayList(dreamList))
        val retList = ArrayList<Dream>(this.dreamList)

        var retFlag = ApiResultType.OK
        if (retList.isNotEmpty()) {
            // The list goes stale after 259,200,000 ms, which is three days. A lastSaveTime of 0,
            // when no time was ever saved, always counts as stale.
            if (TimeUtils.currentTimeMillis() - lastSaveTime > TimeUnit.DAYS.toMillis(3)) {
                // If the request fails, retFlag carries the error but this.dreamList stays
                // unchanged. The old cached list is then still returned along with the error type.
                withContext(Dispatchers.IO) {
                    val (resultType, result) = loadDreamListFromNet()
                    retFlag = resultType
                    result?.let {
                        setLastSaveTime(TimeUtils.currentTimeMillis())
                        saveDreamList(ArrayList(it))
                    }
                }
                retList.clear()
                retList.addAll(this.dreamList)
            }
        } else {
            // With an empty cache a failed request returns an empty list, together with NetError
            // or NoData.
            val (resultType, result) = loadDreamListFromNet()
            retFlag = resultType
            result?.let {
                retList.addAll(result)
                setLastSaveTime(TimeUtils.currentTimeMillis())
                saveDreamList(ArrayList(result))
            }
        }
        return retFlag to retList
    }


    // 获取推荐梦列表
    suspend fun getRecommendDreamList(dreamId: Long): Pair<ApiResultType, List<Dream>> {
        val (retResultType, dreamList) = getDreamList()
        // Leaves out the current dream and every dream whose id, as a string, is in the read list.
        val retList = dreamList.filter { it.id != dreamId && readedDreamIds.indexOf(it.id.toString()) == -1 }
        // Once every other dream has been read, the read list is cleared so recommendations start
        // over. For example, with ids 1, 2 and 3 and dream 1 open, a read list of 2 and 3 gets
        // cleared and 2 and 3 are returned.
        if (retList.isEmpty()) {
            saveReadedDreamList(ArrayList())
        }
        // 已读列表可能已被清空，重新过滤
        return retResultType to ArrayList(dreamList.filter { it.id != dreamId && readedDreamIds.indexOf(it.id.toString()) == -1 })
    }

    // 从后台加载梦详情
    private suspend fun loadDreamDetailsFromNet(dreamId: Long): Pair<ApiResultType, DreamDetail?> {
        val ret = LunaApiClient.safeApiCall { it.dreamDetail(DreamDetailReq(dreamId)) }
        val response = ret.data
        // The error is checked before the data, so a call that failed reports NetError even if it
        // carries a response.
        if (ret.error != null) {
            return ApiResultType.NetError to null
        }

        if (response?.data != null) {
            return ApiResultType.OK to response.data!!
        }
        return ApiResultType.NoData to null
    }

    // 获取梦列表-API
    private suspend fun loadDreamListFromNet(): Pair<ApiResultType, List<Dream>?> {
        val ret = LunaApiClient.safeApiCall { it.dreamDAList() }
        val response = ret.data
        if (ret.error != null) {
            return ApiResultType.NetError to null
        }
        // An empty list counts as NoData, so getDreamList never caches an empty network list.
        if (response?.data != null && response.data!!.list.isNotEmpty()) {
            return ApiResultType.OK to response.data?.list
        }
        return ApiResultType.NoData to null
    }

    class DreamMultiItem(
        val type: DataType,
        val title: String? = null,
        val subtitle: String? = null,
        val count: Int = 0,
        val extra: String? = null,
        val placeId: String = "",
        val dream: Dream? = null
    ) : MultiItemEntity {
        /**
         * The view type is the DataType ordinal, so reordering the DataType enum changes which
         * layout each row gets.
         */
        override val itemType: Int
            get() = type.ordinal
    }

    // 用于梦列表展示
    class TypedDreamItem(
        val type: DataType? = null,
        val dream: Dream? = null,
        val spanSize: Int = 1
    ) : MultiItemEntity {
        /**
         * A missing type falls back to DataType.Data, so rows built without a type use the Data
         * view type.
         */
        override val itemType: Int
            get() = (type ?: DataType.Data).ordinal
    }
}
