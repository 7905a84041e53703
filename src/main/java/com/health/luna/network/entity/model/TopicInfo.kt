package com.health.luna.network.entity.model

import u5.b_2

/**
 * 话题相关信息
 */
data class TopicInfo(
        @b_2("auditor_avatar") val auditorCover: String?,
        @b_2("auditor_desc") val auditorDesc: String?,
        @b_2("auditor_name") val auditorName: String?,
        @b_2("topic_desc") val topicDesc: String,
        @b_2("topic_cover") val topicCover: String?,
        @b_2("topic_id") val topicId: Long,
        @b_2("topic_name") val topicName: String,
        @b_2("articles") val articles: List<ArticleInfo>?
)
