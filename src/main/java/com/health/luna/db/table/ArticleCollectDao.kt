/*
 * Room access to saved article ids with a time each, read newest first in pages and trimmed by
 * age.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArticleCollectDao {

    /**
     * Zero-based page 2 of size 20 passes offset 40 and returns rows 41 to 60.
     */
    @Query("SELECT * FROM ArticleCollectEntity ORDER BY time DESC LIMIT :pageSize OFFSET :offset")
    fun queryArticlesByPage(pageSize: Int, offset: Int):List<ArticleCollectEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: ArticleCollectEntity)

    @Query("DELETE FROM ArticleCollectEntity WHERE id = :articleId")
    suspend fun deleteById(articleId: Long)

    @Query("SELECT EXISTS(SELECT 1 FROM ArticleCollectEntity WHERE id = :id)")
    suspend fun containsId(id: Long): Boolean

    /**
     * Deletes only rows strictly older than time and returns how many went.
     */
    @Transaction
    @Query("DELETE FROM ArticleCollectEntity WHERE time<:time")
    suspend fun deleteByTime(time: Long):Int

}
