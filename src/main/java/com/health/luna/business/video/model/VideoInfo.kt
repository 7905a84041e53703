/*
 * Holds one video record whose constructor properties are read from the JSON keys named by
 * JsonFieldName, plus two body fields that have no JSON key.
 */
package com.health.luna.business.video.model

import android.graphics.Bitmap
import androidx.room.Ignore
import java.lang.ref.SoftReference
import json.JsonFieldName

data class VideoInfo(
    @JsonFieldName("video_id")
    val videoId: String,

    @JsonFieldName("url")
    var url: String,

    @JsonFieldName("src_video_id")
    var srcVideoId: String,

    @JsonFieldName("cover_img_url")
    var coverImgUrl: String,

    @JsonFieldName("title")
    var title: String,

    @JsonFieldName("content")
    var content: String?,

    @JsonFieldName("media_id")
    var mediaId: String,

    @JsonFieldName("media_name")
    var mediaName: String,

    @JsonFieldName("media_icon")
    var mediaIcon: String?,

    @JsonFieldName("media_home_url")
    var mediaHomeUrl: String?,

    @JsonFieldName("category")
    var category: Int?,

    @JsonFieldName("like_count")
    var likeCount: Int,

    @JsonFieldName("follow_flag")
    var followFlag: Int,

    @JsonFieldName("like_flag")
    var likeFlag: Int,

    @JsonFieldName("publish_time")
    var publishTime: Long
){
    /**
     * Because adPos and imageBmp are declared in the body, they are left out of the generated
     * equals, hashCode, copy and toString.
     */
    var adPos: Int = 0
    /**
     * The garbage collector may clear this SoftReference under memory pressure, so callers must
     * handle get() returning null and rebuild the bitmap.
     */
    @Ignore @Transient
    var imageBmp: SoftReference<Bitmap>? = null
}
