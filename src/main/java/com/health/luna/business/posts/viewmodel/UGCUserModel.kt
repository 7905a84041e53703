/*
 * Loads a paged list of blocked users, a user's profile along with the ids from the first page of
 * the block list, the user's report actions and a paged list of the user's comments. Every request
 * runs on an IO coroutine and publishes its result through LiveData with postValue. The two paged
 * loaders share one pattern. A loading flag drops calls that arrive while a request is still
 * running, a refresh clears the stored token, and the token the server returns is used for the
 * next call and also sets hasMore.
 */
package com.health.luna.business.posts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.UGCReportEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.UGCUserComment
import com.health.luna.network.entity.resp.UGCUserInfo
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UGCUserModel : BaseViewModel() {

  var blackUserLoading = false
  var pageToken: String? = null
  val blackUserPageData = MutableLiveData<BlackUserPageData>()

  fun requestBlackUserList(isRefresh: Boolean) {
    // Ignores calls while a page is still loading, so a second request cannot read or overwrite
    // the same pageToken.
    if (blackUserLoading) return
    if (isRefresh) {
      // A refresh starts again from the first page by clearing the token.
      pageToken = null
    }
    blackUserLoading = true
    viewModelScope.launch(Dispatchers.IO) {
      val resp =
        UGCUserRepository.requestUGCBlack(
          pageToken,
          null,
        )
      val dataList = arrayListOf<BlackUserItem>()
      // A null response still posts an empty page with hasMore false, so observers always get a
      // page for each request.
      if (resp == null) {
        val hasMore = false
        blackUserPageData.postValue(BlackUserPageData(isRefresh, hasMore, dataList))
      } else {
        pageToken = resp.token
        for (info in resp.ugcUserList) {
          dataList.add(BlackUserItem(DataType.Data, info))
        }
        // Another page exists while the server hands back a page token
        val hasMore: Boolean = !pageToken.isNullOrEmpty()
        blackUserPageData.postValue(BlackUserPageData(isRefresh, hasMore, dataList))
      }
      blackUserLoading = false
    }
  }

  val userInfo = MutableLiveData<UGCUserInfo>()
  val userIdsUpdated = MutableLiveData<Unit?>()
  var userIds: List<Long>? = null
  fun requestUgcUserInfo(userId: Long?) {
    viewModelScope.launch(Dispatchers.IO) {
      // The profile is posted before the block list is requested, so observers may receive
      // userInfo before userIds changes.
      val info = UGCUserRepository.requestUGCUserInfo(userId)
      userInfo.postValue(info)
      val resp =
        UGCUserRepository.requestUGCBlack(
          null,
          1,
        )
      // The list fetched with a null token holds the ids from its first page only. userIds becomes
      // null when the response is null.
      userIds =
        resp?.ugcUserList
          ?.let {
            val ids = arrayListOf<Long>()
            for (info in it) {
              ids.add(info.userId)
            }
            ids
          }
      // The null posted here only signals a change; observers read userIds, which is assigned
      // before this post.
      userIdsUpdated.postValue(null)
    }
  }

  val reportResult = MutableLiveData<Pair<UGCReportType, Boolean>>()

  fun requestUGCReport(
    userId: Long,
    reportType: UGCReportType,
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      val result =
        UGCCommentRepository.requestUserReport(
          userId,
          reportType,
          null,
          null,
        )
      // Pairing the type with the result lets one observer tell which kind of report finished.
      reportResult.postValue(Pair(reportType, result))
      // Only these two report types are broadcast to other screens.
      if (reportType == UGCReportType.BLACK || reportType == UGCReportType.R_BLACK) {
        val event = UGCReportEvent(userId, reportType)
        // Broadcast the block change on the application-wide event bus, keyed by the event class name
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(event, UGCReportEvent::class.java.name)
      }
    }
  }

  var commentLoading = false
  var commentToken: String? = null
  val userCommentPageData = MutableLiveData<PageData?>()

  fun requestUserComment(
    userId: Long,
    isRefresh: Boolean,
  ) {
    if (commentLoading) return
    if (isRefresh) {
      commentToken = null
    }
    commentLoading = true
    viewModelScope.launch(Dispatchers.IO) {
      val resp =
        UGCUserRepository.requestUserComment(
          commentToken,
          userId,
        )
      val dataList = arrayListOf<UserCommentItem>()
      if (resp == null) {
        // Unlike the block list, a null response posts null here, so observers must handle a null
        // PageData.
        userCommentPageData.postValue(null)
      } else {
        commentToken = resp.token
        for (info in resp.userCommentList) {
          val itemData = UserCommentItem(DataType.Data, info)
          dataList.add(itemData)
        }
        // For example, a token "abc" gives hasMore true, while a null or empty token gives false.
        val hasMore: Boolean = !commentToken.isNullOrEmpty()
        userCommentPageData.postValue(PageData(isRefresh, hasMore, dataList))
      }
      commentLoading = false
    }
  }

  data class BlackUserPageData(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val blackUserDataList: ArrayList<BlackUserItem>,
  )

  data class BlackUserItem(
    val dataType: DataType,
    val blackUserInfo: UGCUserInfo?,
    val adPos: Int = 0,
  ) : MultiItemEntity {
    /**
     * The view type is the DataType ordinal, so reordering the DataType constants changes which
     * view each item gets.
     */
    override val itemType: Int
      get() = dataType.ordinal
  }

  data class PageData(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val itemDataList: ArrayList<UserCommentItem>,
  )

  data class UserCommentItem(
    val dataType: DataType,
    val ugcUserComment: UGCUserComment?,
    val adPos: Int = 0,
  ) : MultiItemEntity {
    /**
     * Same mapping as in BlackUserItem: the ordinal of dataType picks the adapter view type.
     */
    override val itemType: Int
      get() = dataType.ordinal
  }
}
