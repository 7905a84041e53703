package com.health.luna.business.sleep.aids

import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.ChapterListResp
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.network.entity.resp.StoryListResp
import com.health.luna.repository.CacheRepositorySleep

/**
 * Sleep stories: the story list, cached per language with its shown/read lists, and each story's
 * chapters from the server.
 */
object StoryRepository {

    enum class StoryCategory(val titleRes: Int) {
        SLEEP_STORY(R.string.App_Home_Aids_Story)
    }

    val cacheRepository = CacheRepositorySleep(object : TypeToken<ArrayList<StoryEntity>>() {}) { onEmpty, _, _ ->
        val ret = LunaApiClient.safeApiCall { StoryListFetch().invoke(it) }
        if (ret.error != null) {
            return@CacheRepositorySleep ApiResultType.NetError to null
        }
        @Suppress("UNCHECKED_CAST")
        val list = (ret.data as? BaseResponse<StoryListResp>)?.data?.list
        onEmpty?.invoke(list.isNullOrEmpty())
        if (list.isNullOrEmpty()) ApiResultType.NoData to null else ApiResultType.OK to ArrayList(list)
    }

    /**
     * The stories in display order (SortStoryResult); onResult gets the list again when a fetch
     * that was already running ends.
     */
    suspend fun getList(
        skipCache: Boolean,
        onResult: ((List<StoryEntity>) -> Unit)?,
        onEmpty: ((Boolean) -> Unit)?
    ): Pair<ApiResultType, List<StoryEntity>> {
        val (type, list) = cacheRepository.getList(skipCache, SortedStoryCallback(onResult, SortStoryResult), onEmpty)
        return type to SortStoryResult(list)
    }

    /** The chapters of one story, each marked with the story's id; null when none came. */
    suspend fun getChapters(storyId: Int): Pair<ApiResultType, List<ChapterEntity>?> {
        val ret = LunaApiClient.safeApiCall { ChapterListFetch(storyId).invoke(it) }
        if (ret.error != null) {
            return ApiResultType.NetError to null
        }
        @Suppress("UNCHECKED_CAST")
        val list = (ret.data as? BaseResponse<ChapterListResp>)?.data?.list ?: return ApiResultType.NoData to null
        list.forEach { it.storyId = storyId }
        return ApiResultType.OK to list
    }
}
