/*
 * Loads channel media lists, a channel's video home page, and follow or report actions from
 * VideoRepository on the IO dispatcher, and publishes each result through a LiveData with
 * postValue. Each list keeps its own paging token, which is sent with the next request and
 * replaced by the token in the response. The counters itemCount and adPosition persist across
 * pages, so ad slots continue from one page to the next. The flags isLoading and followInProgress
 * drop any call made while a request of that kind is running.
 */
package com.health.luna.business.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.MediaHomePageData
import com.health.luna.business.video.model.MediaInfo
import com.health.luna.business.video.model.MediaPageData
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoMediaItemData
import com.health.luna.business.video.model.VideoMediaType
import com.health.luna.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class VideoMediaModel : ViewModel() {

    val mediaPageLiveData = MutableLiveData<MediaPageData>()
    val homePageLiveData = MutableLiveData<MediaHomePageData>()
    val followResultLiveData = MutableLiveData<Boolean>()
    val reportResultLiveData = MutableLiveData<Pair<VideoRepository.ReportType, Boolean>>()

    /**
     * Set before the coroutine starts and cleared just before posting, so a second list request
     * made in between returns at once and is not queued.
     */
    private var isLoading = false

    /**
     * Counts ad slots given out since the last refresh, so the first slot gets adPos 1.
     */
    private var adPosition = 0
    /**
     * Position of the next item across all pages loaded since the last refresh; it drives the ad
     * slot pattern.
     */
    private var itemCount = 0
    private var followToken: String? = null
    private var blackListToken: String? = null
    /**
     * Nothing in this class resets homeToken, and it is public, so it can be set from outside.
     */
    var homeToken: String? = null
    private var followInProgress = false

    /**
     * 获取频道 关注 or 黑名单 列表
     */
    fun requestTypeMediaList(refresh: Boolean, mediaType: VideoMediaType, dataType: DataType? = null) {
        if (isLoading) {
            return
        }
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) {
                // A refresh resets both tokens and both counters, so paging starts again at the
                // first page and ad numbering restarts.
                blackListToken = ""
                followToken = ""
                itemCount = 0
                adPosition = 0
            }
            val itemDataList = arrayListOf<VideoMediaItemData>()
            val hasMore: Boolean
            val mediaList: List<MediaInfo>?
            when (mediaType) {
                VideoMediaType.FOLLOW -> {
                    val result = requestMediaFollowList()
                    hasMore = result.first
                    mediaList = result.second
                }
                VideoMediaType.BLACK -> {
                    val result = requestMediaBlackList()
                    hasMore = result.first
                    mediaList = result.second
                }
            }
            if (mediaList != null) {
                mediaList.forEach { info ->
                    val data = VideoMediaItemData(DataType.Data, info)
                    itemDataList.add(data)
                    // An interstitial ad slot goes on the third item and then on every sixth one
                    if (dataType != null
                        && AdControl.canShowAd(ADType.INTER, "VideoList_")
                        && (itemCount == 2 || (itemCount - 2) % 6 == 0)
                    ) {
                        // Worked example: items at itemCount 2, 8 and 14 get adPos 1, 2 and 3. A
                        // second page of five items after a first page of five starts at itemCount
                        // 5, so its item at 8 gets the second slot. Any non-null dataType enables
                        // ads.
                        adPosition++
                        data.mediaInfo?.adPos = adPosition
                    }
                    itemCount++
                }
            }
            // hasMore comes from the helper, so a failed response still posts a page with an empty
            // list and hasMore false.
            val pageData = MediaPageData(refresh, hasMore, itemDataList)
            isLoading = false
            mediaPageLiveData.postValue(pageData)
        }
    }

    private suspend fun requestMediaFollowList(): Pair<Boolean, List<MediaInfo>?> {
        val resp = VideoRepository.getMediaFollowList(followToken)
        return if (resp != null) {
            followToken = resp.token
            // There are more pages whenever the response token is non-null, even if the token is
            // empty.
            Pair(followToken != null, resp.list)
        } else {
            Pair(false, null)
        }
    }

    private suspend fun requestMediaBlackList(): Pair<Boolean, List<MediaInfo>?> {
        val resp = VideoRepository.getMediaBlackList(blackListToken)
        return if (resp != null) {
            blackListToken = resp.token
            Pair(blackListToken != null, resp.list)
        } else {
            Pair(false, null)
        }
    }

    /**
     * 获取频道 视频列表
     */
    fun requestMediaHomeVideoList(mediaId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = VideoRepository.getMediaHome(mediaId, homeToken)
            if (resp != null) {
                homeToken = resp.token
                val itemDataList = arrayListOf<VideoItemData>()
                resp.list?.forEach { info ->
                    itemDataList.add(VideoItemData(DataType.Data, info))
                }
                // Unlike the follow and black lists, hasMore here also requires the token to be
                // non-empty.
                val pageData = MediaHomePageData(resp.mediaInfo, !homeToken.isNullOrEmpty(), itemDataList)
                homePageLiveData.postValue(pageData)
            } else {
                // On failure, a page with no media info and no list is posted, so observers still
                // receive a result.
                val pageData = MediaHomePageData(null, false, null)
                homePageLiveData.postValue(pageData)
            }
        }
    }

    /**
     * 关注 or 取消关注频道
     */
    fun requestVideoFollow(mediaId: String, follow: Boolean) {
        if (followInProgress) {
            return
        }
        followInProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val followVideo = VideoRepository.followMedia(mediaId, follow)
            followResultLiveData.postValue(followVideo)
            // The flag is cleared only after the result is posted, so follow taps made during the
            // request are ignored.
            followInProgress = false
        }
    }

    /**
     * 举报 or 拉黑频道
     */
    fun requestVideoReport(mediaId: String, reportType: VideoRepository.ReportType) {
        // Reports have no in-progress guard. The posted pair carries the report type, so observers
        // can tell which request each result belongs to.
        viewModelScope.launch(Dispatchers.IO) {
            val result = VideoRepository.reportMedia(mediaId, reportType)
            val pair = Pair(reportType, result)
            reportResultLiveData.postValue(pair)
        }
    }
}
