/*
 * Binds a chat list between the user and an AI reply, in which each row's layout is chosen by its
 * item type. The rows are user messages, AI replies, and rating prompts. `convert` shows or hides
 * each row's views according to the item type and the message status. User taps are not handled
 * here: each one writes a value into a LiveData field of the adapter's own view model, and
 * observers of that instance act on it. `updateMessage` replaces a row's entity by id and redraws
 * only the matching rows.
 */
package com.health.luna.ui.aidoctor.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.MessageContent
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.view.AiDoctorMessageAllItem
import com.health.luna.ui.widget.HeaderImageView

import app.tint.ImageTinter

import java.util.LinkedHashSet

import click.bindClick
import clipboard.ClipboardUtils

import chat.AiDoctorChatItem
import chatmodel.AiDoctorViewModel

class AiDoctorChatAdapter : BaseMultiItemQuickAdapter<AiDoctorChatItem, BaseViewHolder>(null) {
    /**
     * Created lazily by the adapter itself, so any screen reacting to taps must observe the
     * LiveData fields of this exact instance rather than a separately obtained one.
     */
    val viewModel by lazy { AiDoctorViewModel() }
    var isLoading: Boolean = false
    val ids = LinkedHashSet<Any>()

    /**
     * Each registration maps a DataType ordinal to a layout; `convert` compares `itemType` against
     * the same ordinals, so an item's stored type decides both the inflated layout and the binding
     * branch.
     */
    init {
        addItemType(
            DataType.CHAT_SEND.ordinal,
            R.layout.item_ai_doctor_chat_send
        )
        addItemType(
            DataType.CHAT_RECEIVER.ordinal,
            R.layout.item_ai_doctor_chat_receiver
        )
        addItemType(
            DataType.CHAT_RECEIVER_EVALUATE.ordinal,
            R.layout.item_ai_doctor_chat_recevier_evaluate
        )
        addItemType(
            DataType.CHAT_RECEIVER_RESULT.ordinal,
            R.layout.item_ai_doctor_chat_recevier_result
        )
    }

    /**
     * Scans every row and compares message ids; each match gets the new entity and a change
     * notification, and no match means nothing is redrawn. When a header exists, adapter positions
     * are shifted by one, so data index 3 is notified as position 4.
     */
    fun updateMessage(entity: AIDoctorMessageEntity) {
        var index = 0
        data.forEach { item ->
            if (item.message.id == entity.id) {
                item.message = entity
                notifyItemChanged(index + (if (hasHeaderLayout()) 1 else 0))
            }
            // Incremented for every row, not only matches, so it stays equal to the row's index in
            // `data`.
            index++
        }
    }

