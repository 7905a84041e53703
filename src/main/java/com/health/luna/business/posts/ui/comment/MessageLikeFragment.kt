/*
 * Shows a paged list of like notifications in a swipe-to-refresh RecyclerView. The fragment
 * requests a first page when it starts and on every pull-to-refresh. It requests the next page
 * when the list is scrolled to its end and the last page reported more. Pages arrive through the
 * observed messageData; a refresh page replaces the adapter's rows and any other page is appended.
 * A refresh also clears the like red dot in MessageActivity, gives the adapter the previously
 * stored view time, stores the current time under the same key and posts a MessageReadEvent. The
 * adapter uses that earlier time to highlight newer rows.
 */
package com.health.luna.business.posts.ui.comment

import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCMessageType
import com.health.luna.business.posts.viewmodel.MessageModel
import com.health.luna.databinding.FragmentMessageLikeBinding
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.widget.HeaderImageView
import com.tencent.mmkv.MMKV
import app.event.MessageReadEvent
import app.time.TimeUtils
import ui.pager.DensityUtils
import util.DateUtils
import util.MmkvStore

class MessageLikeFragment : BaseFragment<MessageModel>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Non-null only between createContentView and onDestroyView. Every later use goes through ?.
     * so callbacks that arrive after the view is destroyed leave the UI untouched.
     */
    private var binding: FragmentMessageLikeBinding? = null
    /**
     * Copied from the latest page and read by the scroll callback, so a page with hasMore false
     * stops further page requests.
     */
    private var hasMore = false
    /**
     * Computed once, on first access, which happens in the messageData observer. That first access
     * must come while binding exists, because the layout manager, decoration, adapter and
     * listeners are attached only inside this block.
     */
    private val adapter by lazy {
        val adapter = MessageAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rvData?.layoutManager = layoutManager
        // Adds the spacing decoration only when the RecyclerView has none yet, so its offsets are
        // never applied twice.
        val decorationCount = binding?.rvData?.itemDecorationCount ?: 0
        if (decorationCount <= 0) {
            binding?.rvData?.addItemDecoration(SpaceItemDecoration())
        }
        binding?.rvData?.adapter = adapter
        // Receives clicks on the ivHeader, clItem and llPost views registered in MessageAdapter's
        // init.
        adapter.setOnItemChildClickListener(MessageItemClickListener(adapter, this@MessageLikeFragment, 1))
        binding?.let { bind ->
            with(BaseDataAdapter) { adapter.registerCheckADShow(bind.rvData) {
                // Load the next page once the list can no longer scroll down
                if (!bind.rvData.canScrollVertically(1)) {
                    if (hasMore) {
                        // Passing false asks for the next page, which the observer appends rather
                        // than using to replace the list.
                        viewModel.requestLikeMessage(false)
                    }
                }
            } }
        }

        adapter
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMessageLikeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        // Starts the spinner before the first request; the observer stops it for a null page or a
        // refresh page.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.requestLikeMessage(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            it.swipeRefresh.setColorSchemeColors(c_2.getColor(R.color.c5))
            it.swipeRefresh.setOnRefreshListener {
                viewModel.requestLikeMessage(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInitData() {
        // Observes with the fragment itself as lifecycle owner, so updates can arrive when binding
        // is null; all view access here uses ?.
        viewModel.messageData.observe(this) { pageData: MessageModel.PageData? ->
            if (pageData == null) {
                // A null page only stops the refresh spinner and leaves the current rows in place.
                binding?.swipeRefresh?.isRefreshing = false
                return@observe
            }

            this.hasMore = pageData.hasMore
            val isRefresh = pageData.isRefresh
            val datas = pageData.itemDataList
            if (isRefresh) {
                if (datas.isEmpty()) {
                    binding?.viewEmpty?.visibility = View.VISIBLE
                    // Clearing the list and notifying keeps the adapter in sync with the visible
                    // empty view.
                    this.adapter.data.clear()
                    this.adapter.notifyDataSetChanged()
                } else {
                    binding?.viewEmpty?.visibility = View.GONE
                    this.adapter.setList(datas)
                }
                if (requireAppActivity() is MessageActivity) {
                    (requireAppActivity() as MessageActivity).clearRedDot(UGCMessageType.LIKE)
                }
                // Reads the stored time before it is overwritten below, so rows are compared with
                // the previous visit. For example, with 1000 stored and now at 5000, the adapter
                // gets 1000 and a like at 3000 is highlighted; the next refresh gets 5000. On a
                // first visit the default 0 turns highlighting off.
                adapter.lastReadTime = MmkvStore.getLong(
                    0L,
                    "KEY_MESSAGE_LIKE_ASK_TIME",
                    false
                )

                // Remember when the like list was last viewed
                val now = TimeUtils.currentTimeMillis()
                // If storing the time fails, the error is only printed; the read event is still
                // posted and the spinner still stops.
                try {
                    // Uses the cached MMKV instance when there is one and otherwise the default
                    // instance.
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("KEY_MESSAGE_LIKE_ASK_TIME", now)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posts the event with its class name as the key.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    MessageReadEvent(),
                    MessageReadEvent::class.java.getName()
                )

                binding?.swipeRefresh?.isRefreshing = false
            } else {
                this.adapter.addData(datas)
            }
        }
    }


    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The position is -1 for a view no longer bound to an adapter item, so such views get
            // the first-row top offset as well.
            val childPosition = parent.getChildAdapterPosition(view)
            // Position 0 gets a 10dp top offset and later rows get 12dp. All rows get 12dp on both
            // sides.
            if (childPosition > 0) {
                outRect.top = DensityUtils.dpToPx(12.0f)
            } else {
                outRect.top = DensityUtils.dpToPx(10.0f)
            }
            outRect.left = DensityUtils.dpToPx(12.0f)
            outRect.right = DensityUtils.dpToPx(12.0f)
        }
    }

    class MessageAdapter : BaseDataAdapter<MessageModel.ItemData>() {

        /**
         * 0 means there is no earlier visit, and then no row is highlighted.
         */
        var lastReadTime: Long = 0

        init {
            addChildClickViewIds(R.id.ivHeader)
            addChildClickViewIds(R.id.clItem)
            addChildClickViewIds(R.id.llPost)
            // Declares one row type, DataType.Data.ordinal, which uses item_message_like.
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_message_like
            )
        }

        override fun getPlaceId(item: MessageModel.ItemData): String {
            // For example, adPos 3 gives UGCComment_List_3.
            return "UGCComment_List_${item.adPos}"
        }

        override fun convert(
            holder: BaseViewHolder,
            item: MessageModel.ItemData
        ) {
            // Base binding runs first. An item with no likeMessage gets only that base binding,
            // because the return below comes before any like view is set.
            super.convert(holder, item)

            val messageItem = item.likeMessage ?: return
            val context = holder.itemView.context
            // This label prefix, followed by ": ", is placed in front of both the comment text and
            // the deleted-comment text, and its length sets the end of the colored span.
            val replyCommentContentString = StringBuilder()
            replyCommentContentString.append(
                context.getResources().getString(R.string.App_Ai47)
            )
            replyCommentContentString.append(": ")

            // Only the first user is shown. A null or empty userList leaves the avatar and name
            // unset.
            val user = if (!messageItem.userList.isNullOrEmpty()) {
                messageItem.userList?.get(0)
            } else {
                null
            }
            user?.let {
                UGCUserRepository.loadAvatar(
                    holder.getView<HeaderImageView>(R.id.ivHeader),
                    it.userId,
                    it.userAvatar,
                    it.nickname,
                    it.userType
                )

                holder.setText(R.id.tvName, it.userName)
            }

            holder.setText(
                R.id.tvPublishTime,
                DateUtils.formatDefault(messageItem.lastMessageTime)
            )
            // eventLevel 0 chooses the text by eventType 1 or 2, and any other eventType sets no
            // text. Every other eventLevel takes the comment branch.
            if (messageItem.eventLevel == 0) {
                // Event on the post itself
                if (messageItem.eventType == 1) {
                    holder.setText(
                        R.id.tvCurComment,
                        context.resources.getString(R.string.App_ugc_text25)
                    )
                } else if (messageItem.eventType == 2) {
                    holder.setText(
                        R.id.tvCurComment,
                        context.resources.getString(R.string.App_ugc_text26)
                    )
                }
                holder.setGone(R.id.tvReplyComment, true)
                holder.setGone(R.id.tvReplyCommentDel, true)
            } else {
                // Event on a comment
                holder.setText(
                    R.id.tvCurComment,
                    context.resources.getString(R.string.App_ugc_text27)
                )
                // A present comment shows the colored reply text; a null comment shows the deleted
                // placeholder view instead.
                if (messageItem.comment != null) {
                    holder.setGone(R.id.tvReplyComment, false)
                    holder.setGone(R.id.tvReplyCommentDel, true)
                    val replyComment = SpannableString(
                        replyCommentContentString.toString() +
                                messageItem.comment?.content
                    )
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.t3
                        )
                    )
                    // Colors only the prefix. If the prefix were 3 characters, characters 0 to 2
                    // get color t3 and the comment content keeps the default color.
                    replyComment.setSpan(
                        colorSpan,
                        0,
                        replyCommentContentString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    holder.setText(R.id.tvReplyComment, replyComment)
                } else {
                    holder.setGone(R.id.tvReplyComment, true)
                    holder.setGone(R.id.tvReplyCommentDel, false)

                    holder.setText(
                        R.id.tvReplyCommentDel,
                        replyCommentContentString.toString() +
                                context.getString(R.string.App_ugc_text23)
                    )
                }
            }
            // A null post hides the post block and shows tvPostDel.
            if (messageItem.post != null) {
                holder.setGone(R.id.llPost, false)
                holder.setGone(
                    R.id.tvPostDel, true
                )
                // The cover is the first image joined to the base URL. With no images the URL is
                // empty and ivCover is hidden.
                val postCoverUrl = if ((messageItem.post?.images?.size ?: 0) > 0) {
                    ConfigRepository.withBaseUrl(
                        messageItem.post?.images!![0]
                    )
                } else {
                    ""
                }
                if (postCoverUrl.isEmpty()) {
                    holder.setGone(R.id.ivCover, true)
                } else {
                    holder.setGone(R.id.ivCover, false)
                    // Builds a Glide request for the cover URL through
                    // CalendarHelper.requestConfig and loads it into ivCover.
                    CalendarHelper.requestConfig(
                        ConfigRepository,
                        postCoverUrl,
                        "<this>",
                        postCoverUrl,
                        Glide.with(holder.getView<View>(R.id.ivCover).context)
                    ).into(holder.getView(R.id.ivCover) as ImageView)
                }
                holder.setText(R.id.tvPostContent, messageItem.post?.content)
            } else {
                holder.setGone(R.id.llPost, true)
                holder.setGone(R.id.tvPostDel, false)
            }

            // Highlight likes newer than the last visit unless they come from the current user
            if (lastReadTime != 0L && messageItem.lastMessageTime > lastReadTime &&
                user?.userId != UserControl.getUserId()
            ) {
                // Highlights a row only when all three hold: a previous visit time exists, the
                // like is newer than it, and the first user is not the current user. With
                // lastReadTime 1000, a like at 1500 from someone else is highlighted, and one at
                // 900 is not.
                holder.setBackgroundResource(
                    R.id.clItem, R.drawable.shape_bg_message_new
                )
            } else {
                holder.setBackgroundResource(
                    R.id.clItem, R.drawable.shape_bg_message
                )
            }
        }
    }
}
