/*
 * Handles child-view clicks in the message lists, with `type` choosing the branch: 0 treats the
 * adapter and fragment as MessageCommentFragment's, and any other value treats them as
 * MessageLikeFragment's. The casts throw if the constructor arguments don't match `type`. In both
 * branches the item row, the avatar and the post block are handled by view id. Each branch reads
 * the clicked row from the constructor's adapter at `position`, not from the adapter passed to the
 * callback. When needed data is missing, it either shows a toast and returns or does nothing.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.ui.base.BaseFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MessageItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val fragment: BaseFragment<*>,
    private val type: Int
) : OnItemChildClickListener {
    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // Throws ClassCastException if type is 0 but the adapter belongs to another
                // fragment.
                val messageAdapter = adapter as MessageCommentFragment.MessageAdapter
                // Used as a statement, this cast smart-casts `fragment` for the rest of the
                // branch.
                fragment as MessageCommentFragment
                when (view.id) {
                    R.id.clItem -> {
                        val messageItem = messageAdapter.data[position].commentMessage
                        // The `return` inside the inline `run` leaves onItemChildClick itself, so
                        // no dialog opens when the message has no replyPost.
                        val replyPost = messageItem?.replyPost ?: run {
                            ToastUtils.showShort(fragment.getString(R.string.App_ugc_text42)); return
                        }
                        // A level-1 comment heads its own thread, so the dialog opens on the comment
                        // itself; a reply opens on its parent comment.
                        val postComment = if (messageItem!!.commentLevel == 1) messageItem.run {
                            // The arguments are positional, so their order must match UGCComment's
                            // constructor.
                            UGCComment(commentId, content, publicTime, userStatus, afterDays, likeCount, postUserId, isPostAnonymous,
                                replyPost, null, null, null, null, userAvatar, userId, userName, userType, hasLike)
                        } else messageItem.parentComment
                        // Only reached as null when the message is a reply with no parentComment,
                        // because the level-1 branch always builds a comment.
                        val parentComment = postComment ?: run {
                            ToastUtils.showShort(fragment.getString(R.string.App_ugc_text43)); return
                        }

                        // The dialog gets the row position, the thread head comment, the post and
                        // author ids, a callback that does nothing, the clicked comment's id and
                        // false. It is shown on the parent fragment's manager.
                        UGCCommentReplyDialog(
                            position,
                            parentComment, replyPost.postId,
                            replyPost.authorId, { _, _ -> },
                            messageItem.commentId, false
                        ).showSafely(fragment.parentFragmentManager)
                    }

                    R.id.ivHeader -> {
                        // If commentMessage is null, the tap does nothing.
                        messageAdapter.data[position].commentMessage?.run {
                            // Anonymous users get a toast instead of a profile page, and the
                            // `return` ends the whole handler.
                            if (isUserAnonymous) {
                                ToastUtils.showShort(fragment.getString(R.string.App_Anonymous_User_Toast)); return
                            }
                            UgcUserActivity
                                .start(fragment.requireAppActivity(), userId)
                        }
                    }

                    R.id.llPost -> {
                        // Any null along this chain makes the tap do nothing.
                        messageAdapter.data[position].commentMessage?.replyPost?.postId?.let {
                            PostDetailActivity.start(fragment.requireAppActivity(), it)
                        }
                    }
                }

            }

            else -> {
                // `adapter` is a private val, so this cast smart-casts it for the rest of the
                // branch.
                adapter as MessageLikeFragment.MessageAdapter
                fragment as MessageLikeFragment
                when (view.id) {
                    R.id.clItem -> {
                        val messageModel = adapter.data[position].likeMessage
                        // A null message counts as level 0.
                        val level = messageModel?.eventLevel ?: 0
                        // A nonzero level needs a comment; for example, level 2 with a null
                        // comment shows a toast and stops, while level 0 goes on whatever the
                        // comment is.
                        if (level != 0 && messageModel?.comment == null) {
                            ToastUtils.showShort(fragment.resources.getString(R.string.App_ugc_text23))
                            return
                        }
                        // The toast below runs when the message, its post or the postId is null.
                        messageModel?.post?.postId?.let {
                            PostDetailActivity
                                .start(fragment.requireAppActivity(), it)
                        } ?: kotlin.run {
                            ToastUtils.showShort(fragment.resources.getString(R.string.App_ugc_text24))
                        }
                    }

                    R.id.ivHeader -> {
                        // Only the first user of the list is opened; a null or empty list makes
                        // the tap do nothing.
                        adapter.data[position].likeMessage?.userList?.run {
                            if (isNotEmpty()) {
                                first()
                            } else {
                                null
                            }
                        }?.run {
                            UgcUserActivity
                                .start(fragment.requireAppActivity(), userId)
                        }
                    }

                    R.id.llPost -> {
                        // Same as the row click, but without the level check.
                        adapter.data[position].likeMessage?.post?.postId?.let {
                            PostDetailActivity
                                .start(fragment.requireAppActivity(), it)
                        } ?: kotlin.run {
                            ToastUtils.showShort(fragment.resources.getString(R.string.App_ugc_text24))
                        }
                    }
                }
            }
        }
    }


}
