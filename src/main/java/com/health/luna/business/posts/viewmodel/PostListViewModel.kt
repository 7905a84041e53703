/*
 * Builds a paged post feed for a list screen and publishes it through LiveData. loadData runs on
 * the IO dispatcher: a refresh resets paging and ad counters, fetches tags, a video page and news,
 * then requests the first post page, while later calls request only the next post page with the
 * stored token. Rows are wrapped in PostsMultiItem, whose itemType comes from the DataType
 * ordinal, and native ad rows are interleaved using a position counter that carries across pages.
 * The screen observes ui for a result pair, an empty signal or an error signal.
 */
package com.health.luna.business.posts.viewmodel

import com.health.luna.model.NewsShowSource
import app.activity.ActivityStackManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.PostsListReq
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.news.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class PostListViewModel : BaseViewModel() {
    class PostListUi {
        val errorEvent = MutableLiveData<Unit>()
        val emptyEvent = MutableLiveData<Unit>()
        /**
         * Carries the refresh flag passed to loadData together with the rows built for that call.
         */
        val postsResult = MutableLiveData<Pair<Boolean, List<PostsMultiItem>>>()
    }

    val ui: PostListUi by lazy { PostListUi() }

    /**
     * Paging cursor for post requests; cleared at the start of a refresh and overwritten by the
     * token of every successful response, so the next non-refresh call continues from there.
     */
    var token: String? = null
    /**
     * Count of native ad rows since the last refresh; it is pre-incremented, so ad rows get
     * adPosition 1, 2, 3 and so on.
     */
    private var nativeAdCount = 0
    /**
     * Count of non-ad feed rows emitted since the last refresh; the non-refresh ad check reads it
     * so ad spacing continues across pages.
     */
    private var feedPosition = 0

    class PostsMultiItem(
        val type: DataType,
        val adPosition: Int,
        val postEntity: PostEntity? = null,
        val videoPageDefaultData: VideoPageDefaultData? = null,
        val postTags: List<PostTag>? = null,
        val newsList: List<NewsEntity>? = null,
        val adPlace: String = ""
    ) : MultiItemEntity {

        /**
         * The adapter view type is the enum ordinal, so reordering DataType constants changes the
         * view type of existing rows.
         */
        override val itemType: Int
            get() = type.ordinal

        /**
         * Value equality over all seven properties, including the nested lists and entities.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostsMultiItem) return false

            if (type != other.type) return false
            if (adPosition != other.adPosition) return false
            if (postEntity != other.postEntity) return false
            if (videoPageDefaultData != other.videoPageDefaultData) return false
            if (postTags != other.postTags) return false
            if (newsList != other.newsList) return false
            if (adPlace != other.adPlace) return false

            return true
        }

        /**
         * Combines the same seven properties with the 31 multiplier, so items that are equal get
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + adPosition
            result = 31 * result + (postEntity?.hashCode() ?: 0)
            result = 31 * result + (videoPageDefaultData?.hashCode() ?: 0)
            result = 31 * result + (postTags?.hashCode() ?: 0)
            result = 31 * result + (newsList?.hashCode() ?: 0)
            return 31 * result + adPlace.hashCode()
        }

        override fun toString(): String {
            return "PostsMultiItem(" +
                    "type=$type, " +
                    "adPosition=$adPosition, " +
                    "postEntity=$postEntity, " +
                    "videoPageDefaultData=$videoPageDefaultData, " +
                    "postTags=$postTags, " +
                    "newsList=$newsList, " +
                    "adPlace=$adPlace" + ")"
        }
    }

    fun loadData(page: Int, refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var tagList: MutableList<PostTag>? = null
            var videoPageData: VideoPageDefaultData? = null
            var newsList: List<NewsEntity>? = null
            if (refresh) {
                token = null
                feedPosition = 0
                nativeAdCount = 0
                LunaApiClient
                    .safeApiCall { getHotTags() }
                    .apply {
                        // Tags are kept only when there is no error and the response code is OK;
                        // on any failure tagList stays null and no tag row is built.
                        if (error == null && data?.isCodeOk() == true) {
                            tagList = data?.data?.list?.toMutableList()
                            if (!tagList.isNullOrEmpty()) {
                                tagList?.run {
                                    // The label comes from the current activity, or from the
                                    // application instance when no activity is returned.
                                    val first = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
                                        .getString(R.string.App_All_Topic)
                                    // Prepends a tag with id 0 labelled by that string, so it
                                    // becomes the first tag.
                                    add(0, PostTag(0, "", first, ""))
                                    tagList = toMutableList()
                                }
                            }
                        }
                    }

                VideoRepository.getVideoList(
                    null,
                    VideoRepository.disinterestVideoList
                ).apply {
                    // A video row is prepared only when a non-empty list came back; hasMore is
                    // true exactly when the response carried a token.
                    if (this != null && !list.isNullOrEmpty()) {
                        videoPageData = VideoPageDefaultData(
                            videoInfoList = list!!,
                            selectPos = 0,
                            hasMore = this.token != null,
                            token = this.token
                        )
                    }
                }

                NewsRepository.getNewsList(NewsShowSource.Health, 13).apply {
                    // Requests 13 items but keeps at most 10; an empty result becomes null, so no
                    // news row is added.
                    newsList = if (isEmpty()) null else this.take(10)
                }
            }
            LunaApiClient
                .safeApiCall {
                    // The page argument is sent as sortType, and the stored token selects which
                    // page comes back.
                    getPostList(
                        PostsListReq(
                            sortType = page,
                            token = token
                        )
                    )
                }.apply {
                    if (error == null && data?.isCodeOk() == true) {
                        // The token is stored before the rows are built, even when the list turns
                        // out to be empty.
                        token = data?.data?.token
                        val posts = data?.data?.list
                        val posMultiItem = mutableListOf<PostsMultiItem>()
                        if (refresh) {
                            feedPosition = 0
                            val feedItems = mutableListOf<PostsMultiItem>()
                            if (posts.isNullOrEmpty()) {
                                // The branch keeps going after this signal, so tag, news or video
                                // rows can still be published with an empty post list.
                                ui.emptyEvent.postValue(null)
                            } else {
                                posts.forEachIndexed { index, postEntity ->
                                    feedItems.add(PostsMultiItem(DataType.Data, 0, postEntity))
                                }
                            }
                            if (!newsList.isNullOrEmpty()) {
                                feedItems.add(
                                    0,
                                    PostsMultiItem(DataType.News_List, 0, newsList = newsList)
                                )
                            }
                            // Both rows go in at index 0 with tags added last, giving the order
                            // tags, news, posts; for example, with 20 posts the rows are tags,
                            // news, p0 to p19.
                            if (!tagList.isNullOrEmpty()) {
                                feedItems.add(
                                    0,
                                    PostsMultiItem(DataType.Posts_TagList, 0, postTags = tagList)
                                )
                            }

                            if (videoPageData != null) {
                                // Continuing that example, the video row is inserted at index 8,
                                // right after p5; a feed with fewer than 8 rows gets it at the
                                // end.
                                if (feedItems.size >= 8) {
                                    feedItems.add(
                                        8,
                                        PostsMultiItem(
                                            DataType.Video_List,
                                            0,
                                            videoPageDefaultData = videoPageData
                                        )
                                    )
                                } else {
                                    feedItems.add(
                                        PostsMultiItem(
                                            DataType.Video_List,
                                            0,
                                            videoPageDefaultData = videoPageData
                                        )
                                    )
                                }
                            }

                            // A native ad follows the third item and then every sixth item
                            feedItems.forEachIndexed { index, item ->
                                posMultiItem.add(item)
                                // The index == 2 case is also covered by the modulo test, so ads
                                // follow indices 2, 8, 14 and so on. canShowAd is checked for each
                                // slot, so a refused slot adds nothing and nativeAdCount does not
                                // advance.
                                if (AdControl.canShowAd(
                                        ADType.NATIVE,
                                        "UGC_List_"
                                    ) && (index == 2 || (index - 2) % 6 == 0)
                                ) {
                                    posMultiItem.add(
                                        PostsMultiItem(
                                            DataType.Native8,
                                            adPosition = ++nativeAdCount
                                        )
                                    )
                                }
                                // Ad rows are not counted, so this ends equal to the number of
                                // feed rows.
                                feedPosition++
                            }
                        } else {
                            // Worked case: a refresh that emitted 10 feed rows leaves feedPosition
                            // at 10, so on this page the posts at positions 14 and 20 get ads,
                            // keeping the 2, 8, 14 grid. A null post list adds no rows.
                            posts?.forEachIndexed { index, postEntity ->
                                posMultiItem.add(PostsMultiItem(DataType.Data, 0, postEntity))
                                if (AdControl.canShowAd(
                                        ADType.NATIVE,
                                        "UGC_List_"
                                    ) && (feedPosition - 2) % 6 == 0
                                ) {
                                    posMultiItem.add(
                                        PostsMultiItem(
                                            DataType.Native8,
                                            adPosition = ++nativeAdCount
                                        )
                                    )
                                }
                                feedPosition++
                            }
                        }
                        // postValue is used because this coroutine runs on the IO dispatcher
                        // rather than the main thread.
                        ui.postsResult.postValue(Pair(refresh, posMultiItem))
                    } else {
                        // Any transport error or non-OK code posts only the error signal, and the
                        // tags, video and news fetched during a refresh are dropped.
                        ui.errorEvent.postValue(null)
                    }
                }
        }
    }
}
