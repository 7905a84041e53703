package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VideoBrowsesDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg entitys: VideoBrowseEntity): List<Long>

    // Inserts only new or changed entries; keeps at most 100 rows by dropping the oldest first
    @Transaction
    suspend fun insertOrUpdateWithCheck(entitys: Array<VideoBrowseEntity>): List<Long> {
        val res = mutableListOf<Long>()
        entitys.forEach {
            val videoEntity = getVideoById(it.videoId)
            // Writes only when the row is new, the like count grew, or a flag changed. A lower
            // like count is not written.
            if (videoEntity == null || videoEntity.likeCount < it.likeCount || videoEntity.followFlag != it.followFlag || videoEntity.likeFlag != it.likeFlag) {
                // The cap is checked only when the row is new, since a replace adds no row.
                val count = getCount()
                if (videoEntity == null && count >= 100) {
                    deleteOldest()
                }
                val vararg = insertOrUpdate(it)
                res.add(vararg.first())
            }
        }
        // Holds row ids only for entries that were written, so it can be shorter than the input.
        return res
    }


    @Query("select * from VideoBrowseEntity  order by addTime desc")
    suspend fun queryAll(): List<VideoBrowseEntity>

    @Query("SELECT COUNT(*) FROM VideoBrowseEntity")
    fun getCount(): Int

    /**
     * Deletes every row that shares the smallest addTime, so ties remove more than one row.
     */
    @Query("DELETE FROM VideoBrowseEntity WHERE addTime = (SELECT MIN(addTime) FROM VideoBrowseEntity)")
    fun deleteOldest()

    @Query("SELECT * FROM VideoBrowseEntity WHERE videoId = :videoId LIMIT 1")
    fun getVideoById(videoId: String): VideoBrowseEntity?
}
