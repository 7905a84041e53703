/*
 * Keeps sleep-audio favorites and play history as whole lists stored in MMKV through MmkvStore,
 * plus the last played music id per album. Album playback is typed by matching PlayerManager's
 * current album name to a MusicCategory id (2 meditation, 3 story, 1 noise-like, -1 unrecognised).
 * Noise mixes from MultiplePlayersManager are type 0 and are identified by their set of noise ids,
 * or by a uniqueKey kept in pendingStartTime for favorites and in playStartTime for history.
 * Favorites and history changes read the stored list, edit a copy, write it back and then post
 * CollectChangedEvent or MyMusicHistoryChangedEvent. Reading favorites first migrates legacy noise
 * favorites.
 */
package com.health.luna.business.sleep.aids

import app.event.CollectChangedEvent
import app.event.MyMusicHistoryChangedEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.model.DataType
import com.health.luna.model.NoisePlayEntity
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.network.entity.resp.MyMusicNoise
import com.health.luna.network.entity.resp.NoiseData
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.MeditationRepository
import com.health.luna.repository.NoiseRepository
import com.tencent.mmkv.MMKV
import util.MmkvStore

/**
 * Holds no lists in memory: every method reads the stored list afresh and writes back a full
 * replacement, so a change made by one call is what the next read sees.
 */
object MyMusicRepository {
    /** The player names an album by its category id (PlayerManager.buildAlbumItem). */
    private fun isAlbumOf(category: MusicCategory, albumName: String?) = category.id.toString() == albumName

    /**
     * One favorite entry. For type 0 (a noise mix) id is 0 and list holds the mixed noise ids; for
     * the other types id is the player's album id and list is left empty. uniqueKey is the
     * creation time in milliseconds and doubles as the identity of a mix in loop mode. name and
     * list are vars because mix entries are edited in place before the list is saved.
     */
    data class MyMusicCollect(
        val id: Int,
        var name: String,
        var list: List<Int>?,
        val uniqueKey: Long,
        val type: Int, // 0=多轨道白噪, 1=白噪音及相关, 2=冥想, 3=故事
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationRepository.MeditationCategory?
    )

    /**
     * One history entry, shaped like MyMusicCollect but with a non-null list; album plays store an
     * empty name and list, while noise mixes store id 0, type 0 and the comma-joined noise names.
     */
    data class MyMusicHistory(
        val id: Int,
        var name: String,
        var list: List<Int>,
        val uniqueKey: Long,
        val type: Int,
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationRepository.MeditationCategory?
    )

    private const val Key_Repository_MyMusic_Collect = "KEY_Repository_MyMusic_Collect"
    private const val Key_Repository_MyMusic_History = "KEY_Repository_MyMusic_History"
    /**
     * Legacy store of noise favorites; getMyMusicCollectList moves its content into the favorites
     * list and then empties it.
     */
    private const val Key_Noise_Repository_MyMusic = "KEY_Noise_Repository_MyMusic"
    /**
     * Prefix for an album's last played music id; saveLastMusicId appends the album id, plus the
     * meditation category for meditation albums.
     */
    private const val Key_Play_Last_Music_Category_ = "KEY_Play_Last_Music_Category_"
    /**
     * Prefix for a per-album boolean that isMusicAlbumMarked reads, suffixed with the album id.
     */
    private const val Key_Play_Music_Album = "KEY_Play_Music_Album_"

    /**
     * Row model for a multi-type list adapter: a favorite entry paired with the content object it
     * resolves to, with the adapter's view type taken from dataType, which defaults to an ordinary
     * data row.
     */
    data class MyCollectCombine(
        val myCollect: MyMusicCollect,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null,
        var isSelect: Boolean = false,
        val dataType: Int = DataType.Data.ordinal,
        val placeId: String = ""
    ) : MultiItemEntity {
        override val itemType: Int get() {
            return dataType
        }
    }

