/*
 * Fetches topics for the given collected entities by sending only their ids to topicListByIds.
 */
package com.health.luna.business.article.viewmodel

import api.LunaApi
import com.health.luna.db.table.TopicCollectEntity
import com.health.luna.network.entity.req.TopicIdsReq

suspend fun LunaApi.requestTopicsRet(list: List<TopicCollectEntity>) =
    topicListByIds(TopicIdsReq(list.map { it.id }))
