/*
 * Requests recommended topics via api.recommendTopics, passing paging and topic id filters in a
 * TopicRecommendReq, and every argument may be null.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.TopicRecommendReq

/**
 * Topic ids here are Int, unlike the Long article ids used elsewhere.
 */
suspend fun ArticleRepository.requestRecommendTopic(
    api: LunaApi,
    page: Int?,
    limit: Int?,
    topicIds: List<Int>?,
    excludeIds: List<Int>?
) = api.recommendTopics(
    TopicRecommendReq(
        page = page,
        limit = limit,
        topicIds = topicIds,
        excludeIds = excludeIds
    )
)
