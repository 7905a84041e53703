/*
 * Room row keyed by the newsId and type pair, so one news item can hold a separate isShowed value
 * for each type.
 */
package com.health.luna.db.table

import androidx.room.Entity
import com.health.luna.model.NewsShowSource
import json.JsonFieldName

@Entity(tableName = "NewsPushStatusEntity", primaryKeys = ["newsId", "type"])
data class NewsPushStatusEntity(
    @JsonFieldName("newsId")
    var newsId: Long = 0,
    @JsonFieldName("type")
    var type: Int = NewsShowSource.Health.id,
    @JsonFieldName("publishTime")
    var publishTime: Long = 0,
    @JsonFieldName("isShowed")
    var isShowed: Int = 0
) {
}
