/*
 * Room entity that stores one news item per row, plus helpers that decide how the item is shown.
 * The helpers pick a preview image URL, classify the item as video or audio, and turn the stored
 * "width*height" text into an aspect ratio. Four @Ignore fields are per-instance caches that are
 * never written to the table; decoded bitmaps in them are held softly. convert builds a
 * NewsSourceEntity that pairs this newsId and publishTime with the id of a NewsShowSource.
 */
package com.health.luna.db.table

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.appsky.calendar.periodtracker.R
import com.health.luna.model.NewsShowSource
import com.health.luna.network.news.entity.CommentatorInfo
import java.lang.ref.SoftReference

/**
 * newsId is the primary key, so no two stored rows share a newsId. The columns with a defaultValue
 * get that SQL default when an insert leaves them out.
 */
@Entity(tableName = "NewsEntity")
data class NewsEntity(
    @PrimaryKey
    var newsId: Long = 0,
    //新闻ID
    var mediaId: Long = 0,     //媒体ID
    var publishTime: Long = 0, //发布时间
    var linkUrl: String?,      //链接地址
    var title: String?,        //新闻标题
    var orgImgUrl: String?,    //新闻图片路径
    var imgUrl: String?,
    var thumbnailUrl: String?,
    var videoUrl: String?,      //视频播放地址
    var content: String?,
    var mediaName: String?,     //媒体名称
    var mediaIcon: String?,
    var contentTotalLength: Int,  //文章内容总长度
    var mediaHomeUrl: String?,    //媒体首页链接
    var type: Int,
    var author: String?,          //作者
    var voiceUrl: String?,        //音频地址
    var categoryId: String?,
    var isHot: Int,
    var hotWordFlag: Int,            //是否有热词
    var tags: String?,              //相关标签
    var areaKeywords: String?,      //相关地区
    var srcImageWh: String?,        //图片的宽高*分隔  eg 400*339

    var isTopic: Int,              //是否为专题

    var isRead: Int?,
    @ColumnInfo(defaultValue = "0")
    var readTime: Long?,         //最后一次阅读的时间

    @ColumnInfo(defaultValue = "0")
    var groupType: Int?,

    @ColumnInfo(defaultValue = "0")
    var commentCount: Int?,

    @ColumnInfo(defaultValue = "")
    var commentatorList: String? = ""

) {
    /**
     * Soft references let the garbage collector free these bitmaps under memory pressure, so get()
     * can return null at any time and callers must reload.
     */
    @Ignore
    @Transient
    var commentHeadBmp: SoftReference<Bitmap>? = null

    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * Both lists start empty on every new instance, including instances Room builds from a row,
     * because they are never read from the table.
     */
    @Ignore
    @Transient
    var commentBmp: ArrayList<SoftReference<Bitmap>> = ArrayList()

    @Ignore
    @Transient
    var commentUserNames: ArrayList<CommentatorInfo> = ArrayList()

    /**
     * Copies only newsId and publishTime from this item; the source row is keyed by the given
     * NewsShowSource's id.
     */
    fun convert(source: NewsShowSource): NewsSourceEntity {
        return NewsSourceEntity(
            newsId, source.id, publishTime
        )
    }

    /**
     * A non-blank imgUrl is preferred; otherwise orgImgUrl is returned as stored, which may itself
     * be null or empty.
     */
    fun getListPreImage(): String? {
        if (!TextUtils.isEmpty(imgUrl)) {
            if (!imgUrl!!.startsWith("http")) {
                // 相对路径时补全图片服务器地址
                return "https://static.newsimages.example/" + imgUrl
            } else {
                return imgUrl
            }
        }
        return orgImgUrl

    }

    fun isVideo(): Boolean {
        return !TextUtils.isEmpty(videoUrl)
    }

    fun isVoice(): Boolean {
        return !TextUtils.isEmpty(voiceUrl)
    }

    /**
     * Only videoUrl is checked, so any non-video item gets the audio icon, even one whose voiceUrl
     * is blank.
     */
    fun getMediaIconRes(): Int {
        if (!isVideo()) {
            return R.drawable.svg_audio_frequency_list
        } else {
            return R.drawable.svg_play
        }
    }

    /**
     * Uses the same test as isVideo. An item with neither URL is therefore labelled as audio.
     */
    fun getMediaTypeName(): Int {
        return if (!TextUtils.isEmpty(videoUrl)) {
            R.string.App_Video
        } else {
            R.string.App_Audio
        }
    }

    /**
     * For push, orgImgUrl is taken as-is before any imgUrl handling. When both are blank, the
     * result is orgImgUrl's null or empty value from getListPreImage.
     */
    fun getPushPreImage(): String? {
        if (!TextUtils.isEmpty(orgImgUrl)) {
            return orgImgUrl
        }
        return getListPreImage()
    }

    //是否有图片
    fun isHasImage(): Boolean {
        // thumbnailUrl counts here, but neither preview getter ever returns it. A true result
        // therefore does not guarantee a non-blank preview URL.
        return !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(
            thumbnailUrl
        )
    }

    //新闻是否有视频或音频
    fun isHasMedia(): Boolean {
        return (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl))
    }

    /**
     * Returns width divided by height. For example, "400*339" gives 400/339 ≈ 1.18. A null, empty
     * or wrongly split value (such as "400x339", which splits into one part) gives null.
     */
    fun getWHProportion(): Float? {
        if (TextUtils.isEmpty(srcImageWh)) return null
        var list = srcImageWh?.split("*")
        if (list == null || list.size != 2) return null
        // toFloat throws NumberFormatException when either part is not numeric. A height of "0"
        // yields Infinity, or NaN when the width is also 0.
        return list[0].toFloat() / list[1].toFloat()
    }

    override fun toString(): String {
        return "NewsEntity(newsId=$newsId, mediaId=$mediaId, publishTime=$publishTime, linkUrl=$linkUrl, title=$title, orgImgUrl=$orgImgUrl, imgUrl=$imgUrl, thumbnailUrl=$thumbnailUrl, videoUrl=$videoUrl, content=$content, mediaName=$mediaName, mediaIcon=$mediaIcon, contentTotalLength=$contentTotalLength, mediaHomeUrl=$mediaHomeUrl, type=$type, author=$author, voiceUrl=$voiceUrl, categoryId=$categoryId, isHot=$isHot, hotWordFlag=$hotWordFlag, tags=$tags, areaKeywords=$areaKeywords, srcImageWh=$srcImageWh, isTopic=$isTopic, isRead=$isRead, readTime=$readTime, groupType=$groupType, commentCount=$commentCount, commentatorList=$commentatorList)"
    }

    override fun hashCode(): Int {
        var result = newsId.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + publishTime.hashCode()
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (orgImgUrl?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (mediaName?.hashCode() ?: 0)
        result = 31 * result + (mediaIcon?.hashCode() ?: 0)
        result = 31 * result + contentTotalLength
        result = 31 * result + (mediaHomeUrl?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (voiceUrl?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + isHot
        result = 31 * result + hotWordFlag
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (areaKeywords?.hashCode() ?: 0)
        result = 31 * result + (srcImageWh?.hashCode() ?: 0)
        result = 31 * result + isTopic
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (readTime?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + (commentatorList?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares exactly the columns hashed in hashCode, so equal entities always hash alike.
     * Nullable columns compare as equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsEntity) return false

        if (newsId != other.newsId) return false
        if (mediaId != other.mediaId) return false
        if (publishTime != other.publishTime) return false
        if (linkUrl != other.linkUrl) return false
        if (title != other.title) return false
        if (orgImgUrl != other.orgImgUrl) return false
        if (imgUrl != other.imgUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (content != other.content) return false
        if (mediaName != other.mediaName) return false
        if (mediaIcon != other.mediaIcon) return false
        if (contentTotalLength != other.contentTotalLength) return false
        if (mediaHomeUrl != other.mediaHomeUrl) return false
        if (type != other.type) return false
        if (author != other.author) return false
        if (voiceUrl != other.voiceUrl) return false
        if (categoryId != other.categoryId) return false
        if (isHot != other.isHot) return false
        if (hotWordFlag != other.hotWordFlag) return false
        if (tags != other.tags) return false
        if (areaKeywords != other.areaKeywords) return false
        if (srcImageWh != other.srcImageWh) return false
        if (isTopic != other.isTopic) return false
        if (isRead != other.isRead) return false
        if (readTime != other.readTime) return false
        if (groupType != other.groupType) return false
        if (commentCount != other.commentCount) return false
        if (commentatorList != other.commentatorList) return false

        return true
    }
}
