/*
 * Binds a list of top-level comments, each row showing the avatar, display name, an optional
 * pregnancy badge, text, time, reply and like counts, and an inline list of the replies that came
 * with the comment. Taps on the outer views are registered as item-child clicks for the host. Taps
 * inside the nested list go to replyListener together with the parent comment. ReplyCommentAdapter
 * draws each reply as one colored line, either "author: text" or "author, connector, target:
 * text". A "see all" row appears when the reported reply total is larger than the number of
 * replies delivered.
 */
package com.health.luna.business.posts.ui.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCRepliesComment
import com.health.luna.ui.adapter.BaseDataAdapter
import util.DateUtils

class CommentAdapter : BaseDataAdapter<CommentModel.CommentItemData>() {
    /**
     * Set by the host to receive taps on nested replies; while it is null, those taps do nothing.
     */
    var replyListener: ReplyActionListener? = null
    interface ReplyActionListener {
        /**
         * commentIndex is the outer row's binding position, read when the tap happens, and
         * repliesIndex is the reply's position inside the nested list.
         */
        fun onReplyClick(
            commentItem: UGCComment,
            repliesCommentItem: UGCRepliesComment,
            commentIndex: Int,
            repliesIndex: Int
        )

        /**
         * Called only for taps on a reply's ivReplyMore icon.
         */
        fun onReplyMoreClick(commentItem: UGCComment, repliesCommentItem: UGCRepliesComment)
    }
    /**
     * Only DataType.Data rows are registered, and they use item_comment; the listed ids become
     * clickable through the library's item-child click listener.
     */
    init {
        addChildClickViewIds(R.id.llReplyAll)
        addChildClickViewIds(R.id.ivMore)
        addChildClickViewIds(R.id.clFirst)
        addChildClickViewIds(R.id.llLike)
        addChildClickViewIds(R.id.ivHeader)
        addChildClickViewIds(R.id.tvName)
        addChildClickViewIds(R.id.llComment)
        addItemType(DataType.Data.ordinal, R.layout.item_comment)
    }

