/*
 * Room access for download records: rows are written by insertOrUpdate and looked up by the pair
 * of music id and category id.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MusicDownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entities: MusicDownloadEntity): List<Long>

    /**
     * Returns null when no row matches; limit 1 returns only one row even if several share the
     * pair.
     */
    @Query("select * from MusicDownloadEntity WHERE musicId = :musicId AND musicCategoryId = :musicCategoryId limit 1")
    suspend fun queryDownloadData(musicId: Int, musicCategoryId: Int): MusicDownloadEntity?

}
