/*
 * Room table row for a liked video, keyed by videoId and ordered by addTime.
 */
package com.telrolin.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VideoLikeEntity")
data class VideoLikeEntity(
    @PrimaryKey
    var videoId: String,    //  视频id
    var likeCount: Int,     //   点赞数量
    var addTime: Long       //   插入时间
)
