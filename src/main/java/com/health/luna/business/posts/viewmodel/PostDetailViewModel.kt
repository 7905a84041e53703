/*
 * Loads one post and the posts recommended alongside it, then builds a single list for a
 * multi-type detail screen. The list holds the post itself, an optional native ad, a comment
 * entry, and then the recommendations with native ads mixed in. Work runs in a coroutine on the IO
 * dispatcher and reports back only through the LiveData in UiState. A failed or empty detail fires
 * an event and stops the work. A failed recommendation request only leaves out the recommended
 * section.
 */
package com.health.luna.business.posts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.common.android.coroutinehttp.lib.ApiException
import com.health.luna.ad.AdControl
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.PostDetailReq
import com.health.luna.network.entity.req.PostRecommendReq
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class PostDetailViewModel : BaseViewModel() {
    /**
     * Both event fields carry Unit and are posted with null, so observers react to the emission
     * itself rather than to a value.
     */
    class UiState {
        val errorEvent = MutableLiveData<Unit>()
        val emptyEvent = MutableLiveData<Unit>()
        val posts = MutableLiveData<List<PostListViewModel.PostsMultiItem>>()
    }

    val ui by lazy { UiState() }

    /**
     * The work runs off the main thread, so every update uses postValue.
     */
    fun loadData(postId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val postDetailResult = LunaApiClient.safeApiCall {
                postDetail(PostDetailReq(postId))
            }
            if (postDetailResult.error != null) {
                val e = postDetailResult.error
                // Only an ApiException with code 10101 is reported as empty; any other error is
                // reported as an error, and neither case posts a list.
                if (e is ApiException && e.code == 10101) {
                    ui.emptyEvent.postValue(null)
                } else {
                    ui.errorEvent.postValue(null)
                }
                return@launch
            }
            val postDetailResp = postDetailResult.data!!
            // A successful call whose payload is null still counts as empty.
            if (postDetailResp.data == null) {
                ui.emptyEvent.postValue(null)
                return@launch
            }
            // Runs only after the detail has loaded; its result is checked later and never aborts
            // the screen.
            val recommendResult = LunaApiClient.safeApiCall {
                postRecommend(PostRecommendReq(listOf(postId)))
            }
            val mutableList: MutableList<PostListViewModel.PostsMultiItem> = mutableListOf()
            mutableList.add(
                PostListViewModel.PostsMultiItem(
                    DataType.Data,
                    0,
                    postDetailResp.data
                )
            )
            if (AdControl.canShowAd(ADType.NATIVE, "UGC_Posts_Details")) {
                mutableList.add(
                    PostListViewModel.PostsMultiItem(
                        DataType.Native8,
                        0,
                        null,
                        adPlace = "UGC_Posts_Details"
                    )
                )
            }
            mutableList.add(
                PostListViewModel.PostsMultiItem(
                    DataType.Post_Comment,
                    0,
                    null
                )
            )
            val recommendList = recommendResult.data?.data?.list
            var adIndex = 0
            // Recommendations are added only when the call raised no error and its response code
            // is OK; otherwise the list ends at the comment entry.
            run recommend@{
                if (recommendResult.error == null && recommendResult.data?.isCodeOk() == true) {
                    recommendList?.forEachIndexed { index, postEntity ->
                        if (index == 0) {
                            // Sets the flag on the shared entity, so only the first recommendation
                            // carries the section title.
                            postEntity.showTitle = true
                        }
                        mutableList.add(
                            PostListViewModel.PostsMultiItem(
                                DataType.Post_Recommend,
                                0,
                                postEntity
                            )
                        )
                        // A native ad after the second recommendation, then after every sixth one
                        if (index == 1 || (index > 1 && (index - 1) % 6 == 0)) {
                            if (AdControl.canShowAd(
                                    ADType.NATIVE,
                                    "UGC_Posts_Details_Recommended_"
                                )
                            ) {
                                mutableList.add(
                                    PostListViewModel.PostsMultiItem(
                                        DataType.Native8,
                                        0,
                                        null,
                                        adPlace = "UGC_Posts_Details_Recommended_${adIndex++}"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The whole list is posted at once, after all items are assembled.
            ui.posts.postValue(mutableList)
        }
    }
}
