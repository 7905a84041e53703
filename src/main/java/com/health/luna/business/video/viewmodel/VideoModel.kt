/*
 * Loads video lists for several feed types and publishes each result as one VideoPageData through
 * pageLiveData. requestTypeVideoList picks a source by VideoType: either a list supplied by the
 * caller or a paged repository request whose continuation token is kept in a field. The page is
 * then reordered around a starting video, and every few items is tagged with an ad position. Like,
 * feedback and browse-history writes are fire-and-forget coroutines on the IO dispatcher.
 */
package com.health.luna.business.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoPageData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.VideoBrowseEntity
import com.health.luna.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import app.time.TimeUtils

class VideoModel : ViewModel() {
    /**
     * Paging cursor for the recommended feed, replaced by each response's token and sent with the
     * next request; the media and like tokens below work the same way for their own feeds.
     */
    private var browseToken: String? = null
    private var mediaToken: String? = null
    var likeToken: String? = null
    /**
     * Kept across calls: every later page drops entries whose videoId equals this video's id.
     */
    var currentVideoInfo: VideoInfo? = null

    val pageLiveData = MutableLiveData<VideoPageData>()

    private var adPos = 0
    /**
     * Counts every item placed since the last init across all pages, so ad slots continue from
     * page to page instead of restarting.
     */
    private var itemCount = 0 //第3个开始展示，后续每6个出现一个广告


    /**
     * Fetches one page of the recommended feed while excluding disinterested videos, both in the
     * request and again locally. It returns whether a token came back, plus the list. A null
     * response gives (true, null) and leaves browseToken unchanged.
     */
    private suspend fun requestVideoList(
        pages: Int,
        fromVideo: Boolean //用于重试再判断
    ): Pair<Boolean, List<VideoInfo>?> {
        val resp = VideoRepository.getVideoList(
            browseToken, VideoRepository.disinterestVideoList
        ) ?: return true to null
        var list = resp.list
        // 过滤
        list = list?.filter {
            !VideoRepository.disinterestVideoList.contains(it.videoId)
        }
        browseToken = resp.token
        // Only when the caller passed isInit as fromVideo: if filtering left nothing and a token
        // exists, the next page is fetched. pages goes 1, 2, 3 before stopping, so there are at
        // most four requests.
        if (fromVideo
            && (list == null || list.isEmpty())
            && !browseToken.isNullOrEmpty()
            && pages < 4
        ) {
            //当前请求数量获取视频少的情况下，自动请求下一页再返回
            return requestVideoList(pages + 1, fromVideo)
        }
        return (browseToken != null) to list
    }

