/*
 * Loads paged comment messages and like/hug messages for the current user, and each kind keeps its
 * own continuation token and loading flag. Every request runs on an IO coroutine, wraps each
 * returned entry in an ItemData and posts one PageData to the shared messageData. Observers
 * therefore receive both kinds through the same LiveData. A refresh clears the token so paging
 * restarts, and a later call sends the stored token to fetch the next page. A null response posts
 * null and keeps the token.
 */
package com.health.luna.business.posts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.business.posts.UGCMessageRepository
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.UGCCommentForMe
import com.health.luna.network.entity.resp.UGCCommentForMeResp
import com.health.luna.network.entity.resp.UGCLikeAndHugForMe
import com.health.luna.network.entity.resp.UGCLikeAndHugForMeResp
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageModel : BaseViewModel() {
    /**
     * A null token asks for the first page. A null or empty token after a response means there are
     * no more pages.
     */
    var commentToken: String? = null
    var isCommentLoading = false  //避免重复请求
    var likeToken: String? = null
    var isLikeLoading = false

    val messageData = MutableLiveData<PageData>()


    fun requestCommentMessage(isRefresh: Boolean) {
        // A call made while a request is in flight is dropped, not queued, and this includes a
        // refresh.
        if (isCommentLoading) return
        if (isRefresh) commentToken = null
        isCommentLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val dataList: UGCCommentForMeResp? = UGCMessageRepository.requestCommentMessage(commentToken)
            val pageData = ArrayList<ItemData>()
            if (dataList != null) {
                commentToken = dataList.token
                dataList.commentForMeList.forEachIndexed { _, data ->
                    pageData.add(ItemData(DataType.Data, commentMessage = data))
                }
                messageData.postValue(
                    PageData(
                        isRefresh,
                        !commentToken.isNullOrEmpty(),
                        pageData
                    )
                )
            } else {
                messageData.postValue(null)  //服务端异常token请求前后不变
            }
            // The flag is reset only after the page is posted, so the next call can start once
            // this page is delivered.
            isCommentLoading = false
        }
    }

    fun requestLikeMessage(isRefresh: Boolean) {
        if (isLikeLoading) return
        // Like comments, the token is cleared only when the guard above lets the call through.
        if (isRefresh) likeToken = null
        isLikeLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val dataList: UGCLikeAndHugForMeResp? = UGCMessageRepository.requestLikeAndHugMessage(likeToken)
            val pageData = ArrayList<ItemData>()
            if (dataList != null) {
                likeToken = dataList.token
                dataList.likeAndHugForMeList.forEachIndexed { _, data ->
                    pageData.add(
                        ItemData(
                            DataType.Data,
                            likeMessage = data
                        )
                    )
                }
                messageData.postValue(
                    PageData(
                        isRefresh,
                        !likeToken.isNullOrEmpty(),
                        pageData
                    )
                )
            } else {
                messageData.postValue(null)
            }
            isLikeLoading = false
        }
    }

    data class ItemData(
        val dataType: DataType,
        val commentMessage: UGCCommentForMe? = null,
        val likeMessage: UGCLikeAndHugForMe? = null,
        val adPos: Int = 0
    ) : MultiItemEntity {
        /**
         * The view type is the ordinal of dataType, so reordering the DataType constants changes
         * every item's view type.
         */
        override val itemType: Int
            get() = dataType.ordinal

    }

    data class PageData(
        val isRefresh: Boolean,
        val hasMore: Boolean,
        val itemDataList: List<ItemData>
    )
}
