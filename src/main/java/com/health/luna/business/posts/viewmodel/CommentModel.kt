/*
 * Loads paged comments for a post and toggles like, hug and block on a post, and also sends user
 * reports, content reports and deletions through UGCCommentRepository. Each action starts a
 * coroutine on Dispatchers.IO in viewModelScope and reports its outcome through LiveData with
 * postValue. Some actions also broadcast an event through the application-scope view model so
 * other screens can react. Dialogs and toasts are switched to the main thread. Comment paging
 * keeps nextToken between calls, isLoading blocks overlapping comment loads, and isSubmitting
 * blocks overlapping post submits.
 */
package com.health.luna.business.posts.viewmodel

import app.activity.ActivityStackManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.model.CommentSortType
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.OPType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.model.ViolationType
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.FlowDialog
import com.health.luna.ui.dialog.LikeDialog
import app.event.PostDeleteEvent
import app.event.PostSubmitEvent
import app.event.UGCReportEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentModel : BaseViewModel() {

    /**
     * Gets one CommentPageData per finished requestComments call. A failed load also posts one,
     * with an empty list and hasMore false.
     */
    val commentPageData = MutableLiveData<CommentPageData>()
    /**
     * On success this holds the report type and the ReportData that was sent. On failure the
     * second value is null.
     */
    val reportResult =
        MutableLiveData<Pair<UGCReportType, ReportData?>>()
    val contentReportResult =
        MutableLiveData<Boolean>()
    /**
     * Holds the deleted ReportData on success and null on failure.
     */
    val deleteResult =
        MutableLiveData<ReportData?>()

    // Paging token for the next comment page; null starts from the first page.
    private var nextToken: String? = null
    /**
     * Receives the same PostEntity instance that commentSubmitByPost passed in, after its like or
     * hug flags and counters were changed in place.
     */
    val updatedPost = MutableLiveData<PostEntity>()
    /**
     * Set on the calling thread and cleared on the IO coroutine. It makes requestComments ignore
     * new calls until the current load ends.
     */
    var isLoading = false

    /**
     * One row for a multi-type adapter. A comment row carries the UGCComment, and adPos defaults
     * to 0.
     */
    data class CommentItemData(
        val dataType: DataType,
        val ugcComment: UGCComment?,
        val adPos: Int = 0
    ) : MultiItemEntity {
        /**
         * Uses the DataType ordinal as the view type, so reordering the DataType enum changes the
         * item types the adapter sees.
         */
        override val itemType: Int
            get() = dataType.ordinal
    }

    /**
     * hasMore is true only when the server sent back a token that is not null or empty, so another
     * page can be asked for.
     */
    data class CommentPageData(
        val isRefresh: Boolean,
        val hasMore: Boolean,
        val count: Int,
        val commentItemDataList: List<CommentItemData>
    )

    // Prevents overlapping submit requests.
    private val isSubmitting = AtomicBoolean(false)

    /**
     * Chooses the server operation from the post's current flag, calls the repository, and changes
     * the local post only if the call succeeds. For example, a Like on a post with hasLike 1 sends
     * Cancel. Block always sends Setting, and any other event type sends Cancel.
     */
    fun commentSubmitByPost(post: PostEntity, submitEventType: SubmitEventType) {
        if (isSubmitting.get()) return
        isSubmitting.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val opType = when (submitEventType) {
                SubmitEventType.Like -> {
                    if (post.hasLike == 1) {
                        OPType.Cancel
                    } else {
                        OPType.Setting
                    }
                }

                SubmitEventType.Hug -> {
                    if (post.hasHug == 1) {
                        OPType.Cancel
                    } else {
                        OPType.Setting
                    }
                }

                SubmitEventType.Black -> OPType.Setting
                else -> OPType.Cancel
            }
            // The author id and post id are passed through unchanged. subId is given the post id.
            val switchResult = UGCCommentRepository.requestUGCSubmit(
                ContentType.Post,
                submitEventType,
                opType,
                post.authorId,
                subId = post.postId
            )
            // On failure the guard is released and the post is left as it was, so observers see no
            // change.
            if (!switchResult) {
                isSubmitting.set(false)
                return@launch
            }
            // Flips the local state to match the toggle the server accepted. For example, hasLike
            // 0 with likeCount 10 becomes hasLike 1 with likeCount 11.
            when (submitEventType) {
                SubmitEventType.Like -> {
                    if (post.hasLike == 1) {
                        post.hasLike = 0
                        post.likeCount--
                    } else {
                        post.hasLike = 1
                        post.likeCount++
                    }
                    // The dialog appears only when the post has just been liked, not when a like
                    // is removed. It is shown on the main thread and only if the current activity
                    // is an AppCompatActivity, because it needs that activity's
                    // supportFragmentManager.
                    if (post.hasLike == 1) {
                        withContext(Dispatchers.Main) {
                            ActivityStackManager.currentActivity?.let {
                                if (it is AppCompatActivity) {
                                    LikeDialog().showIfNotAdded(
                                        it.supportFragmentManager
                                    )
                                }
                            }
                        }
                    }
                }

                SubmitEventType.Hug -> {
                    if (post.hasHug == 1) {
                        post.hasHug = 0
                        post.hugCount--
                    } else {
                        post.hasHug = 1
                        post.hugCount++
                    }
                    if (post.hasHug == 1) {
                        withContext(Dispatchers.Main) {
                            ActivityStackManager.currentActivity?.let {
                                if (it is AppCompatActivity) {
                                    FlowDialog().showIfNotAdded(
                                        it.supportFragmentManager
                                    )
                                }
                            }
                        }
                    }
                }

                // Block broadcasts PostSubmitEvent right away and returns. It changes no counters
                // and does not post updatedPost.
                SubmitEventType.Black -> {
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                        PostSubmitEvent(
                            post,
                            submitEventType
                        ),
                        PostSubmitEvent::class.java.name
                    )
                    isSubmitting.set(false)
                    return@launch
                }

                else -> {
                    isSubmitting.set(false)
                    return@launch
                }
            }
            // updatedPost and the app-wide event both carry the same changed post instance, so
            // every listener sees the new counts.
            updatedPost.postValue(post)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                PostSubmitEvent(
                    post,
                    submitEventType
                ),
                PostSubmitEvent::class.java.name
            )
            isSubmitting.set(false)
        }
    }

    /**
     * Fetches one page of comments. A refresh clears nextToken first, so the repository starts
     * again from the first page. Otherwise the token stored from the last page is sent.
     */
    fun requestComments(
        isRefresh: Boolean = false,
        authorId: Long? = null,
        postId: Long? = null,
        sortType: CommentSortType,
        anchorId: Long? = null
    ) {
        // A refresh asked for while a load is still running is dropped, not queued.
        if (isLoading) return
        if (isRefresh) {
            nextToken = null
        }
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val data = UGCCommentRepository.requestComments(
                authorId,
                postId,
                nextToken,
                sortType,
                anchorId
            )
            val commentList = ArrayList<CommentItemData>()
            if (data != null) {
                // The token from each response replaces the stored one. Later calls continue from
                // it, and hasMore is worked out from it.
                nextToken = data.token
                data.commentList.forEach {
                    commentList.add(CommentItemData(DataType.Data, it))
                }
                commentPageData.postValue(
                    CommentPageData(
                        isRefresh,
                        nextToken.isNullOrEmpty().not(),
                        data.count,
                        commentList
                    )
                )
            } else {
                // Failure posts count 0 with no more pages and leaves nextToken unchanged.
                commentPageData.postValue(CommentPageData(isRefresh, false, 0, commentList))
            }
            // Cleared only after the result is posted, so the next call can start.
            isLoading = false
        }
    }

    /**
     * Reports or blocks a user. A success toast is shown only for BLACK and R_BLACK, while every
     * type still posts reportResult.
     */
    fun requestUGCReport(
        reportData: ReportData,
        ugcReportType: UGCReportType, content: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val reportResult = UGCCommentRepository.requestUserReport(
                reportData.userId,
                ugcReportType,
                content,
                reportData.isAnonymous
            )
            withContext(Dispatchers.Main) {
                if (reportResult) {
                    if (ugcReportType == UGCReportType.BLACK) {
                        ToastUtils.showShort(
                            CustomApp.getContextWrapper()
                                .getString(R.string.App_Black_Success)
                        )
                    } else if (ugcReportType == UGCReportType.R_BLACK) {
                        ToastUtils.showShort(
                            CustomApp.instance.getString(R.string.App_unBlack_Success)
                        )
                    }
                    this@CommentModel.reportResult.postValue(Pair(ugcReportType, reportData))
                    // Only block and unblock are broadcast, so other screens can update content
                    // from that user.
                    if (ugcReportType == UGCReportType.BLACK || ugcReportType == UGCReportType.R_BLACK) {
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(
                                UGCReportEvent(
                                    reportData.userId,
                                    ugcReportType
                                ),
                                UGCReportEvent::class.java.name
                            )
                    }
                } else {
                    // A failure posts a null ReportData and shows a generic failure string for
                    // every report type.
                    this@CommentModel.reportResult.postValue(Pair(ugcReportType, null))
                    ToastUtils.showShort(
                        CustomApp.instance
                            .getString(R.string.App_AddFree_2)
                    )
                }
            }
        }
    }

    /**
     * Sends a content report. The id parameters default to null, so callers fill in only the ids
     * that apply to reportContentType. The repository gets userId before postId.
     */
    fun requestUGCContentReport(
        reportContentType: ContentType = ContentType.Comment,
        violationType: ViolationType,
        commentId: Long? = null,
        postId: Long? = null,
        userId: Long? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val reportResult = UGCCommentRepository.requestContentReport(
                reportContentType,
                violationType,
                commentId,
                userId,
                postId
            )
            // The repository's boolean result is posted without any toast or event.
            contentReportResult.postValue(reportResult)
        }
    }

    /**
     * Sends a removal request built from ReportData: postId goes in as remove, and delCommentCount
     * goes in as removeType.
     */
    fun requestUGCDelete(reportData: ReportData, contentType: ContentType) {
        viewModelScope.launch(Dispatchers.IO) {
            val deleteResult = UGCCommentRepository.requestUgcRemove(
                contentType,
                commentId = reportData.commentId,
                remove = reportData.postId,
                isChildComment = reportData.isChildComment,
                removeType = reportData.delCommentCount
            )
            withContext(Dispatchers.Main) {
                if (deleteResult) {
                    ToastUtils.showShort(
                        CustomApp.instance
                            .getString(R.string.App_Delete3)
                    )
                    this@CommentModel.deleteResult.postValue(reportData)
                    // Only post deletions are broadcast app-wide. Comment deletions reach
                    // observers only through deleteResult.
                    if (contentType == ContentType.Post) {
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(PostDeleteEvent(reportData), PostDeleteEvent::class.java.name)
                    }
                } else {
                    this@CommentModel.deleteResult.postValue(null)
                    ToastUtils.showShort(
                        CustomApp.instance
                            .getString(R.string.App_AddFree_2)
                    )
                }
            }
        }
    }
}