    /**
     * The same row model for a history entry.
     */
    data class MyHistoryCombine(
        val myHistory: MyMusicHistory,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null,
        var isSelect: Boolean = false,
        val dataType: Int = DataType.Data.ordinal,
        val placeId: String = ""
    ) : MultiItemEntity {
        override val itemType: Int get() {
            return dataType
        }
    }

    /**
     * Overwrites the whole stored favorites list, so callers pass the complete edited copy and any
     * element left out is deleted from storage.
     */
    fun saveMyMusicCollectList(list: ArrayList<MyMusicCollect>) {
        MmkvStore.putObjectNow(list, Key_Repository_MyMusic_Collect, true)
    }

    fun saveMyMusicHistoryList(list: ArrayList<MyMusicHistory>) {
        MmkvStore.putObjectNow(list, Key_Repository_MyMusic_History, true)
    }

    /**
     * Moves the album now playing to the top of the history. Does nothing without a lastAlbumId or
     * when the album name matches no known category. An older entry for the same album id and
     * category is dropped first (for meditation the meditation category must match too), so
     * replaying an album replaces its row. Example: history [story 5, noise 7] with noise album 7
     * playing becomes [noise 7 with a new time, story 5].
     */
    fun recordPlayToHistory() {
        if (PlayerManager.lastAlbumId == null) {
            return
        }
        // Both vals are assigned exactly once in each when branch; the compiler requires every
        // branch, else included, to assign both before use.
        val type: Int
        val musicCategory: MusicCategory?
        when {
            // The first true isAlbumOf check decides type and category, so the branch order matters if
            // more than one could match.
            isAlbumOf(MusicCategory.MEDITATION, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 2  // 冥想
                musicCategory = MusicCategory.MEDITATION
            }

            isAlbumOf(MusicCategory.STORY, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 3  // 故事
                musicCategory = MusicCategory.STORY
            }

            isAlbumOf(MusicCategory.NOISE, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 1  // 白噪音
                musicCategory = MusicCategory.NOISE
            }

            isAlbumOf(MusicCategory.ASMR, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 1  // 白噪音相关归为 type = 1
                musicCategory = MusicCategory.ASMR
            }

            isAlbumOf(MusicCategory.CLASSICAL, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 1  // 白噪音相关归为 type = 1
                musicCategory = MusicCategory.CLASSICAL
            }

            isAlbumOf(MusicCategory.SOOTHING, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 1  // 白噪音相关归为 type = 1
                musicCategory = MusicCategory.SOOTHING
            }

            isAlbumOf(MusicCategory.PRENATAL, PlayerManager.getCurrentAlbum()?.name) -> {
                type = 1  // 白噪音相关归为 type = 1
                musicCategory = MusicCategory.PRENATAL
            }

            else -> {
                type = -1  // 无法识别的类型
                musicCategory = null
            }
        }
        // 如果是无法识别的类型，不记录到历史列表
        if (type == -1) {
            return
        }
        val currentList = PlayerManager.lastAlbumId
        val timeNow = System.currentTimeMillis()
        val currentItem = MyMusicHistory(
            currentList!!,
            "",
            ArrayList(),
            timeNow,
            type,
            musicCategory,
            PlayerManager.meditationCategory
        )
        val oldList = getMyMusicHistoryList()
        val newList = ArrayList(oldList)
        val first = newList.firstOrNull {
            // For every type except meditation the meditationCategory comparison is skipped, so
            // entries differing only in that field count as the same album; only the first match
            // is removed.
            it.id == currentItem.id && it.musicCategory == currentItem.musicCategory && if (currentItem.type != 2) true else currentItem.meditationCategory == it.meditationCategory
        }
        if (first != null) {
            newList.remove(first)
        }
        // Inserting at index 0 keeps the history newest first.
        val index = 0
        newList.add(index, currentItem)
        saveMyMusicHistoryList(newList)
        // The event is posted only after the save, so a listener that reloads on it reads the new
        // list.
        val event = MyMusicHistoryChangedEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(event, MyMusicHistoryChangedEvent::class.java.name)
    }

