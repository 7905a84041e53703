/*
 * Wraps the user-generated-content network calls for loading, publishing, reporting, submitting
 * and removing comments into suspend functions that return plain results. Each call runs through
 * LunaApiClient.safeApiCall and counts as successful only when no error was captured and the
 * response code is OK. After a successful publish, submit or comment removal, an event is posted
 * on the application-scope view model, keyed by the event's class name, so observers can react.
 * The object keeps no state of its own, so calls need no particular order.
 */
package com.health.luna.business.posts

import api.LunaApiClient
import com.common.android.coroutinehttp.lib.ApiException
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.posts.model.CommentLevel
import com.health.luna.business.posts.model.CommentSortType
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.OPType
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.model.ViolationType
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.req.UGCCommentPublishReq
import com.health.luna.network.entity.req.UGCCommentReq
import com.health.luna.network.entity.req.UGCContentReportReq
import com.health.luna.network.entity.req.UGCRemoveReq
import com.health.luna.network.entity.req.UGCSubmitReq
import com.health.luna.network.entity.req.UGCUserReportReq
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCCommentResp
import app.event.CommentIdEvent
import app.event.CommentLevelEvent
import app.event.SubmitEvent

object UGCCommentRepository {
    suspend fun requestComments(
        commentId: Long?,
        replyId: Long?,
        nextId: String?,
        sortType: CommentSortType,
        childId: Long?
    ): UGCCommentResp? {
        val result = LunaApiClient.safeApiCall {
            it.getPostComment(UGCCommentReq(commentId, replyId, nextId, sortType.type, childId))
        }
        // A captured error, a missing response or missing inner data all give null, so callers
        // cannot tell a failure from an empty reply.
        return if (result.error == null) {
            result.data?.data
        } else null
    }

    suspend fun requestContentReport(
        contentType: ContentType,
        reportType: ViolationType,
        contentId: Long?,
        toUser: Long?,
        toComment: Long?
    ): Boolean {
        val result = LunaApiClient.safeApiCall {
            it.reportContent(
                UGCContentReportReq(
                    contentType.type,
                    contentId,
                    toUser,
                    toComment,
                    reportType.type
                )
            )
        }
        // A null response makes isCodeOk() == true false, so it counts as a failure just like a
        // captured error.
        return result.error == null && result.data?.isCodeOk() == true
    }

    suspend fun requestUGCCommentSubmit(
        level: CommentLevel,
        content: String,
        rootId: Long,
        commentId: Long? = null,
        parentId: Long? = null,
        subId: Long? = null
    ): Pair<Int, UGCComment?> {
        // The request carries the goal shifted down by one, so a goal of 3 is sent as 2.
        val goal = BusinessRepository.getGoal().goal - 1
        var type = 0
        // Only pregnancy users send the value taken from their pregnancy info
        if (BusinessRepository.getGoal().goal == MyGoal.PREGNANCY.goal) {
            // When the pregnancy progress is null, type stays 0, the same value sent for every
            // other goal.
            type = PregnancyRepository.getPregnancyProgress()?.third ?: 0
        }

        val result = LunaApiClient.safeApiCall {
            it.postCommentPublish(
                UGCCommentPublishReq(
                    content,
                    goal,
                    type,
                    rootId,
                    commentId,
                    parentId,
                    subId
                )
            )
        }
        // A missing response maps to -1, so the failure branch always has a code to return.
        val code = result.data?.code ?: -1
        val data = result.data?.data
        // Success needs code 0 and a returned comment; code 0 with null data falls to the else
        // branch and yields (0, null).
        if (code == 0 && data != null) {
            val event = CommentIdEvent(level, rootId)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The event carries the level and rootId, not the new comment.
            core.postEvent(event, CommentIdEvent::class.java.name)
            return Pair(code, data)
        } else {
            // An ApiException's code takes precedence; otherwise the response code is used, e.g. a
            // non-ApiException error with no response yields (-1, null).
            return Pair((result.error as? ApiException)?.code ?: code, null)
        }
    }

    suspend fun requestUGCSubmit(
        type: ContentType,
        eventType: SubmitEventType,
        op: OPType,
        id: Long,
        subId: Long? = null,
        extraValue: Long? = null,
    ): Boolean {
        val result = LunaApiClient.safeApiCall {
            // The request is built from subId and the enum values; id is used only in the event
            // posted below.
            it.submitContentEvent(UGCSubmitReq(subId, type.type, eventType.type, op.type, extraValue))
        }
        return if (null == result.error && result.data?.isCodeOk() == true) {
            val event = SubmitEvent(type, eventType, op, id)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.postEvent(event, SubmitEvent::class.java.name)
            true
        } else {
            false
        }
    }

    suspend fun requestUgcRemove(
        type: ContentType,
        commentId: Long,
        remove: Long,
        isChildComment: Boolean,
        removeType: Int
    ): Boolean {
        val result = LunaApiClient.safeApiCall {
            it.removeContent(UGCRemoveReq(type.type, commentId, remove))
        }
        return if (result.error == null && result.data?.isCodeOk() == true) {
            // Only comment removals post an event; other content types just return true.
            if (type == ContentType.Comment) {
                // isChildComment picks CHILD or PARENT, and removeType is passed only to this
                // event, not to the server.
                val event = CommentLevelEvent(
                    if (isChildComment) CommentLevel.CHILD else CommentLevel.PARENT,
                    commentId,
                    removeType
                )
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(event, CommentLevelEvent::class.java.name)
            }
            true
        } else false
    }

    suspend fun requestUserReport(
        userId: Long,
        reportType: UGCReportType,
        text: String?,
        reportTag: Int?
    ): Boolean {
        // The report type fills one of two request fields: BLACK and R_BLACK fill the second,
        // REPORT_HEADER, REPORT_NICK and OTHER fill the fourth, and any other type leaves both
        // null.
        val result = LunaApiClient.safeApiCall {
            it.reportUser(
                UGCUserReportReq(
                    userId,
                    if (reportType == UGCReportType.BLACK || reportType == UGCReportType.R_BLACK) reportType.type else null,
                    text,
                    if (reportType == UGCReportType.REPORT_HEADER || reportType == UGCReportType.REPORT_NICK || reportType == UGCReportType.OTHER) reportType.type else null,
                    reportTag
                )
            )
        }
        // Same success rule as the content report: no captured error and an OK response code.
        return result.error == null && result.data?.isCodeOk() == true
    }
}
