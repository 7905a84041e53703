/*
 * Stores one browsed video per row in a Room table, with its publisher's details and the viewer's
 * like and follow flags.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is videoId alone, so the table holds at most one row for each video.
 */
@Entity(tableName = "VideoBrowseEntity")
data class VideoBrowseEntity(
    @PrimaryKey var videoId: String,
    var url: String,
    var srcVideoId: String,
    var coverImgUrl: String,
    var title: String,
    var content: String?,

    var mediaId: String,
    var mediaName: String,
    var mediaIcon: String?,
    var mediaHomeUrl: String?,

    var category: Int?,
    var likeCount: Int,
    var followFlag: Int,
    var likeFlag: Int,

    var publishTime: Long,
    var addTime: Long
)