    fun requestTypeVideoList(
        isInit: Boolean,
        videoType: VideoType,
        mediaId: String?,
        defAdType: DataType?,
        defData: VideoPageDefaultData?,
        fromVideo: VideoInfo? = null
    ) {
        // Runs on the IO dispatcher, which is why the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            var defData = defData
            var hasMore = false
            // Init resets all three paging tokens together with the ad counters, so ad slots are
            // counted again from the first item.
            if (isInit) {
                browseToken = ""
                likeToken = ""
                mediaToken = ""

                itemCount = 0
                adPos = 0
            }
            var selectPos: Int? = null

            // A starting video discards any default data, so the list is always fetched and no
            // selectPos is reported.
            if (fromVideo != null) {
                currentVideoInfo = fromVideo
                defData = null
            }
            val videoItemList = mutableListOf<VideoItemData>()
            val result = when (videoType) {

                VideoType.NORMAL -> {
                    // When default data is supplied, its list is used without a network call; for
                    // this feed its token also becomes the cursor for the following request.
                    defData?.let { it ->
                        hasMore = it.hasMore
                        browseToken = it.token
                        it.videoInfoList
                    } ?: let {
                        val data = requestVideoList(1, isInit)
                        hasMore = data.first
                        data.second
                    }
                }

                VideoType.BROWSE -> {
                    defData?.let { it ->
                        hasMore = it.hasMore
                        it.videoInfoList
                    } ?: let {
                        val data = requestBrowseVideoList()
                        hasMore = data.first
                        data.second
                    }
                }

                VideoType.LIKE -> {
                    defData?.let { it ->
                        likeToken = it.token
                        hasMore = it.hasMore
                        it.videoInfoList
                    } ?: let {
                        val data = requestLikeVideoList()
                        hasMore = data.first
                        data.second
                    }
                }

                VideoType.MEDIA -> {
                    defData?.let { it ->
                        mediaToken = it.token
                        hasMore = it.hasMore
                        it.videoInfoList
                    } ?: let {
                        // For MEDIA without default data, mediaId must be non-null or this throws.
                        val data = requestMediaVideoList(mediaId!!)
                        hasMore = data.first
                        data.second
                    }
                }

                else -> {
                    val data = requestVideoList(1, isInit)
                    hasMore = data.first
                    data.second
                }
            }
            var videoRes = result?.toMutableList()
            // Removes the current video from the fetched page so that prepending it below, or
            // revisiting it, does not show it twice.
            currentVideoInfo?.let { info ->
                if (videoRes !== null && videoRes?.isNotEmpty() == true) {
                    videoRes?.removeAll { it.videoId == info.videoId }
                }
            }

            fromVideo?.let { video ->
                if (videoRes == null) {
                    videoRes = mutableListOf()
                }
                // The starting video always becomes index 0, even when the request returned
                // nothing.
                videoRes?.add(0, video)
            }

            videoRes?.forEachIndexed { cursor, videoBean ->
                val videoItem = VideoItemData(DataType.Data, videoBean)
                videoItemList.add(videoItem)

                // selectPos is reported only if defData.selectPos matches an index that actually
                // exists in this page.
                if (defData != null && defData.selectPos == cursor) {
                    selectPos = defData.selectPos
                }

                // An item gets an ad position only if an ad type was given and an interstitial may
                // currently be shown.
                run postADType@{
                    if (defAdType == null) return@postADType
                    val adPlaceList = AdControl.pendingPlaceIds
                    if (!AdControl.canShowAd(ADType.INTER, "VideoList_")) return@postADType
                    // Slots fall on itemCount 2, 8, 14 and so on. For example, a first page of 5
                    // items tags index 2 with adPos 1. The next page continues at itemCount 5, so
                    // its fourth item (itemCount 8) gets adPos 2.
                    val canPostAd = itemCount == 2 || (itemCount - 2) % 6 == 0
                    if (!canPostAd)return@postADType
                    adPos += 1
                    videoItem.videoBean?.adPos = adPos
                }
                // This runs even when the ad check exits early, so slot spacing counts every item.
                itemCount++
            }

            val pageData = VideoPageData(isInit, hasMore, videoItemList, selectPos)
            pageLiveData.postValue(pageData)
        }
    }


    private suspend fun requestMediaVideoList(
        mediaId: String
    ): Pair<Boolean, List<VideoInfo>?> {
        // A null response yields (false, null) and keeps the previous media token.
        val resp = VideoRepository.getMediaHome(mediaId, mediaToken) ?: return false to null
        mediaToken = resp.token
        val list = resp.list
        // More pages are assumed whenever the server returned any token.
        return (mediaToken != null) to list
    }


    private suspend fun requestLikeVideoList(): Pair<Boolean, List<VideoInfo>?> {
        val resp = VideoRepository.getLikeVideoList(likeToken) ?: return false to null

        likeToken = resp.token
        val list = resp.list
        return (likeToken != null) to list
    }


    private suspend fun requestBrowseVideoList(): Pair<Boolean, List<VideoInfo>?> {

        val list = VideoRepository.getBrowseVideoList()
        // Browse history is read in one piece, so there is never a further page.
        return false to list
    }

    fun loadTypeVideoList(isInit: Boolean, type: VideoType) {
        // No ad type is passed, so this path never assigns ad positions, though itemCount still
        // advances.
        this.requestTypeVideoList(isInit, type, null, null, null, null)
    }

    fun requestVideoLike(state: Int, videoId: String) {

        viewModelScope.launch(Dispatchers.IO) {
            VideoRepository.likeVideo(videoId, state)
        }
    }

    fun updateVideoBrowse(videoInfo: VideoInfo) {

        viewModelScope.launch(Dispatchers.IO) {
            // Stores a snapshot of the video's fields, stamped with the current time from
            // TimeUtils.
            SQLDatabase.getInstance().videoBrowsesDao.insertOrUpdate(

                (VideoBrowseEntity(
                    videoInfo.videoId,
                    videoInfo.url,
                    videoInfo.srcVideoId,
                    videoInfo.coverImgUrl,
                    videoInfo.title,
                    videoInfo.content,
                    videoInfo.mediaId,
                    videoInfo.mediaName,
                    videoInfo.mediaIcon,
                    videoInfo.mediaHomeUrl,
                    videoInfo.category,
                    videoInfo.likeCount,
                    videoInfo.followFlag,
                    videoInfo.likeFlag,
                    videoInfo.publishTime,
                    TimeUtils.currentTimeMillis()
                ))
            )
        }
    }

    fun insertOrUpdateWithCheck(videoInfo: VideoInfo) {

        viewModelScope.launch(Dispatchers.IO) {
            // Builds the same entity as updateVideoBrowse but passes it as a one-element array to
            // the DAO's checking variant.
            SQLDatabase.getInstance().videoBrowsesDao.insertOrUpdateWithCheck(
                arrayOf(VideoBrowseEntity(
                    videoInfo.videoId,
                    videoInfo.url,
                    videoInfo.srcVideoId,
                    videoInfo.coverImgUrl,
                    videoInfo.title,
                    videoInfo.content,
                    videoInfo.mediaId,
                    videoInfo.mediaName,
                    videoInfo.mediaIcon,
                    videoInfo.mediaHomeUrl,
                    videoInfo.category,
                    videoInfo.likeCount,
                    videoInfo.followFlag,
                    videoInfo.likeFlag,
                    videoInfo.publishTime,
                    TimeUtils.currentTimeMillis()
                ))
            )
        }
    }

    fun requestVideoFeedback(videoId: String, content: String) {

        viewModelScope.launch(Dispatchers.IO) {
            VideoRepository.sendVideoFeedback(videoId, content)
        }
    }
}