    /**
     * Rows are recycled, so every status branch below sets the visibility of each toggled view
     * explicitly; otherwise a row would keep the loading, error or ad state of the message it
     * showed before.
     */
    override fun convert(holder: BaseViewHolder, item: AiDoctorChatItem) {
        val message = item.message
        val content = message.content
        // For a sent row, the avatar always comes from the current user, and both icons are tinted
        // with t4. Text and the copy and edit listeners are set only when the content is a text
        // message.
        if (item.itemType == DataType.CHAT_SEND.ordinal) {
            val ivHead = holder.getView<HeaderImageView>(R.id.ivAvatar)
            UGCUserRepository.loadAvatar(
                ivHead,
                UserControl.getUserId(),
                UserControl.getUser()?.userAvatar,
                UserControl.getUser()?.nickname,
                UserControl.getUserLevel(),
                R.mipmap.ic_avatar
            )
            val ivEdit = holder.getView<ImageView>(R.id.ivEdit)
            val color = ContextCompat.getColor(ivEdit.context, R.color.t4)
            ImageTinter.tintImage(color, ivEdit)
            val ivCopy = holder.getView<ImageView>(R.id.ivCopy)
            val colorCopy = ContextCompat.getColor(ivCopy.context, R.color.t4)
            ImageTinter.tintImage(colorCopy, ivCopy)
            val tvSendContent = holder.getView<TextView>(R.id.tvSendContent)
            if (content is MessageContent.TextMessage) {
                holder.setText(R.id.tvSendContent, content.content)
                holder.getView<View>(R.id.ivCopy).bindClick {
                    ClipboardUtils.copy(content.content)
                    ToastUtils.showShort(R.string.App_CopySeccess)
                    EventReport.reportEventSimple("AI_Chat_Copy_Click")
                }
                holder.getView<View>(R.id.ivEdit).bindClick {
                    // Re-editing hands the sent text to `tagLiveData`; the observer decides what
                    // to do with it.
                    viewModel.tagLiveData.value = content.content
                    EventReport.reportEventSimple("AI_Chat_ReEdit_Click")
                }
            }

        } else if (item.itemType == DataType.CHAT_RECEIVER.ordinal) {
            val view = holder.getView<ImageView>(R.id.ivShare)
            val color = ContextCompat.getColor(view.context, R.color.t4)
            ImageTinter.tintImage(color, view)
            val ivCopy = holder.getView<ImageView>(R.id.ivCopy)
            val colorCopy = ContextCompat.getColor(ivCopy.context, R.color.t4)
            ImageTinter.tintImage(colorCopy, ivCopy)
            // Status 0 shows loading, 2 shows a retry, and 3 shows the ad or pay choice; any other
            // value, such as 1, falls to the `else` branch and shows the reply itself.
            when (item.message.status) {
                // Reply still loading: show the stop button
                0 -> {
                    holder.getView<View>(R.id.messageReceiverView).visibility = View.GONE
                    holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                    holder.getView<View>(R.id.ivShare).visibility = View.GONE
                    val llyStop = holder.getView<View>(R.id.llyStop)
                    llyStop.visibility = View.VISIBLE
                    llyStop.bindClick {
                        // Stopping posts only the message id, not the entity, to `deleteLiveData`.
                        viewModel.deleteLiveData.value = item.message.id
                        EventReport.reportEventSimple("AI_Chat_Stop_Click")
                    }
                    holder.getView<View>(R.id.lottieLoading).visibility = View.VISIBLE
                    holder.getView<View>(R.id.netError).visibility = View.GONE
                    holder.getView<View>(R.id.ad).visibility = View.GONE
                }

                // Network error: offer a retry
                2 -> {
                    holder.getView<View>(R.id.messageReceiverView).visibility = View.GONE
                    holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                    holder.getView<View>(R.id.ivShare).visibility = View.GONE
                    holder.getView<View>(R.id.llyStop).visibility = View.GONE
                    holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                    holder.getView<View>(R.id.netError).visibility = View.VISIBLE
                    val ivRetry = holder.getView<ImageView>(R.id.ivRetry)
                    holder.getView<View>(R.id.llyNetRetry).bindClick {
                        // Resetting to 0 first makes every tap spin a full turn; after one
                        // animation the rotation is already 360, so animating to 360 again would
                        // not move.
                        ivRetry.rotation = 0f
                        ivRetry.animate().setDuration(600).rotation(360f)
                        // Retry posts the whole message entity, so the observer gets its id and
                        // content.
                        viewModel.retryLiveData.value = item.message
                    }
                    holder.getView<View>(R.id.ad).visibility = View.GONE
                }

                // Offer watching an ad or paying to get the reply
                3 -> {
                    holder.getView<View>(R.id.messageReceiverView).visibility = View.GONE
                    holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                    holder.getView<View>(R.id.ivShare).visibility = View.GONE
                    holder.getView<View>(R.id.llyStop).visibility = View.GONE
                    holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                    holder.getView<View>(R.id.netError).visibility = View.GONE
                    // Only the ad panel is visible in this state, with two separate entries:
                    // watching an ad posts to `adLiveData`, and paying posts to
                    // `subscribeLiveData`.
                    holder.getView<View>(R.id.ad).visibility = View.VISIBLE
                    holder.getView<View>(R.id.llyPlayAd).bindClick {
                        EventReport.reportEventSimple("AI_Chat_RewardedAd_WatchAds_Click")
                        viewModel.adLiveData.value = item.message
                    }
                    holder.getView<View>(R.id.llyPlayPay).bindClick {
                        viewModel.subscribeLiveData.value = item.message
                    }
                }

                // Any other status: show the reply with copy and share
                else -> {
                    val aiDoctorMessageAllItem =
                        holder.getView<AiDoctorMessageAllItem>(R.id.messageReceiverView)
                    // The custom view renders the reply from the adapter and item, and keeps the
                    // text it shows in `currentText`, which the copy and share taps read later.
                    aiDoctorMessageAllItem.initViewByMessageType(this, item)

                    val copyView = holder.getView<View>(R.id.ivCopy)
                    copyView.visibility = View.VISIBLE
                    copyView.bindClick {
                        // The text is read at tap time, not bind time, so the copy uses whatever
                        // the view shows then. A null text skips the copy, but the toast and the
                        // event still fire.
                        aiDoctorMessageAllItem.currentText?.let { replyText -> ClipboardUtils.copy(replyText) }
                        ToastUtils.showShort(R.string.App_CopySeccess)
                        EventReport.reportEventSimple("AI_Chat_Copy_Click")
                    }
                    val shareView = holder.getView<View>(R.id.ivShare)
                    shareView.visibility = View.VISIBLE
                    shareView.bindClick {
                        // Sharing happens only when there is text; it wraps a plain-text
                        // ACTION_SEND in a chooser titled with App_Share and started from the
                        // view's context.
                        aiDoctorMessageAllItem.currentText?.let { replyText ->
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                replyText
                            )
                            shareView
                                .context.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        shareView
                                            .context.getString(R.string.App_Share)
                                    )
                                )
                            EventReport.reportEventSimple("AI_Chat_Share_Click")
                        }
                    }
                    holder.getView<View>(R.id.llyStop).visibility = View.GONE

                    holder.getView<View>(R.id.messageReceiverView).visibility = View.VISIBLE
                    holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                    holder.getView<View>(R.id.netError).visibility = View.GONE
                    holder.getView<View>(R.id.ad).visibility = View.GONE
                }
            }
        } else if (item.itemType == DataType.CHAT_RECEIVER_EVALUATE.ordinal) {

            if (content is MessageContent.EvaluateMessage) {
                // Rating is only possible while no result has been chosen yet
                val checked = content.evaluateResult == 0
                val tvLike = holder.getView<TextView>(R.id.tvLike)
                val tvDisLike = holder.getView<TextView>(R.id.tvDisLike)
                val ivLike = holder.getView<ImageView>(R.id.ivLike)
                val ivDisLike = holder.getView<ImageView>(R.id.ivDisLike)
                val llyLike = holder.getView<View>(R.id.llyLike)
                val llyDisLike = holder.getView<View>(R.id.llyDisLike)
                if (checked) {
                    val colorLike = ContextCompat.getColor(ivLike.context, R.color.color_ai_doctor_like)
                    val colorDislike =
                        ContextCompat.getColor(ivDisLike.context, R.color.color_ai_doctor_dislike)
                    ImageTinter.tintImage(colorLike, ivLike)
                    ImageTinter.tintImage(colorDislike, ivDisLike)
                } else {
                    val colorLike = ContextCompat.getColor(ivLike.context, R.color.t4)
                    val colorDislike = ContextCompat.getColor(ivDisLike.context, R.color.t4)
                    ImageTinter.tintImage(colorLike, ivLike)
                    ImageTinter.tintImage(colorDislike, ivDisLike)
                }
                // Disabled, non-clickable containers do not deliver clicks, so the listeners bound
                // below take effect only while `checked` is true.
                tvLike.isEnabled = checked
                tvDisLike.isEnabled = checked
                llyLike.isClickable = checked
                llyLike.isEnabled = checked
                llyDisLike.isClickable = checked
                llyDisLike.isEnabled = checked
                llyLike.bindClick {
                    EventReport.reportEventSimple("AI_Chat_ChooseScore_Good_Click")
                    // A like is sent as 1 and a dislike as 2, paired with the message, matching
                    // the nonzero `evaluateResult` values that lock the buttons once stored.
                    viewModel.evaluateLiveData.value = Pair(item.message, 1)
                }
                llyDisLike.bindClick {
                    EventReport.reportEventSimple("AI_Chat_ChooseScore_Bad_Click")
                    viewModel.evaluateLiveData.value = Pair(item.message, 2)
                }
            }
        }
    }
}