    /**
     * Toggles the current playback in the favorites. If findCurrentCollect finds an entry, that
     * entry is removed; otherwise a noise mix (isNoise) or the current album is added at the front
     * under the given name. Widgets are refreshed on every path, including when nothing was added.
     */
    fun recordNamedPlayback(name: String, isNoise: Boolean) {
        val currentEntity = findCurrentCollect(isNoise)
        if (currentEntity != null) {
            // 删除条目
            removeCollect(currentEntity)
        } else if (isNoise) {
            // With nothing playing in the mixer, no entry is created and no event is posted.
            val playings = MultiplePlayersManager.playEntities
            if (playings != null && playings.isNotEmpty()) {
                val list = playings.map { it.id }
                val currentMyList = ArrayList(getMyMusicCollectList())
                val timeNow = System.currentTimeMillis()
                val currentItem = MyMusicCollect(
                    0,
                    name,
                    list,
                    timeNow,
                    0,
                    null,
                    null
                )

                // In loop mode the favorite mix is tracked through
                // MultiplePlayersManager.pendingStartTime. A value of -1 means none yet, so the
                // new entry's uniqueKey is stored there, which lets later updateCollectNoiseList
                // calls find the entry. With a key already set, the entry holding that key gets
                // the new ids and name in place, and no entry is added.
                if (MultiplePlayersManager.loopEnabled) {
                    val key = MultiplePlayersManager.pendingStartTime
                    if (key == -1L) {
                        MultiplePlayersManager.pendingStartTime = currentItem.uniqueKey
                        currentMyList.add(0, currentItem)
                    } else {
                        // The labelled run lets return@l stop at the first matching entry; a plain
                        // return inside forEach would leave recordNamedPlayback and skip the save,
                        // the event and the widget refresh.
                        run l@{
                            currentMyList.forEach {
                                if (it.uniqueKey == key) {
                                    // Mutating the element is enough because currentMyList holds
                                    // the same objects that are saved next.
                                    it.list = currentItem.list
                                    it.name = currentItem.name
                                    return@l
                                }
                            }
                        }
                    }
                } else {
                    currentMyList.add(0, currentItem)
                }
                // 保存更新后的列表
                saveMyMusicCollectList(currentMyList)

                val event = CollectChangedEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(event, CollectChangedEvent::class.java.name)
            }
        } else {
            // Without a lastAlbumId nothing is added, but widgets are still refreshed at the end.
            if (PlayerManager.lastAlbumId != null) {
                // 添加条目
                val type: Int
                val musicCategory: MusicCategory?
                when {
                    isAlbumOf(MusicCategory.MEDITATION, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 2  // 冥想
                        musicCategory = MusicCategory.MEDITATION
                    }

                    isAlbumOf(MusicCategory.STORY, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 3  // 故事
                        musicCategory = MusicCategory.STORY
                    }

                    isAlbumOf(MusicCategory.NOISE, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 1  // 白噪音
                        musicCategory = MusicCategory.NOISE
                    }

                    isAlbumOf(MusicCategory.ASMR, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 1  // 白噪音相关归为 type = 1
                        musicCategory = MusicCategory.ASMR
                    }

                    isAlbumOf(MusicCategory.CLASSICAL, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 1  // 白噪音相关归为 type = 1
                        musicCategory = MusicCategory.CLASSICAL
                    }

                    isAlbumOf(MusicCategory.SOOTHING, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 1  // 白噪音相关归为 type = 1
                        musicCategory = MusicCategory.SOOTHING
                    }

                    isAlbumOf(MusicCategory.PRENATAL, PlayerManager.getCurrentAlbum()?.name) -> {
                        type = 1  // 白噪音相关归为 type = 1
                        musicCategory = MusicCategory.PRENATAL
                    }

                    else -> {
                        type = -1  // 无法识别的类型
                        musicCategory = null
                    }
                }
                // 如果是无法识别的类型，不添加到收藏列表
                if (type != -1) {
                    // This path is reached only after findCurrentCollect found no entry for the
                    // same album, so prepending does not create a second entry for it.
                    val currentList = PlayerManager.lastAlbumId!!
                    val currentItem = MyMusicCollect(
                        currentList,
                        name,
                        ArrayList(),
                        System.currentTimeMillis(),
                        type,  // 设置为计算出的 type
                        musicCategory,
                        PlayerManager.meditationCategory
                    )
                    val currentMyList = ArrayList(getMyMusicCollectList())
                    currentMyList.add(0, currentItem)
                    // 保存更新后的列表
                    saveMyMusicCollectList(currentMyList)
                    val event = CollectChangedEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(event, CollectChangedEvent::class.java.name)
                }
            }
        }
        AppWidgetHelper.updateAllWidgets()
    }

