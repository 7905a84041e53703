/*
 * Loads pages of a user's own posts, liked posts or hug posts on an IO coroutine and reports the
 * outcome through three LiveData signals. A paging token is kept between calls: a refresh clears
 * it, and each successful response replaces it with the token the server returns. Posts whose
 * author id is in the user model's id list get blockStatus 1 before being wrapped as list items.
 */
package com.health.luna.business.posts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import api.LunaApiClient
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.model.DataType
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.req.UserPostReq
import com.health.luna.network.entity.resp.PostsListResp
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class UserHomePostViewModel : BaseViewModel() {

    val ui by lazy { UiState() }

    var token: String? = null

    var hasMore = false

    /** Set once the first page was asked for; a failed or empty load clears it, so the next resume asks again. */
    var isDataLoaded = false

    fun loadData(
        pageType: UgcUserActivity.PageType,
        userId: Long,
        refresh: Boolean,
        userViewModel: UGCUserModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null token in the request asks for the first page.
            if (refresh) token = null
            val req = UserPostReq(token, userId)

            // Any page type other than My and Like falls through to the hug post list.
            val result = when (pageType) {
                UgcUserActivity.PageType.My -> {
                    LunaApiClient.safeApiCall {
                        it.getUserPostList(req)
                    }
                }
                UgcUserActivity.PageType.Like -> {
                    LunaApiClient.safeApiCall {
                        it.getUserLikePostList(req)
                    }
                }
                else -> {
                    LunaApiClient.safeApiCall {
                        it.getHugPostList(req)
                    }
                }
            }

            if (result.error == null) {
                val resp = result.data as BaseResponse?

                if (resp != null && resp.isCodeOk()) {

                    val blockAuthorIds = userViewModel.userIds

                    // The token is overwritten on every ok response, so a missing body or token
                    // leaves it null, as after a refresh.
                    val r = resp.data as PostsListResp?
                    token = r?.token
                    val postData = r?.list
                    val list = ArrayList<PostListViewModel.PostsMultiItem>()
                    // Only a refresh with no posts signals empty; a later page with no posts still
                    // posts Pair(false, empty list).
                    if (refresh && postData.isNullOrEmpty()) {
                        ui.emptyResult.postValue(null)
                        return@launch
                    }

                    for (post in postData.orEmpty()) {
                        // Mark posts written by blocked authors
                        if (!blockAuthorIds.isNullOrEmpty()) {
                            if (blockAuthorIds.contains(post.authorId)) {
                                post.blockStatus = 1
                            }
                        }
                        list.add(PostListViewModel.PostsMultiItem(DataType.Data, 0, post))
                    }

                    // The refresh flag lets observers tell a first page from a following one.
                    ui.postsLoaded.postValue(Pair(refresh, list))
                } else {
                    ui.loadFailed.postValue(null)
                }

            } else {
                ui.loadFailed.postValue(null)
            }
        }
    }

    /**
     * Values are sent with postValue because loadData runs off the main thread; the Unit signals
     * carry null.
     */
    class UiState {
        val loadFailed = MutableLiveData<Unit>()
        val emptyResult = MutableLiveData<Unit>()
        val postsLoaded = MutableLiveData<Pair<Boolean, List<PostListViewModel.PostsMultiItem>>>()
    }
}
