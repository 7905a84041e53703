/*
 * Wraps an alias string in a TopicAliasReq and returns whatever api.getTopicByAlias yields.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.TopicAliasReq

suspend fun ArticleRepository.requestAliasTopic(
    api: LunaApi,
    alias: String
) = api.getTopicByAlias(
    TopicAliasReq(
        alias = alias
    )
)