    /**
     * Toggles a favorite for an explicitly given album id and category rather than the player's
     * current album. An existing match from findCollect is removed; otherwise a new entry with an
     * empty name goes first. The meditation category is stored for any category but is compared
     * only for MEDITATION.
     */
    fun recordCategoryPlayback(
        id: Int,
        musicCategory: MusicCategory,
        category: MeditationRepository.MeditationCategory?
    ) {
        val currentEntity = findCollect(id, musicCategory, category)
        if (currentEntity != null) {
            // 删除条目
            removeCollect(currentEntity)
        } else {
            // Maps the category to the type code used in MyMusicCollect; ASMR, CLASSICAL, SOOTHING
            // and PRENATAL share type 1 with NOISE.
            val type = when {
                musicCategory == MusicCategory.MEDITATION -> 2  // 冥想
                musicCategory == MusicCategory.STORY -> 3  // 故事
                musicCategory == MusicCategory.NOISE -> 1  // 白噪音
                musicCategory == MusicCategory.ASMR -> 1  // 白噪音相关归为 type = 1
                musicCategory == MusicCategory.CLASSICAL -> 1  // 白噪音相关归为 type = 1
                musicCategory == MusicCategory.SOOTHING -> 1  // 白噪音相关归为 type = 1
                musicCategory == MusicCategory.PRENATAL -> 1  // 白噪音相关归为 type = 1
                else -> -1  // 无法识别的类型
            }
            // 如果是无法识别的类型，不添加到收藏列表
            if (type == -1) {
                // This early return also skips the widget refresh at the end of the method.
                return
            }
            val currentItem = MyMusicCollect(
                id,
                "",
                ArrayList(),
                System.currentTimeMillis(),
                type,
                musicCategory,
                category
            )
            val currentMyList = ArrayList(getMyMusicCollectList())
            currentMyList.add(0, currentItem)
            // 保存更新后的列表
            saveMyMusicCollectList(currentMyList)
            val event = CollectChangedEvent()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(event, CollectChangedEvent::class.java.name)
        }
        AppWidgetHelper.updateAllWidgets()
    }

    /**
     * Returns the uniqueKey of the first favorite whose noise ids form the same set as the
     * playlist, or -1 when none does. Order is ignored, and an empty playlist never matches
     * because isSameNoises rejects empty lists.
     */
    fun findCollectKey(playList: ArrayList<NoisePlayEntity>): Long {
        val oldList = ArrayList(getMyMusicCollectList())
        val ids = playList.map { it.id }
        for (history in oldList) {
            val list = history.list
            if (list != null && isSameNoises(list, ids)) {
                return history.uniqueKey
            }
        }
        return -1L
    }

