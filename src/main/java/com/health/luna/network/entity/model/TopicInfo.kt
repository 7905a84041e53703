package com.health.luna.network.entity.model

import json.JsonFieldName

/**
 * 话题相关信息
 */
data class TopicInfo(
        @JsonFieldName("auditor_avatar") val auditorCover: String?,
        @JsonFieldName("auditor_desc") val auditorDesc: String?,
        @JsonFieldName("auditor_name") val auditorName: String?,
        @JsonFieldName("topic_desc") val topicDesc: String,
        @JsonFieldName("topic_cover") val topicCover: String?,
        @JsonFieldName("topic_id") val topicId: Long,
        @JsonFieldName("topic_name") val topicName: String,
        @JsonFieldName("articles") val articles: List<ArticleInfo>?
)
