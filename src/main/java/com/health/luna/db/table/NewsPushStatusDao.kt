/*
 * Tracks push state per news item and per type, keyed by that pair; the save extension writes
 * through insertOrUpdate and clearOut prunes old rows.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsPushStatusDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg entities: NewsPushStatusEntity)

    /**
     * Not suspend, so save can call it inside runInTransaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertOrUpdate(vararg entities: NewsPushStatusEntity): List<Long>

    @Query("SELECT * FROM NewsPushStatusEntity WHERE newsId=:newsId AND type=:source")
    suspend fun query(newsId: Long, source: Int): NewsPushStatusEntity?

    @Update
    @Transaction
    suspend fun update(entity: NewsPushStatusEntity)

    /**
     * Deletes rows whose publishTime is strictly below time; rows equal to time stay.
     */
    @Query("delete from NewsPushStatusEntity where publishTime<:time")
    @Transaction
    fun clearOut(time: Long)

}