    /**
     * Records the mixer's current noises in history. MultiplePlayersManager.playStartTime links
     * the playing session to its history entry. A value of -1 means no entry yet, so a new one
     * goes first (replacing an older entry with the same noises) and its uniqueKey is stored
     * there. After that, each call updates that entry in place, so changing the mix adds no rows.
     */
    fun saveNoisePlayHistory() {
        val playings = MultiplePlayersManager.playEntities
        if (playings.isNullOrEmpty()) {
            return
        }
        var name = ""

        val timeKey = MultiplePlayersManager.playStartTime
        val list = ArrayList<Int>()
        // Names are joined with commas and the trailing comma is cut off: Rain and Wind give
        // "Rain,Wind," and then "Rain,Wind".
        if (timeKey == -1L) {
            playings.forEach {
                name += "${it.name},"
                list.add(it.id)
            }
            if (name.length > 1) {
                name = name.substring(0, name.length - 1)
            }
            val currentMyList = ArrayList(getMyMusicHistoryList())
            val entity = currentMyList.firstOrNull {
                // A failure while comparing an entry counts as no match, so one bad entry does not
                // stop the lookup.
                try {
                    isSameNoises(it.list, list)
                } catch (e: Exception) {
                    false
                }
            }
            val currentItem =
                MyMusicHistory(0, name, list, System.currentTimeMillis(), 0, null, null)
            if (entity != null) {
                currentMyList.remove(entity)
            }
            // 添加到列表
            currentMyList.add(0, currentItem)

            // 保存更新后的列表
            saveMyMusicHistoryList(currentMyList)
            val event = MyMusicHistoryChangedEvent()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(event, MyMusicHistoryChangedEvent::class.java.name)
            MultiplePlayersManager.playEntities
            // Storing the new key sends the next call to the update branch below.
            MultiplePlayersManager.playStartTime = currentItem.uniqueKey
        } else {
            playings.forEach {
                name += "${it.name},"
                list.add(it.id)
            }
            if (name.length > 1) {
                name = name.substring(0, name.length - 1)
            }

            val oldList = getMyMusicHistoryList()
            val currentMyList = ArrayList(oldList)
            val currentItem =
                MyMusicHistory(0, name, list, System.currentTimeMillis(), 0, null, null)
            var hasFlag = false
            for (it in currentMyList) {
                val entryKey = it.uniqueKey
                val entryList = it.list
                // An entry matches by the session key or by holding the same noise set. Only the
                // first match is updated, and its uniqueKey and position stay unchanged.
                if (entryKey == timeKey || isSameNoises(entryList, list)) {
                    hasFlag = true
                    it.list = currentItem.list
                    it.name = currentItem.name
                    break
                }
            }
            // If the keyed entry is gone and no entry has these noises, the mix is added again at
            // the front.
            if (!hasFlag) {
                currentMyList.add(0, currentItem)
            }

            // 保存更新后的列表
            saveMyMusicHistoryList(currentMyList)

            val event = MyMusicHistoryChangedEvent()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(event, MyMusicHistoryChangedEvent::class.java.name)
        }
    }

    // 两个 id 列表长度相同且 list1 中每个 id 都能在 list2 中找到时视为相同
    fun isSameNoises(list1: List<Int>, list2: List<Int>): Boolean {
        // An empty list on either side gives false. Only membership is checked, so repeated ids
        // are not counted: [1,1,2] and [1,2,2] count as the same, while [1,2] and [1,2,3] differ
        // by size.
        if (list1.isNotEmpty() && list2.isNotEmpty()) {
            if (list2.size != list1.size) {
                return false
            }
            for (id in list1) {
                list2.firstOrNull { it == id } ?: return false
            }
            return true
        }
        return false
    }

    /**
     * Keeps the loop-mode favorite mix in step with what is playing: the entry named by
     * pendingStartTime gets the current ids, and its name stays. It does nothing outside loop
     * mode, with nothing playing or with no key, and it saves and posts only when the keyed entry
     * exists.
     */
    fun updateCollectNoiseList() {
        if (MultiplePlayersManager.loopEnabled) {
            val playings = MultiplePlayersManager.playEntities
            if (playings == null || playings.isEmpty()) {
                return
            }
            val timeKey = MultiplePlayersManager.pendingStartTime
            if (timeKey == -1L) {
                return
            }
            var hasFlag = false
            val list = playings.map { it.id }
            val currentMyList = ArrayList(getMyMusicCollectList())
            run l@{
                currentMyList.forEach {
                    if (it.uniqueKey == timeKey) {
                        hasFlag = true
                        it.list = list
                        return@l
                    }
                }
            }

            if (hasFlag) {
                // 保存更新后的列表
                saveMyMusicCollectList(currentMyList)
                val event = CollectChangedEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(event, CollectChangedEvent::class.java.name)
            }
        }
    }

