/*
 * Records which news ids belong to each source, keyed by the newsId and source pair; clearList
 * removes one source's rows and leaves other sources intact.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsSourceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg entities: NewsSourceEntity)

    /**
     * REPLACE overwrites an existing row with the same newsId and source, for instance to change
     * its publishTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entities: NewsSourceEntity): List<Long>

    @Update
    @Transaction
    suspend fun update(entity: NewsSourceEntity)

    /**
     * Returns null when that newsId and source pair is absent.
     */
    @Query("select * from NewsSourceEntity where newsId=:newsId and source=:source")
    @Transaction
    suspend fun query(newsId: Long, source: Int): NewsSourceEntity?

    @Query("delete from NewsSourceEntity where source=:source")
    @Transaction
    suspend fun clearList(source: Int)

}
