package com.health.luna.business.posts.ui.comment

import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCMessageType
import com.health.luna.business.posts.viewmodel.MessageModel
import com.health.luna.databinding.FragmentMessageCommentBinding
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.widget.HeaderImageView
import com.tencent.mmkv.MMKV
import app.event.MessageRefreshEvent
import app.time.TimeUtils
import ui.pager.DensityUtils
import util.DateUtils
import util.MmkvStore

class MessageCommentFragment : BaseFragment<MessageModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var hasMore: Boolean = false
    lateinit var defaultMessageType: UGCMessageType

    var binding: FragmentMessageCommentBinding? = null
        private set

    private val messageAdapter by lazy {
        MessageAdapter().apply {
            binding?.rvData?.layoutManager =
                LinearLayoutManager(this@MessageCommentFragment.context, RecyclerView.VERTICAL, false)
            if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            binding?.rvData?.adapter = this
            setOnItemChildClickListener(MessageItemClickListener(this, this@MessageCommentFragment, 0))
            binding?.apply {
                with(BaseDataAdapter) { registerCheckADShow(rvData) {
                    if (!rvData.canScrollVertically(1)) { //to bottom
                        if (hasMore) {
                            viewModel.requestCommentMessage(false)
                        }
                    }
                } }
            }

        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMessageCommentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.requestCommentMessage(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        defaultMessageType = UGCMessageType.values()[arguments?.getInt(
            "KEY_DEFAULT_TYPE", UGCMessageType.COMMENT.type
        ) ?: UGCMessageType.COMMENT.type]

        binding?.swipeRefresh?.apply {
            setColorSchemeColors(*intArrayOf(c_2.getColor(R.color.c5)))
            setOnRefreshListener {
                viewModel.requestCommentMessage(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (defaultMessageType != UGCMessageType.COMMENT) {
            (requireAppActivity() as MessageActivity).clearRedDot(UGCMessageType.COMMENT)
        }
    }

    override fun onInitData() {
        viewModel.messageData.observe(this, Observer<MessageModel.PageData?> {
            it?.let {
                hasMore = it.hasMore
                if (it.isRefresh) {
                    if (it.itemDataList.isEmpty()) {
                        binding?.viewEmpty?.visibility = View.VISIBLE

                        messageAdapter.data.clear()
                        messageAdapter.notifyDataSetChanged()
                    } else {
                        binding?.viewEmpty?.visibility = View.GONE

                        messageAdapter.setList(it.itemDataList)
                    }

                    if (requireAppActivity() is MessageActivity && defaultMessageType == UGCMessageType.COMMENT) {
                        (requireAppActivity() as MessageActivity).clearRedDot(UGCMessageType.COMMENT)
                    }

                    //更新上次读取时间，使未读状态数据状态在本次会话中保持未读，下次会话才变为已读
                    messageAdapter.lastAskTime =
                        MmkvStore.getLong(0L, "KEY_MESSAGE_COMMENT_ASK_TIME", false)
                    val askTime = TimeUtils.currentTimeMillis()
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("KEY_MESSAGE_COMMENT_ASK_TIME", askTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val refreshEvent = MessageRefreshEvent()
                    val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    eventBusCore.postEvent(refreshEvent, MessageRefreshEvent::class.java.name)
                    binding?.swipeRefresh?.isRefreshing = false
                } else {
                    messageAdapter.addData(it.itemDataList)
                }
            } ?: kotlin.run {
                binding?.swipeRefresh?.isRefreshing = false
            }
        })
    }

    class MessageAdapter : BaseDataAdapter<MessageModel.ItemData>() {
        var lastAskTime = 0L
        init {
            addChildClickViewIds(R.id.clItem)
            addChildClickViewIds(R.id.ivHeader)
            addChildClickViewIds(R.id.llPost)
            addItemType(DataType.Data.ordinal, R.layout.item_message_comment)
        }

        override fun getPlaceId(item: MessageModel.ItemData): String {
            return "UGCComment_List_" + item.adPos
        }

        override fun convert(holder: BaseViewHolder, item: MessageModel.ItemData) {
            super.convert(holder, item)

            item.commentMessage?.let {
                val context = holder.itemView.context
                UGCUserRepository.loadAvatar(
                    holder.getView<HeaderImageView>(R.id.ivHeader),
                    it.userId,
                    it.userAvatar,
                    it.userName,
                    it.userType,
                    0,
                    it.isUserAnonymous
                )
                holder.setText(
                    R.id.tvName, UGCUserRepository.getDisplayName(
                        it.userId, it.userName, it.userType, it.isUserAnonymous
                    )
                )
                holder.setText(
                    R.id.tvPublishTime, DateUtils.formatDefault(it.publicTime)
                )
                if (it.commentLevel == 1) { //回复动态
                    holder.setText(R.id.tvCurComment, it.content)
                    holder.setGone(R.id.tvReplyComment, true)
                    holder.setGone(R.id.tvReplyCommentDel, true)
                } else {
                    val text0 =
                        context.getString(R.string.App_Ai47) + ": "
                    val color = ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.t3
                    )

                    val reply0 =
                        holder.itemView.resources.getString(R.string.App_ugc_text6) + " "
                    val reply1 = context.getString(R.string.App_Ai47) + ": "
                    val result = SpannableString(reply0 + reply1 + it.content)
                    result.setSpan(
                        ForegroundColorSpan(color), reply0.length, reply0.length + reply1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tvCurComment, result)

                    if (it.replyComment != null) {
                        holder.setGone(R.id.tvReplyComment, false)
                        holder.setGone(R.id.tvReplyCommentDel, true)

                        val textReplyComment = text0 + it.replyComment?.content
                        val replyCommentSpannableString = SpannableString(textReplyComment)
                        replyCommentSpannableString.setSpan(
                            ForegroundColorSpan(color), 0, text0.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        holder.setText(R.id.tvReplyComment, replyCommentSpannableString)
                    } else {
                        holder.setGone(R.id.tvReplyComment, true)
                        holder.setGone(R.id.tvReplyCommentDel, false)

                        holder.setText(R.id.tvReplyCommentDel, text0 + context.getString(R.string.App_ugc_text23))
                    }
                }
                if (it.replyPost != null) {
                    holder.setGone(R.id.llPost, false)
                    holder.setGone(R.id.tvPostDel, true)
                    // 获取封面图
                    val imgUrl = if ((it.replyPost?.images?.size ?: 0) > 0) {
                        ConfigRepository.withBaseUrl(it.replyPost?.images!![0])
                    } else {
                        ""
                    }

                    if (imgUrl.isEmpty()) {
                        holder.setGone(R.id.ivCover, true)
                    } else {
                        holder.setGone(R.id.ivCover, false)

                        Glide.with(holder.getView<View>(R.id.ivCover).context)
                            .load(ConfigRepository.withBaseUrl(imgUrl))
                            .into(holder.getView<ImageView>(R.id.ivCover))
                    }
                    holder.setText(R.id.tvPostContent, it.replyPost?.content)
                } else {
                    holder.setGone(R.id.llPost, true)
                    holder.setGone(R.id.tvPostDel, false)
                }

                if (lastAskTime != 0L && it.publicTime > lastAskTime && it.userId != UserControl.getUserId()) {
                    holder.setBackgroundResource(R.id.clItem, R.drawable.shape_bg_message_new)
                } else {
                    holder.setBackgroundResource(R.id.clItem, R.drawable.shape_bg_message)
                }
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = DensityUtils.dpToPx(12f)
            } else {
                outRect.top = DensityUtils.dpToPx(10f)
            }
            outRect.left = DensityUtils.dpToPx(12f)
            outRect.right = DensityUtils.dpToPx(12f)
        }
    }
}
