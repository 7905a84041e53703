/*
 * Room DAO for liked videos: it upserts rows by videoId, lists them newest first by addTime, and
 * looks them up by one or many ids; every call suspends.
 */
package com.telrolin.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VideoLikeDao {

    /**
     * REPLACE overwrites an existing row with the same videoId and returns one row id per
     * argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entitys: VideoLikeEntity): MutableList<Long>

    @Query("select * from VideoLikeEntity  order by addTime desc")
    suspend fun queryAll(): MutableList<VideoLikeEntity?>

    /**
     * videoId is the primary key, so at most one row matches; null when absent.
     */
    @Query("SELECT * FROM VideoLikeEntity WHERE videoId = :videoId LIMIT 1")
    suspend fun queryVideoById(videoId: String): VideoLikeEntity?

    @Query("SELECT * FROM VideoLikeEntity WHERE videoId IN (:videoIds)")
    suspend fun queryVideosByIds(videoIds: List<String>): List<VideoLikeEntity>?

}
