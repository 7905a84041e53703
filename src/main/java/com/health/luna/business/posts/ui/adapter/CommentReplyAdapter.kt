/*
 * Binds the rows of a comment detail list with item_comment_first, in the same way as
 * CommentAdapter's rows but without a nested reply list. When an item answers another user, the
 * name line itself shows "author, connector, target". Whether ivMore is visible follows
 * showMoreButton, and updateChildPosition lets the host remove a row by its position.
 */
package com.health.luna.business.posts.ui.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.model.DataType
import com.health.luna.ui.adapter.BaseDataAdapter
import util.DateUtils

/**
 * When showMoreButton is false, ivMore is hidden in every row through setVisible, which keeps the
 * icon's space in the layout.
 */
class CommentReplyAdapter(
    val showMoreButton: Boolean = true
) : BaseDataAdapter<CommentModel.CommentItemData>() {
    /**
     * Only DataType.Data rows are registered, using item_comment_first; the listed ids become
     * item-child clicks for the host.
     */
    init {
        addChildClickViewIds(R.id.ivMore)
        addChildClickViewIds(R.id.clFirst)
        addChildClickViewIds(R.id.llLike)
        addChildClickViewIds(R.id.ivHeader)
        addChildClickViewIds(R.id.tvName)
        addItemType(DataType.Data.ordinal, R.layout.item_comment_first)
    }

    /**
     * Uses the same id format as CommentAdapter, for example "UGCComment_List_3" for adPos 3.
     */
    override fun getPlaceId(data: CommentModel.CommentItemData): String {
        return "UGCComment_List_" + data.adPos
    }

    /** Takes the reply at the given list position out of the list. */
    fun updateChildPosition(position: Int) {
        // position is handed straight to the library's removeAt, which removes that entry from the
        // data list.
        removeAt(position)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommentModel.CommentItemData
    ) {
        // The base binding always runs; a null ugcComment leaves the row with only that binding.
        super.convert(holder, item)
        val content = item.ugcComment
        if (content != null) {
            holder.setVisible(R.id.ivMore, showMoreButton)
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
            // With no replyUserId, tvName shows only the author's display name.
            if (content.replyUserId==null){
                holder.setText(
                    R.id.tvName,
                    UGCUserRepository.getDisplayName(
                        content.userId,
                        content.userName,
                        content.userType,
                        anonymous = content.isUserAnonymous
                    )
                )
            }else{
                val author = UGCUserRepository.getDisplayName(
                    content.userId,
                    content.userName,
                    content.userType,
                    anonymous = content.isUserAnonymous
                )
                // The connector is the App_ugc_text6 string with a space on each side.
                val replyTo = " " + holder.itemView.resources.getString(R.string.App_ugc_text6) + " "
                val target =
                    UGCUserRepository.getDisplayName(
                        content.replyUserId,
                        content.replyUserName,
                        content.replyUserType?:1,
                        anonymous = content.isReplyUserAnonymous
                    )
                // The name line has no trailing colon, because the comment body is shown
                // separately in tvContent.
                val replyContent = author + replyTo + target
                val formattedString=SpannableString(replyContent)
                val color1 = ContextCompat.getColor(holder.itemView.context, R.color.t3)
                val color2 = ContextCompat.getColor(holder.itemView.context, R.color.t1)
                // Author and target are colored t3 and the connector t1; 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                formattedString.setSpan(ForegroundColorSpan(color1), 0, author.length, 33)
                formattedString.setSpan(ForegroundColorSpan(color2), author.length, (author.length + replyTo.length), 33)
                formattedString.setSpan(ForegroundColorSpan(color1), (author.length + replyTo.length), (author.length + replyTo.length+ target.length), 33)
                holder.setText(R.id.tvName, formattedString)
            }
            // Only userStatus 2 shows the pregnancy badge, and a day part of 0 selects the
            // weeks-only string.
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

            // tvComment always shows the fixed App_ugc_text6 label, never a reply count.
            holder.setText(
                R.id.tvComment,
                holder.itemView.resources.getString(R.string.App_ugc_text6)
            )

            // A like count of zero or less shows the App_ugc_text7 label in place of the number.
            holder.setText(
                R.id.tvLike, if (content.likeCount <= 0) holder.itemView.resources.getString(R.string.App_ugc_text7) else content.likeCount.toString()
            )
            // Only hasLike == 1 shows the filled like icon; any other value shows the outline
            // icon.
            if (content.hasLike == 1) {
                holder.getView<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.svg_like2)
            } else {
                holder.getView<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.svg_like_line2_t3)

            }
        }
    }

}
