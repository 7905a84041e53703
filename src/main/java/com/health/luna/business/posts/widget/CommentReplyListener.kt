/*
 * Forwards actions from reply rows, which are nested under a comment, to commentView. A report
 * builds ReportData for that one reply, with its own userId and commentId, the parent's position,
 * and the reply index as childPosition. The "more" action passes both the parent comment and the
 * reply to toPicComment.
 */
package com.health.luna.business.posts.widget

import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.ui.adapter.CommentAdapter
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCRepliesComment

class CommentReplyListener(private val commentView: CommentView) : CommentAdapter.ReplyActionListener {
    override fun onReplyClick(ugcComment: UGCComment, ugcRepliesComment: UGCRepliesComment, position: Int, replyPosition: Int) {
        // delCommentCount is 1 because a reply is removed on its own. The `!!` throws if topicId
        // has not been set.
        commentView.toReprot(ReportData(
            ugcRepliesComment.userId, ugcRepliesComment.userName, ugcRepliesComment.commentId,
            position = position,
            childPosition = replyPosition,
            commentView.topicId!!,
            isChildComment = true,
            delCommentCount = 1))

    }

    override fun onReplyMoreClick(ugcComment: UGCComment, ugcRepliesComment: UGCRepliesComment) {
        // When topicId is null the click is ignored.
        commentView.topicId?.let { topicId ->
            commentView.toPicComment(ContentType.Comment, topicId, ugcComment, ugcRepliesComment)
        }
    }
}