    /**
     * Loads every noise through NoiseRepository. callback receives whatever list NoiseRepository
     * hands to its lambda and then the returned list, so it can run more than once.
     */
    suspend fun getAllNoiseData(callback: ((List<NoiseData>) -> Unit)?): ArrayList<NoiseData> {
        // 获取所有白噪
        val allNoiseData = NoiseRepository.getAllNoiseList(false) {
            callback?.invoke(it)
        }
        callback?.invoke(allNoiseData)
        return allNoiseData
    }

    /**
     * Returns the stored favorites after first moving any legacy noise favorites into them. Legacy
     * items become type 0 entries with id 0 that keep their name, ids and uniqueKey. An item whose
     * noise set equals one already converted is dropped; the check runs only among legacy items.
     */
    fun getMyMusicCollectList(): List<MyMusicCollect> {
        val noiseList = MmkvStore.getObject<List<MyMusicNoise>>(
            Key_Noise_Repository_MyMusic,
            object : TypeToken<List<MyMusicNoise>>() {},
            true
        ) { mutableListOf() }?.let {
            val newList = ArrayList<MyMusicCollect>()
            it.forEach {
                val item = MyMusicCollect(
                    0,
                    it.name,
                    it.list,
                    it.uniqueKey,
                    0,
                    null,
                    null
                )
                val existing = newList.any { existingItem ->
                    val existingList = existingItem.list
                    existingList != null && item.list?.let { itemList ->
                        isSameNoises(existingList, itemList)
                    } == true
                }
                if (!existing) {
                    newList.add(item)
                }
            }
            newList
        }
        // 旧版白噪收藏迁移到收藏列表
        if (!noiseList.isNullOrEmpty()) {
            // The legacy key is emptied before the recursive call below, so that call finds no
            // legacy data and just returns the stored favorites instead of recursing again.
            // Migrated entries are prepended and the merged list is written once.
            MmkvStore.putObjectNow(mutableListOf<MyMusicCollect>(), Key_Noise_Repository_MyMusic, true)
            val currentMyList = ArrayList(getMyMusicCollectList())
            currentMyList.addAll(0, noiseList)
            MmkvStore.putObjectNow(currentMyList, Key_Repository_MyMusic_Collect, true)
        }
        // This read happens after any migration, so the result already includes migrated entries;
        // an absent value falls back to an empty list.
        return MmkvStore.getObject<List<MyMusicCollect>>(
            Key_Repository_MyMusic_Collect,
            object : TypeToken<List<MyMusicCollect>>() {},
            true
        ) { mutableListOf() } as List<MyMusicCollect>
    }

    /**
     * Reads the history list in the newest-first order the record methods write, with an empty
     * list when nothing is stored.
     */
    fun getMyMusicHistoryList(): List<MyMusicHistory> {
        return MmkvStore.getObject<List<MyMusicHistory>>(
            Key_Repository_MyMusic_History,
            object : TypeToken<List<MyMusicHistory>>() {},
            true
        ) { mutableListOf() } as List<MyMusicHistory>
    }

    // 查询某个合辑是否存在于列表中
    fun isMusicAlbumMarked(id: Int): Boolean {
        // Reads the boolean stored under the album prefix plus the id; a missing value and any
        // MMKV exception both yield false.
        var value: Boolean
        try {
            val mmkv = MMKV.defaultMMKV()
            value = mmkv.decodeBool(Key_Play_Music_Album + id, false)
        } catch (e: Exception) {
            e.printStackTrace()
            value = false
        }
        return value
    }

    /**
     * Returns the first favorite with this id and category, or null. An equal meditation category
     * is also required when the category is MEDITATION.
     */
    fun findCollect(
        id: Int,
        musicCategory: MusicCategory,
        category: MeditationRepository.MeditationCategory?
    ): MyMusicCollect? {
        val currentList = ArrayList(getMyMusicCollectList())
        for (item in currentList) {
            if (item.id == id && item.musicCategory == musicCategory && (if (musicCategory == MusicCategory.MEDITATION) item.meditationCategory == category else true)) {
                return item
            }
        }
        return null
    }

