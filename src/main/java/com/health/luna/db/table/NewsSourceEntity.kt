/*
 * Room row linking a news id to a source id with its publishTime; the pair forms the key.
 */
package com.health.luna.db.table

import androidx.room.Entity
import com.health.luna.model.NewsShowSource

@Entity(tableName = "NewsSourceEntity", primaryKeys = ["newsId", "source"])
data class NewsSourceEntity(
    var newsId: Long = 0,
    var source: Int = NewsShowSource.Health.id,
    var publishTime: Long = 0
) {
}
