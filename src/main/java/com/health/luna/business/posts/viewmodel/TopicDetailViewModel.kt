/*
 * Loads pages of posts for one tag on the IO dispatcher, inserts native-ad placeholder items among
 * them, and publishes the result through LiveData. A refresh cancels and awaits the previous load,
 * then resets the paging token and counters; later page loads reuse those counters to continue the
 * ad spacing. Lists go to loadResult paired with the refresh flag, while call errors and non-OK
 * codes go to failEvent.
 */
package com.health.luna.business.posts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.health.luna.ad.AdControl
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.PostsListReq
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class TopicDetailViewModel : BaseViewModel() {

    class UiState {
        val loadResult = MutableLiveData<Pair<Boolean, List<PostListViewModel.PostsMultiItem>>>()
        val failEvent = MutableLiveData<Unit>()
    }

    /**
     * Number of ad items inserted so far; it also serves as the id of each new ad item.
     */
    private var adCount = 0
    /**
     * Number of posts received since the last refresh, ads excluded.
     */
    private var loadedCount = 0
    private var loadJob: Job? = null
    /**
     * Paging token from the last successful response, sent with the next request; a refresh clears
     * it to null.
     */
    var token: String? = null

    /**
     * A Lazy holder, so callers read it through value; the UiState is created on first access.
     */
    val uiState = lazy { UiState() }

    fun loadData(page: Int, tagId: String, isRefreshing: Boolean) {
        val previousJob = loadJob
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            if (isRefreshing) {
                // Awaiting the old job before the reset stops it from writing the token or
                // counters afterwards.
                previousJob?.cancelAndJoin()
                token = null
                adCount = 0
                loadedCount = 0
            }
            val postListRet = LunaApiClient.safeApiCall {
                getPostList(PostsListReq(page, tagId, token))
            }
            // A load cancelled during the network call posts nothing and leaves the token
            // untouched.
            if (!isActive) return@launch

            if (postListRet.error == null) {
                val baseResponse = postListRet.data
                if (baseResponse != null && baseResponse.isCodeOk()) {
                    val resp = baseResponse.data
                    token = resp?.token
                    val list = resp?.list
                    val posts = ArrayList<PostListViewModel.PostsMultiItem>()
                    if (isRefreshing) {
                        // An empty refresh posts failEvent and then still reaches the loadResult
                        // post below, this time with an empty list.
                        if (list.isNullOrEmpty()) {
                            uiState.value.failEvent.postValue(null)
                        } else {
                            list.forEachIndexed { index, it ->
                                posts.add(PostListViewModel.PostsMultiItem(DataType.Data, 0, it))
                                // A native ad follows every third post
                                if (AdControl.canShowAd(ADType.NATIVE, "UGC_List_")) {
                                    // A 7-post page with ads allowed gets ads after indices 0, 3
                                    // and 6, giving 10 items with ad ids 1 to 3.
                                    if (index % 3 == 0) {
                                        ++adCount
                                        posts.add(PostListViewModel.PostsMultiItem(DataType.Native8, adCount, null))
                                    }
                                }
                            }
                            loadedCount += list.size
                        }
                    } else {
                        if (!list.isNullOrEmpty()) {
                            // After a 10-post refresh with four ads this gives 10 − 12 = −2, so
                            // ads follow indices 2, 5 and 8.
                            val actualLoadedCount = loadedCount - adCount * 3
                            list.forEachIndexed { index, it ->
                                posts.add(PostListViewModel.PostsMultiItem(DataType.Data, 0, it))
                                if (AdControl.canShowAd(ADType.NATIVE, "UGC_List_")) {
                                    if ((actualLoadedCount + index) % 3 == 0) {
                                        ++adCount
                                        posts.add(PostListViewModel.PostsMultiItem(DataType.Native8, adCount, null))
                                    }
                                }
                            }
                            loadedCount += list.size
                        }
                    }
                    // The flag tells the observer whether to replace or append; a page with no
                    // posts posts an empty list here.
                    uiState.value.loadResult.postValue(isRefreshing to posts)

                } else {
                    uiState.value.failEvent.postValue(null)
                }
            } else {
                uiState.value.failEvent.postValue(null)
            }
        }

    }

}