    // 查找当前播放内容对应的收藏条目
    fun findCurrentCollect(isNoise: Boolean): MyMusicCollect? {

        // Returns the favorite for what is playing now, or null. With isNoise it looks at the
        // mixer's noises; otherwise it looks at the player's current album.
        val currentList = ArrayList(getMyMusicCollectList())

        if (isNoise) {
            val playings = MultiplePlayersManager.playEntities
            if (playings == null || playings.isEmpty()) {
                return null
            }
            // In loop mode with a pending key, the key alone decides: a favorite with the same
            // noises but another uniqueKey is not returned.
            if (MultiplePlayersManager.loopEnabled) {
                val key = MultiplePlayersManager.pendingStartTime
                if (key != -1L) {
                    currentList.forEach {
                        if (it.uniqueKey == key) {
                            return it
                        }
                    }
                    return null
                }
            }

            val list = playings.map { it.id }
            for (item in currentList) {
                // Comparison errors are swallowed and that entry is skipped.
                try {
                    val itemList = item.list
                    if (itemList != null && isSameNoises(itemList, list)) {
                        return item
                    }
                } catch (e: Exception) {
                }
            }
            return null
        } else {
            // Album mode needs a lastAlbumId and a recognised category. It then matches id and
            // category, plus the meditation category for type 2, just as findCollect does with the
            // player's values.
            if (PlayerManager.lastAlbumId == null) {
                return null
            }

            val type: Int
            val musicCategory: MusicCategory?
            when {
                isAlbumOf(MusicCategory.MEDITATION, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 冥想
                    type = 2
                    musicCategory = MusicCategory.MEDITATION
                }

                isAlbumOf(MusicCategory.STORY, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 故事
                    type = 3
                    musicCategory = MusicCategory.STORY
                }

                isAlbumOf(MusicCategory.NOISE, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 白噪音
                    type = 1
                    musicCategory = MusicCategory.NOISE
                }

                isAlbumOf(MusicCategory.ASMR, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 白噪音相关归为 type = 1
                    type = 1
                    musicCategory = MusicCategory.ASMR
                }

                isAlbumOf(MusicCategory.CLASSICAL, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 白噪音相关归为 type = 1
                    type = 1
                    musicCategory = MusicCategory.CLASSICAL
                }

                isAlbumOf(MusicCategory.SOOTHING, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 白噪音相关归为 type = 1
                    type = 1
                    musicCategory = MusicCategory.SOOTHING
                }

                isAlbumOf(MusicCategory.PRENATAL, PlayerManager.getCurrentAlbum()?.name) -> {
                    // 白噪音相关归为 type = 1
                    type = 1
                    musicCategory = MusicCategory.PRENATAL
                }

                else -> {
                    type = -1  // 无法识别的类型
                    musicCategory = null
                }
            }
            // 如果是无法识别的类型，不查找
            if (type == -1) {
                return null
            }
            for (item in currentList) {
                val currentId = item.id
                val lastId = PlayerManager.lastAlbumId
                if (lastId != null && currentId == lastId) {
                    if (item.musicCategory == musicCategory) {
                        if (type == 2) {
                            if ((PlayerManager.meditationCategory == item.meditationCategory)) {
                                return item
                            }
                        } else {
                            return item
                        }
                    }
                }
            }
        }
        return null
    }

    // 获取当前播放音频的收藏类型
    fun getCurrentMusicCategory(): Int {
        // Returns the type code of the current album: 2 meditation, 3 story, 1 noise and its
        // related categories, and -1 when there is no album or the name matches no category. The
        // order of the type-1 tests does not matter because they share one result.
        if (PlayerManager.lastAlbumId == null) {
            return -1
        }
        val name = PlayerManager.getCurrentAlbum()?.name
        return when {
            isAlbumOf(MusicCategory.MEDITATION, name)
            // 冥想
            -> 2

            isAlbumOf(MusicCategory.STORY, name)
            // 故事
            -> 3

            isAlbumOf(MusicCategory.NOISE, name)
                    || isAlbumOf(MusicCategory.PRENATAL, name)
                    || isAlbumOf(MusicCategory.ASMR, name)
                    || isAlbumOf(MusicCategory.CLASSICAL, name)
                    || isAlbumOf(MusicCategory.SOOTHING, name)
            -> 1

            else
            -> -1  // 无法识别的类型
        }
    }