    /**
     * The id is a fixed prefix plus adPos, so adPos 3 gives "UGCComment_List_3".
     */
    override fun getPlaceId(data: CommentModel.CommentItemData): String {
        return "UGCComment_List_" + data.adPos
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommentModel.CommentItemData
    ) {
        // The base binding always runs; rows whose ugcComment is null get nothing else from this
        // method.
        super.convert(holder, item)
        val content = item.ugcComment
        if (content != null) {
            val ivHeader =
                holder.getView<com.health.luna.ui.widget.HeaderImageView>(R.id.ivHeader)
            UGCUserRepository.loadAvatar(
                ivHeader,
                content.userId,
                content.userAvatar,
                content.userName,
                content.userType,
                anonymous = content.isUserAnonymous
            )
            holder.setText(
                R.id.tvName,
                UGCUserRepository.getDisplayName(
                    content.userId,
                    content.userName,
                    content.userType,
                    anonymous = content.isUserAnonymous
                )
            )
            // Only userStatus 2 shows the badge. afterDays is split into weeks and a day part, and
            // a day part of 0 selects the weeks-only string.
            if (content.userStatus == 2) {
                holder.setGone(R.id.tvPregnant, false)
                val afterDays = content.afterDays
                val (weeks, day) = PregnancyRepository.getWeekAndDay(afterDays)
                if (day == 0) {
                    holder.setText(
                        R.id.tvPregnant,
                        holder.itemView.resources.getString(R.string.App_Pregnancy_Week, weeks.toString())
                    )
                } else {
                    holder.setText(
                        R.id.tvPregnant,
                        holder.itemView.resources.getString(R.string.App_ugc_text5, weeks.toString(), day.toString())
                    )
                }
            } else {
                holder.setGone(R.id.tvPregnant, true)
            }
            holder.setText(R.id.tvContent, content.content)
            holder.setText(
                R.id.tvTime,
                DateUtils.formatDefault(content.publishTime
                )
            )
            // childCount is the reported total in replies.count, not the size of the delivered
            // list; a missing or non-positive count shows the App_ugc_text6 label instead of a
            // number.
            val childCount = content.replies?.count ?: 0
            holder.setText(
                R.id.tvComment, if (childCount <= 0) holder.itemView.resources.getString(R.string.App_ugc_text6) else childCount.toString()
            )
            // A like count of zero or less shows the App_ugc_text7 label in place of the number.
            holder.setText(
                R.id.tvLike, if (content.likeCount <= 0) holder.itemView.resources.getString(R.string.App_ugc_text7) else content.likeCount.toString()
            )
            // Only hasLike == 1 shows the filled icon; every other value shows the outline icon.
            if (content.hasLike == 1) {
                holder.getView<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.svg_like2)
            } else {
                holder.getView<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.svg_like_line2_t3)

            }
            // ryChild counts the replies actually delivered and is 0 when replies or its list is
            // null.
            val ryChild = content.replies?.list?.size ?: 0
            if (ryChild > 0) {
                holder.setGone(R.id.llReply, false)
                // replies cannot be null here, because ryChild is above 0 only when both replies
                // and its list exist.
                val replyList = content.replies!!.list
                // Each bind creates a new nested adapter and layout manager, so a recycled holder
                // never keeps another comment's replies.
                val adapter = ReplyCommentAdapter()
                val rvReply = holder.getView<RecyclerView>(R.id.rvReply)
                rvReply.layoutManager = LinearLayoutManager(rvReply.context)
                rvReply.adapter = adapter
                adapter.setList(replyList)
                // The listener captures this item and holder. bindingAdapterPosition is read at
                // tap time, so it reflects the row's current position.
                adapter.setOnItemChildClickListener { _, view, position ->
                    val repliesCommentItem = adapter.getItem(position)
                    // ivReplyMore leads to onReplyMoreClick; the other registered child, llReply,
                    // leads to onReplyClick.
                    if (view.id == R.id.ivReplyMore) {
                        replyListener?.onReplyMoreClick(
                            item.ugcComment!!,
                            repliesCommentItem
                        )
                    } else {
                        replyListener?.onReplyClick(
                            item.ugcComment!!, repliesCommentItem,
                            holder.bindingAdapterPosition, position
                        )
                    }
                }
            } else {
                holder.setGone(R.id.llReply, true)
            }
            // For example, a count of 5 with 2 delivered replies shows the row labelled with 5,
            // while 2 of 2 hides it.
            if (childCount > ryChild) {
                holder.setGone(R.id.llReplyAll, false)
                holder.setText(
                    R.id.tvReplyAll, holder.itemView.resources.getString(
                        R.string.App_ugc_text4,
                        childCount.toString()
                    )
                )
            } else {
                holder.setGone(R.id.llReplyAll, true)
            }
        }
    }

    /**
     * Draws each nested reply as a single styled text line in item_comment_reply.
     */
    class ReplyCommentAdapter :
        BaseQuickAdapter<UGCRepliesComment, BaseViewHolder>(R.layout.item_comment_reply) {
        init {
            addChildClickViewIds(R.id.llReply)
            addChildClickViewIds(R.id.ivReplyMore)
        }
        override fun convert(holder: BaseViewHolder, item: UGCRepliesComment) {
            // A null reply body is drawn as an empty string, so the span ranges below stay within
            // the text.
            val replyContent = item.content ?: ""
            val color1 = ContextCompat.getColor(holder.itemView.context, R.color.t3)
            val color2 = ContextCompat.getColor(holder.itemView.context, R.color.t1)
            // Without replyUserId the line is "author: text". A name of "Ann: " (5 characters)
            // followed by "hi" colors 0..5 with t3 and 5..7 with t1.
            if (item.replyUserId == null) {
                val author = UGCUserRepository.getDisplayName(
                    item.userId,
                    item.userName,
                    item.userType,
                    anonymous = item.isUserAnonymous
                ) + ": "
                val reply = author + replyContent
                val formattedString = SpannableString(reply)
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the color does not extend to text
                // inserted at either end.
                formattedString.setSpan(ForegroundColorSpan(color1), 0, author.length, 33)
                formattedString.setSpan(
                    ForegroundColorSpan(color2),
                    author.length,
                    (author.length + replyContent.length),
                    33
                )
                holder.setText(R.id.tvReply, formattedString)
            } else {
                val author = UGCUserRepository.getDisplayName(
                    item.userId,
                    item.userName,
                    item.userType,
                    anonymous = item.isUserAnonymous
                )
                // The connector is the App_ugc_text6 string with a space on each side; its length
                // is included in the span offsets below.
                val replyTo = " " + holder.itemView.resources.getString(R.string.App_ugc_text6) + " "
                val target = UGCUserRepository.getDisplayName(
                    item.replyUserId,
                    item.replyUserName,
                    item.replyUserType?:1,
                    anonymous = item.isReplyUserAnonymous
                ) + ": "
                // Author and target are colored t3 and the connector t1. The reply body after the
                // target gets no span, so it keeps the view's default color.
                val reply = author + replyTo + target + replyContent
                val formattedString = SpannableString(reply)
                formattedString.setSpan(ForegroundColorSpan(color1), 0, author.length, 33)
                formattedString.setSpan(ForegroundColorSpan(color2), author.length, (author.length + replyTo.length), 33)
                formattedString.setSpan(ForegroundColorSpan(color1), (author.length + replyTo.length), (author.length + replyTo.length+ target.length), 33)
                holder.setText(R.id.tvReply, formattedString)
            }
        }
    }
}
