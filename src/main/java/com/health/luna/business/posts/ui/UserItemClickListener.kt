/*
 * Handles child-view clicks for two lists, chosen by type. Type 0 is the blocked-user list of
 * UgcBlackActivity. Any other value is the comment list of UserCommentFragment. The adapter and
 * owner are cast to the class that matches type, so a mismatched pair throws ClassCastException.
 * Type 0 opens the clicked user's profile whichever child was clicked. Otherwise the view id picks
 * the action: the more-functions dialog, the post detail, or the reply dialog.
 */
package com.health.luna.business.posts.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.ui.comment.UGCCommentReplyDialog
import com.health.luna.business.posts.ui.comment.UGCFunDialog
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.UGCComment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class UserItemClickListener(
    private val adapter: BaseMultiItemQuickAdapter<*, *>,
    private val owner: Any,
    private val type: Int
) : OnItemChildClickListener {

    /**
     * The adapter parameter is not used; items are read from the adapter given to the constructor.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.type) {
            0 -> {
                val ad = this.adapter as UgcBlackActivity.UserAdapter
                val act = this.owner as UgcBlackActivity
                (ad.getItem(position) as UGCUserModel.BlackUserItem).run {
                    // Only Data rows with a non-null blackUserInfo navigate; other rows do
                    // nothing.
                    if (dataType == DataType.Data) {
                        (blackUserInfo)?.let {
                            UgcUserActivity.Navigator.start(act, it.userId)
                        }
                    }
                }
            }

            else -> {
                val ad: UserCommentFragment.MessageAdapter = this.adapter as UserCommentFragment.MessageAdapter
                val owner = this.owner as UserCommentFragment
                when (view.id) {
                    R.id.ivMore -> {
                        (ad.getItem(position) as UGCUserModel.UserCommentItem).ugcUserComment?.run {
                            val functionList: ArrayList<UGCFun>
                            // On the current user's own comment list only delete is offered; on
                            // anyone else's the four block and report actions are offered.
                            if (owner.getUserId() == UserControl.getUserId()) {
                                functionList = arrayListOf(UGCFun.DeleteComment)
                            } else {
                                functionList = arrayListOf(
                                    UGCFun.Black,
                                    UGCFun.Report,
                                    UGCFun.ReportContent,
                                    UGCFun.Other
                                )
                            }
                            // The callback gets the fragment, the clicked comment and its
                            // position, so it can act on that row.
                            UGCFunDialog(
                                funList = functionList,
                                name = nickname,
                                itemOnClick = DealUserReportCallback(owner, this, position),
                            ).showSafely(
                                (owner.context as AppCompatActivity).supportFragmentManager,
                            )
                        }
                    }

                    R.id.llPost -> {
                        (ad.getItem(position) as UGCUserModel.UserCommentItem).run {
                            // Nothing happens if the comment, its replyPost or the postId is null.
                            ugcUserComment?.replyPost?.let { post ->
                                post.postId?.let {
                                    PostDetailActivity.start(
                                        owner.requireAppActivity(),
                                        it
                                    )
                                }
                            }
                        }
                    }

                    R.id.clItem -> {
                        (ad.getItem(position) as UGCUserModel.UserCommentItem).run {
                            val comment = ugcUserComment
                            val reply = comment?.replyPost
                            if (comment == null || reply == null) {
                                ToastUtils.showShort(owner.getString(R.string.App_ugc_text42))
                                // Because run is inline, this return leaves onItemChildClick
                                // itself.
                                return
                            }
                            // A level-1 comment heads its own thread, so the dialog opens on
                            // the comment itself; a reply opens on its parent comment.
                            val parentComment = if (comment.commentLevel == 1) comment.run {
                                // The rebuilt copy passes null for the four arguments between
                                // replyPost and userAvatar and keeps the other fields.
                                UGCComment(commentId, content, publicTime, userStatus, afterDays, likeCount, postUserId, isPostAnonymous,
                                    replyPost, null, null, null, null, userAvatar, userId, nickname, userType, hasLike)
                            } else {
                                comment.parentComment
                            }
                            // A reply whose parentComment is null cannot open a thread, so
                            // App_ugc_text43 is shown instead.
                            if (parentComment == null) {
                                ToastUtils.showShort(owner.getString(R.string.App_ugc_text43))
                                return
                            }

                            // The dialog opens on the parent thread inside the reply post, by its
                            // author. targetReplyId is the id of the comment being answered, or
                            // null if there is none. onDismiss does nothing.
                            UGCCommentReplyDialog(
                                position = position,
                                parentComment = parentComment,
                                topicId = reply.postId,
                                postUserId = reply.authorId,
                                onDismiss = { _, _ -> },
                                targetReplyId = comment.replyComment?.commentId,
                                false
                            ).showSafely(owner.parentFragmentManager)
                        }
                    }
                }
            }
        }
    }
}