    // 删除喜欢的音频
    fun removeCollect(collect: MyMusicCollect) {
        // Removes every stored favorite that matches collect, not only the first. It then saves
        // and posts CollectChangedEvent even if nothing matched; an empty stored list is left
        // untouched and no event is posted.
        val oldList = getMyMusicCollectList()
        val currentMyList = ArrayList(oldList)
        if (currentMyList.isNotEmpty()) {
            val iterator = currentMyList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Type 0 mixes match by uniqueKey in loop mode with a pending key, and by noise
                // set otherwise. The noise-set test never hits album entries written here, since
                // their lists are empty.
                when (collect.type) {
                    0 -> {
                        // 背景音
                        if (MultiplePlayersManager.loopEnabled && MultiplePlayersManager.pendingStartTime != -1L) {
                            // 检查是否需要删除条目
                            if (collect.uniqueKey == item.uniqueKey) {
                                // 删除条目
                                iterator.remove()
                            }
                        } else {
                            val list = collect.list
                            val itemList = item.list
                            // 检查是否需要删除条目
                            if (list != null && itemList != null && isSameNoises(list, itemList)) {
                                // 删除条目
                                iterator.remove()
                            }
                        }
                    }

                    else -> {
                        // Album entries must have the same id and the same category.
                        if (item.id == collect.id) {
                            if (item.musicCategory == collect.musicCategory) {
                                when (collect.type) {
                                    2 -> {
                                        // A meditation entry is removed only when its stored
                                        // meditation category is equal; two nulls count as equal.
                                        if (item.meditationCategory == collect.meditationCategory) {
                                            // 删除条目
                                            iterator.remove()
                                        }
                                    }

                                    else -> {
                                        // 删除条目
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 保存更新后的列表
            saveMyMusicCollectList(currentMyList)
            val event = CollectChangedEvent()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(event, CollectChangedEvent::class.java.name)
        }
    }

    // 保存音频列表中每个音频保存的id
    fun saveLastMusicId(musicId: String) {
        // 检查当前合辑 id 是否有效
        val lastId = PlayerManager.lastAlbumId
        // Stores musicId as the current album's last played item. A null or -1 lastAlbumId stores
        // nothing. Meditation keys use the prefix, album id and meditation category, and are
        // skipped when that category is null. Story keys use the prefix and album id only, and
        // other categories store nothing. Example: story album 12 writes key
        // KEY_Play_Last_Music_Category_12.
        if (lastId == null || lastId == -1) {
            return
        }
        when {
            isAlbumOf(MusicCategory.MEDITATION, PlayerManager.getCurrentAlbum()?.name) -> {
                val category = PlayerManager.meditationCategory
                if (category != null) {
                    val key =
                        "$Key_Play_Last_Music_Category_${PlayerManager.lastAlbumId!!}_${
                            PlayerManager.meditationCategory!!
                        }"
                    // MMKV failures are printed and ignored, so the previously stored value can
                    // remain.
                    try {
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.encode(key, musicId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            isAlbumOf(MusicCategory.STORY, PlayerManager.getCurrentAlbum()?.name) -> {
                val key =
                    "$Key_Play_Last_Music_Category_${PlayerManager.lastAlbumId!!}"
                try {
                    val mmkv = MMKV.defaultMMKV()
                    mmkv.encode(key, musicId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 取出音频列表中每个音频保存的id
    fun getLastMusicCategoryId(albumId: Int): String {
        // Reads the key without a meditation suffix, which is the form saveLastMusicId writes for
        // story albums; a missing value or an MMKV exception gives an empty string.
        val key = "$Key_Play_Last_Music_Category_$albumId"
        return try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.decodeString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
