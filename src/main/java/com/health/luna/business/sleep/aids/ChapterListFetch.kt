/*
 * Wraps a chapter-list request for one chapter id as a suspend function of the given API.
 */
package com.health.luna.business.sleep.aids

import api.LunaApi
import com.health.luna.network.entity.req.ChapterListReq

class ChapterListFetch(private val chapterId: Int) : suspend (LunaApi) -> Any {
    override suspend fun invoke(api: LunaApi): Any {
        return api.getSleepStoryChapters(ChapterListReq(chapterId))
    }

}
