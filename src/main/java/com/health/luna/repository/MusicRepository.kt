/*
 * Loads the music list for a category, orders it for display, and tracks per-track downloads.
 * getSort calls getList, which refreshes the MMKV copy of the list from the network when it is
 * missing or older than a day. getList then rebuilds categoryCache and moves items not yet shown
 * or played to the front. getSort regroups that result into new items, then SKIP-locked items
 * interleaved with the rest, then already-seen items. downloadMusic runs on ApplicationScope and
 * keeps in-flight ids in downloadingIds. On success it records the track in the database before
 * emitting on downloadEventsView.
 */
package com.health.luna.repository

import android.text.TextUtils
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.MusicDownloadEntity
import com.health.luna.model.LockType
import com.health.luna.network.entity.req.SoundEffectReq
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.utils.FileExposedUtils
import com.health.luna.utils.download.DownLoadManager
import com.tencent.mmkv.MMKV
import api.LunaApiClient
import app.activity.ActivityStackManager
import app.breathe.BreatheSoundPaths
import app.locale.LocaleUtils
import download.DownloadListener
import scope.ApplicationScope
import json.GsonProvider
import util.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MusicRepository {
    /**
     * Keyed by categoryId and fully replaced on each getList. The list getList returns for a
     * category is this same ArrayList, so its final reordering also changes the cached entry.
     */
    val categoryCache = HashMap<Int, ArrayList<MusicData>>()

    // 读取失败时保留已读取的部分
    var showedList = ArrayList<Int>().also { list ->
        try {
            // The count is stored under the key plus "_array_index", then one JSON int under the
            // key plus each index. Blank entries are skipped.
            val size = MmkvStore.getInt("Key_MusicAssemblyView_Showed_List" + "_array_index", true)
            for (i in 0 until size) {
                val value = MmkvStore.getString("Key_MusicAssemblyView_Showed_List" + i, true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(GsonProvider.getGson().fromJson(value, object : TypeToken<Int>(){}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loaded the same way as showedList. addPlayedId appends to it, and getSort empties it once
     * every item in a list has been played.
     */
    var playedList = ArrayList<Int>().also { list ->
        try {
            val size = MmkvStore.getInt("Key_MusicAssemblyView_Played_List" + "_array_index", true)
            for (i in 0 until size) {
                val value = MmkvStore.getString("Key_MusicAssemblyView_Played_List" + i, true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(GsonProvider.getGson().fromJson(value, object : TypeToken<Int>(){}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 记录当前正在下载中的 ID
    val downloadingIds = mutableSetOf<Int>()

    // 下载状态回调 SharedFlow
    private val _downloadEvents = MutableSharedFlow<DownloadEvent>()
    /**
     * Created with no replay and no buffer. If nothing is collecting, an emitted event is dropped;
     * otherwise emit waits until collectors take it.
     */
    val downloadEventsView: SharedFlow<DownloadEvent> = _downloadEvents.asSharedFlow()
    class DownloadEvent(val musicData: MusicData, val success: Boolean)

    /**
     * Returns at once, and the duplicate check happens inside the launched coroutine. exposeFile
     * decides whether the saved file is also copied to the MediaStore.
     */
    fun downloadMusic(
        musicData: MusicData,
        exposeFile: Boolean = true
    ) {
        ApplicationScope.scope.launch {
            // A second call for an id that is still downloading does nothing and emits no event.
            if (downloadingIds.contains(musicData.id)) return@launch
            downloadingIds.add(musicData.id)
            DownLoadManager.download(
                musicData.getDownloadTag(),
                ConfigRepository.toAbsoluteUrl(musicData.url),
                BreatheSoundPaths.getFolderPath("music_aids"),
                musicData.getSaveName(),
                true,
                object: DownloadListener {
                    override fun onStart(key: String) {}

                    override fun onProgress(
                        key: String,
                        progress: Int
                    ) {

                    }

                    // The order is toast on Main, then the database record, then the MediaStore
                    // copy, then the event. A collector that sees success therefore finds the row
                    // written and isDownloaded set.
                    override fun onSuccess(key: String, path: String) {
                        downloadingIds.remove(musicData.id)
                        ApplicationScope.scope.launch {
                            withContext(Dispatchers.Main) {
                                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                                ToastUtils.showShort(context.getString(R.string.App_Music_Download_Success))
                            }
                            MusicRepository.saveMusicDownloadedStatus(musicData)
                            if (exposeFile) {
                                FileExposedUtils.saveAudioToMediaStore(musicData.getSaveFullPath())
                            }
                            // 通知成功
                            _downloadEvents.emit(DownloadEvent(musicData, true))
                        }
                    }

                    override fun onError(
                        key: String,
                        throwable: Throwable
                    ) {
                        // Failure writes nothing to the database. It only shows a toast and emits
                        // a false event.
                        downloadingIds.remove(musicData.id)
                        ApplicationScope.scope.launch {
                            withContext(Dispatchers.Main) {
                                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                                ToastUtils.showShort(context.getString(R.string.App_Download_Failed))
                            }
                            // 通知失败
                            _downloadEvents.emit(DownloadEvent(musicData, false))
                        }
                    }

                }
            )
        }
    }

    /**
     * The key includes the category id (0 for null) and the service language, so each language
     * keeps its own copy. Missing data gives an empty list, and a parse failure keeps the entries
     * read before it.
     */
    fun loadCachedList(category: MusicCategory?): ArrayList<MusicData> {
        val cacheKey = "Key_MusicAssemblyView_List_${category?.id ?: 0}_${LocaleUtils.getServiceLanguage()}"
        val list = ArrayList<MusicData>()
        try {
            val size = MmkvStore.getInt(cacheKey + "_array_index", true)
            for (i in 0 until size) {
                val value = MmkvStore.getString(cacheKey + i, true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(GsonProvider.getGson().fromJson(value, MusicData::class.java))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * If a row already exists, this returns without touching isDownloaded, so a caller's stale
     * false flag stays false.
     */
    suspend fun saveMusicDownloadedStatus(musicData: MusicData) {
        if (isMusicDownload(musicData)) return
        musicData.isDownloaded = true
        SQLDatabase.getInstance().musicDownloadDao().insertOrUpdate(MusicDownloadEntity(musicId = musicData.id, musicCategoryId = musicData.categoryId))
    }

    /**
     * Builds a new list instead of mutating the current one, swaps the reference, then persists
     * it. Ids already present are ignored.
     */
    fun addPlayedId(id:Int) {
        val tmp = playedList
        if (tmp.indexOf(id) != -1) return
        val list = ArrayList(playedList)
        list.add(id)
        playedList = list
        MmkvStore.putList("Key_MusicAssemblyView_Played_List", list, true)
    }
    fun saveShowedList(list: ArrayList<Int>) {
        // Keeps the caller's list object itself as showedList.
        this.showedList = list
        MmkvStore.putList("Key_MusicAssemblyView_Showed_List", list, true)
    }
    /**
     * The cache lifetime is 24*60*60*1000 = 86,400,000 ms. With no stored timestamp, decodeLong
     * gives 0, so the age is huge and the network is queried.
     */
    suspend fun getList(category: MusicCategory?): ArrayList<MusicData>? {
        val cacheTime = 24 * 60 * 60 * 1000L
        val timeKey = "Key_MusicAssemblyView_last_cache_time_${category?.id ?: 0}_${LocaleUtils.getServiceLanguage()}"

        // 1. 检查缓存
        var useCache = false
        if (loadCachedList(category).isNotEmpty()) {
            val lastCacheTime = try { MMKV.defaultMMKV().decodeLong(timeKey) } catch (e: Exception) { e.printStackTrace(); 0L }
            if (System.currentTimeMillis() - lastCacheTime < cacheTime) {
                // 缓存未过期，直接标记使用
                useCache = true
            }
        }

        // 2. 网络请求逻辑：如果没走缓存，则请求网络
        if (!useCache) {
            // execute() blocks on the caller's dispatcher. A failed request returns null even when
            // an expired cached list exists.
            val res = try { LunaApiClient.api.queryMusicAudio(SoundEffectReq(category?.id ?: 0)).execute() } catch (e: Exception) { e.printStackTrace(); return null }
            val body = res.body()
            if (body?.data?.list == null) {
                // 请求失败或数据为空，返回 null 表示加载失败
                return null
            }

            val cacheKey = "Key_MusicAssemblyView_List_${category?.id ?: 0}_${LocaleUtils.getServiceLanguage()}"
            val currentTs = System.currentTimeMillis()
            try { MMKV.defaultMMKV().encode(timeKey, currentTs) } catch (e: Exception) { e.printStackTrace() }

            // The timestamp is written before the list, so if the list write throws, the next call
            // still treats the old list as fresh.
            MmkvStore.putList(cacheKey, body.data!!.list, true)
        }

        // 3. 数据加载与后续处理
        val list = loadCachedList(category)

        val musicDataMap = hashMapOf<Int, ArrayList<MusicData>>()

        if (list.isEmpty()) return null

        list.forEach {
            if (musicDataMap[it.categoryId] == null) {
                musicDataMap[it.categoryId] = ArrayList()
            }
            musicDataMap[it.categoryId]?.add(it)

            // Only these four categories get a database check. Items in other categories keep the
            // isDownloaded value parsed from JSON.
            if (it.categoryId == MusicCategory.ASMR.id || it.categoryId == MusicCategory.SOOTHING.id || it.categoryId == MusicCategory.CLASSICAL.id || it.categoryId == MusicCategory.PRENATAL.id) {
                it.isDownloaded  = isMusicDownload(it)
            }
        }

        // The cache holds every category present in this response, not just the requested one.
        categoryCache.clear()
        categoryCache.putAll(musicDataMap)
        var musicList = categoryCache[category?.id ?: 0]

        // 分类无数据时，混合多个分类的数据
        if (musicList?.size ?: 0 == 0) {
            val mixList = ArrayList<MusicData>()
            mixList.addAll(musicDataMap[MusicCategory.PRENATAL.id]?: arrayListOf())
            mixList.addAll(musicDataMap[MusicCategory.SOOTHING.id]?: arrayListOf())
            mixList.addAll(musicDataMap[MusicCategory.ASMR.id]?: arrayListOf())
            mixList.addAll(musicDataMap[MusicCategory.NOISE.id]?: arrayListOf())
            mixList.addAll(musicDataMap[MusicCategory.CLASSICAL.id]?: arrayListOf())

            musicList = mixList
        }

        var randomList = ArrayList<MusicData>()
        musicList?.forEach {
            //　只需要抽出不在已展示，和不在已播放里的数据
            if (showedList.indexOf(it.id) == -1 && playedList.indexOf(it.id) == -1) {
                randomList.add(it)
            }
        }

        // 如果返回没数据，清除已展示列表，重新随机抽取
        if (randomList.isEmpty()) {
            saveShowedList(arrayListOf())
            randomList = ArrayList()
            musicList?.forEach {
                //　只需要抽出不在已播放里的数据
                if (playedList.indexOf(it.id) == -1) {
                    randomList.add(it)
                }
            }
        }

        // Moves the unseen items to the front and keeps their relative order. For example, with
        // [A,B,C,D], showed {B} and played {D}, the result is [A,C,B,D].
        musicList?.removeAll(randomList)
        musicList?.addAll(0, randomList)

        return musicList
    }
    suspend fun isMusicDownload(musicData:MusicData): Boolean {
        // A download counts only when a row matches both id and categoryId.
        return SQLDatabase.getInstance().musicDownloadDao().queryDownloadData(musicData.id, musicData.categoryId) != null
    }
    /**
     * Any null or empty result from getList becomes an empty list. Otherwise the items are
     * regrouped into display sections.
     */
    suspend fun getSort(category: MusicCategory?): ArrayList<MusicData> {
        var list = getList(category)

        // 如果返回null或空列表，直接返回空列表
        if (list == null || list.isEmpty()) {
            return ArrayList()
        }

        // 创建可变副本用于后续处理
        val mutableList = ArrayList(list)

        // 已展示或已播放的音频排在最后，如果音频全播放过一遍，重置记录
        var randomList = list.filter {
            showedList.indexOf(it.id) != -1 || playedList.indexOf(it.id) != -1
        }

        if (randomList.isNotEmpty()) {
            //　如果随机list包含了data所有的数据，则重置随机
            if (randomList.size == list.size) {

                saveShowedList(arrayListOf())

                val randomPlayedList = list.filter {
                    playedList.indexOf(it.id) != -1
                }
                if (randomPlayedList.size == list.size) {
                    playedList = ArrayList<Int>()
                    MmkvStore.putList("Key_MusicAssemblyView_Played_List", playedList, true)
                }
            }

            // Recomputed after a possible reset, so items still in playedList stay at the tail.
            randomList = list.filter {
                showedList.indexOf(it.id) != -1 || playedList.indexOf(it.id) != -1
            }

            if (randomList.size > 0) {
                mutableList.removeAll(randomList)
            }
        }

        // Items flagged as new lead the result, in their existing order.
        val newList = ArrayList<MusicData>()
        mutableList.forEach {
            if (it.isShowNew()) {
                newList.add(it)
            }
        }

        // 　skip标记为第二部分
        val skipList = ArrayList<MusicData>()
        // The SKIP section excludes new items, so no item lands in two sections.
        mutableList.forEach {
            if (!it.isShowNew() && it.lock() == LockType.SKIP) {
                skipList.add(it)
            }
        }
        if (newList.isNotEmpty()) {
            mutableList.removeAll(newList)
        }
        if (skipList.isNotEmpty()) {
            mutableList.removeAll(skipList)
        }

        // 组装结果列表
        val resultList = ArrayList<MusicData>()
        resultList.addAll(newList)

        // Each SKIP item is followed by the next ordinary item while any remain. For example, new
        // [N], skip [S1,S2] and rest [R1] give [N,S1,R1,S2].
        for (newSkip in skipList) {
            resultList.add(newSkip)
            if (mutableList.isNotEmpty()) {
                var music = mutableList.first()
                resultList.add(music)

                mutableList.removeFirst()
            }
        }

        if (mutableList.isNotEmpty()) {
            resultList.addAll(mutableList)
        }

        // Seen items go last, in the order getList produced.
        if (randomList.isNotEmpty()) {
            resultList.addAll(randomList)
        }

        return resultList
    }
}
