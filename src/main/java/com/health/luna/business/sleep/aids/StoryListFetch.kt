/*
 * Requests the sleep story list with a fixed argument of 0 through the given API.
 */
package com.health.luna.business.sleep.aids

import api.LunaApi
import com.health.luna.network.entity.req.StoryListReq

class StoryListFetch : suspend (LunaApi) -> Any {
    override suspend fun invoke(api: LunaApi): Any {
        return api.getSleepStories(StoryListReq(0))
    }
}
