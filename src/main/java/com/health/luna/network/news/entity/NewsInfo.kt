/*
 * Holds one news item mapped from JSON through JsonFieldName, works out display choices from which
 * URL strings are non-empty, and copies itself into a NewsEntity through convert(). Decoded
 * bitmaps live in weak-reference fields marked Transient and Ignore, kept apart from the data
 * fields. List views pick their image from imgUrl, then orgImgUrl, then thumbnailUrl, while push
 * picks orgImgUrl first.
 */
package com.health.luna.network.news.entity

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.room.Ignore

import com.appsky.calendar.periodtracker.R
import com.health.luna.db.table.NewsEntity

import java.lang.ref.WeakReference

import json.GsonProvider

import json.JsonFieldName

data class NewsInfo(
    @JsonFieldName(value = "news_id")     val newsId: Long = 0L,
    @JsonFieldName(value = "media_id")    val mediaId: Long = 0L,
    @JsonFieldName(value = "publish_time")val publishTime: Long = 0L,
    @JsonFieldName(value = "link_url")    val linkUrl: String,
    @JsonFieldName(value = "title")       val title: String,
    @JsonFieldName(value = "org_img_url") val orgImgUrl: String,
    @JsonFieldName(value = "img_url")     val imgUrl: String,
    @JsonFieldName(value = "thumbnail_url")val thumbnailUrl: String,
    @JsonFieldName(value = "video_url")   val videoUrl: String,
    @JsonFieldName(value = "content")     val content: String,
    @JsonFieldName(value = "media_name")  val mediaName: String,
    @JsonFieldName(value = "media_icon")  val mediaIcon: String,
    @JsonFieldName(value = "content_total_length")val contentTotalLength: Int,
    @JsonFieldName(value = "media_home_url")val mediaHomeUrl: String,
    @JsonFieldName(value = "type")        val type: Int,
    @JsonFieldName(value = "author")      val author: String,
    @JsonFieldName(value = "voice_url")   val voiceUrl: String,
    @JsonFieldName(value = "category_id") val categoryId: String,
    @JsonFieldName(value = "is_hot")      val isHot: Int,
    @JsonFieldName(value = "hot_word_flag")val hotWordFlag: Int,
    @JsonFieldName(value = "tags")        val tags: String,
    @JsonFieldName(value="area_keywords") val areaKeywords: String,
    @JsonFieldName(value = "src_image_wh")val srcImageWh: String,
    @JsonFieldName(value = "is_topic")        val isTopic: Int,
    @JsonFieldName(value = "group_type")      val groupType: Int,
    @JsonFieldName(value = "comment_count")   val commentCount:Int,
    @JsonFieldName(value = "commentator_list") val commentatorList:ArrayList<CommentatorInfo>
){
    // Weak references let the bitmap be collected at any time, so get() may return null even after
    // the field was set.
    @Transient @Ignore var commentHeadBmp: WeakReference<Bitmap>?=null
    @Transient @Ignore var imageBmp: WeakReference<Bitmap>?=null
    @Transient @Ignore var commentBmp:ArrayList<WeakReference<Bitmap>> = arrayListOf()
    // Counts as media when either a video or a voice URL is present; isHasImage is true when any
    // of the three image URLs is present.
    val isHasMedia: Boolean get() = !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl)
    val isHasImage: Boolean get() = !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(thumbnailUrl)
    // Example: imgUrl "" and orgImgUrl "a" gives "a"; when all three are empty it returns
    // thumbnailUrl, an empty string rather than null.
    val listPreImage: String? get() = if(!TextUtils.isEmpty(imgUrl)) imgUrl else if(!TextUtils.isEmpty(orgImgUrl)) orgImgUrl else thumbnailUrl
    val pushPreImage: String? get() = if(!TextUtils.isEmpty(orgImgUrl)) orgImgUrl else listPreImage
    val isVideo: Boolean get() = !TextUtils.isEmpty(videoUrl)
    val isVoice: Boolean get() = !TextUtils.isEmpty(voiceUrl)
    // Any item that is not a video gets the music icon, including one with no media at all.
    val mediaIconRes: Int get() = if(isVideo) R.drawable.svg_video else R.drawable.svg_music
    // srcImageWh has the form "w*h"; turned into "w:h"
    val wHProportion:String?
    get(){
        // Example: "640*480" gives "640:480"; "640x480" or "1*2*3" gives null, and the parts are
        // not checked to be numbers.
        if(TextUtils.isEmpty(srcImageWh)) return null
        val whs  = srcImageWh.split("*")
        if(whs.size == 2)  return "${whs[0]}:${whs[1]}"
        return null
    }

    // The two NewsEntity arguments after isTopic are fixed at 0 and 0L rather than taken from this
    // item. The commentator list is stored as a Gson JSON string, or as an empty string when the
    // list is empty.
    fun convert():NewsEntity{
        return NewsEntity(newsId,
            mediaId,
            publishTime,
            linkUrl,
            title,
            orgImgUrl,
            imgUrl,
            thumbnailUrl,
            videoUrl,
            content,
            mediaName,
            mediaIcon,
            contentTotalLength,
            mediaHomeUrl,
            type,
            author,
            voiceUrl,
            categoryId,
            isHot,
            hotWordFlag,
            tags,
            areaKeywords,
            srcImageWh,
            isTopic,0,
            0L,
            groupType,
            commentCount,
            if(!commentatorList.isNullOrEmpty()) GsonProvider.getGson().toJson(commentatorList) else "")
    }
}
