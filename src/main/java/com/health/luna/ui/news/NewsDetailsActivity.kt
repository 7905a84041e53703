/*
 * Shows one news item as a scrolling list: a header, an optional video, voice or image block, the
 * body split into text and image pieces, and recommended items added by the view model. The entity
 * arrives as JSON from the intent or saved state in initData. onViewReady then builds the list and
 * either asks for recommendations at once or first fetches the full content, whose LiveData result
 * rebuilds the list. The lazily created adapter sets up scroll callbacks, item spacing, a footer
 * and clicks. Lifecycle callbacks pause, resume and release the audio player and any video web
 * view, and back navigation may show an interstitial ad before finishing.
 */
package com.health.luna.ui.news

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.o0_2
import androidx.camera.core.processing.e
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.databinding.ActivityNewsDetailsBinding
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsShowSource
import com.health.luna.model.VoiceAction
import com.health.luna.model.VoiceBean
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.activity.ActivityStackManager
import ads.NoOpAdCallback
import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import app.news.SharedElementTransitionTask
import click.ViewClickBinder
import ui.pager.DensityUtils
import app.event.VoiceEvent
import app.ui.metrics.DisplayUtils
import json.GsonProvider

class NewsDetailsActivity : BaseActivity<NewsViewModel>() {
    /**
     * Assigned in getLayoutView; reading it before that throws, and the lazy adapter depends on
     * it.
     */
    lateinit var viewBinding: ActivityNewsDetailsBinding
    /**
     * Filled from JSON in initData; when it stays null the activity finishes before any view
     * setup.
     */
    var news: NewsEntity? = null
    /**
     * Replaced by the "key_source" extra when present; it decides the report label, the
     * recommendation request and the back behaviour.
     */
    var sourceType: NewsShowSource = NewsShowSource.Newest

    /**
     * Built on first access, which happens in refreshDetail; the block attaches the adapter to the
     * RecyclerView itself, so viewBinding must already be inflated.
     */
    val newsDetailAdapter: NewsDetailAdapter by lazy {
        NewsDetailAdapter().apply {
            viewBinding.recyclerView.adapter = this
            // The callback list is read by position: the first value being non-zero shows ivTop,
            // and the last value is stored as firstVisiblePosition for the back-to-top click.
            registerCheckADShow(viewBinding.recyclerView, visibleItemsCallback = {
                val showTop = it[0] as Int != 0
                val firstVisible = it[it.size - 1] as Int
                firstVisiblePosition = firstVisible
                viewBinding.ivTop.apply {
                    // Only a change of state starts the fade, so repeated scroll callbacks with
                    // the same state do not restart the animation.
                    if (showTop != (visibility == View.VISIBLE)) {
                        visibility = if (showTop) View.VISIBLE else View.GONE
                        alpha = 0f
                        animate().setDuration(300L).alpha(1f)
                    }
                }
                if (news?.isVoice() == true) {
                    // For voice news the voice bar fades in once the first value is above 1 and
                    // fades out at 1 or below; for example 2 shows it and 1 hides it.
                    if (it[0] as Int > 1 && viewBinding.flVoice.visibility != View.VISIBLE) {
                        viewBinding.flVoice.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().setDuration(500).alpha(1f)
                        }
                    } else if (it[0] as Int <= 1 && viewBinding.flVoice.visibility == View.VISIBLE) {
                        viewBinding.flVoice.animate().setDuration(500).alpha(0f)
                            .run {
                                // The bar becomes GONE only after 500 ms, the same length as the
                                // fade, so it stays laid out while it turns transparent.
                                viewBinding.flVoice.postDelayed({
                                    viewBinding.flVoice.visibility = View.GONE
                                }, 500L)
                            }
                    }
                }
            })
            // Computed once when the adapter is created and captured by the decoration below.
            val horizontalSpace = DisplayUtils.contextDpToPx(this@NewsDetailsActivity, 16)
            val verticalSpace = DisplayUtils.contextDpToPx(this@NewsDetailsActivity, 6)
            viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val holder = viewBinding.recyclerView.findContainingViewHolder(view)
                    holder?.run {
                        if (this is BaseViewHolder) {
                            // Lines, recommendations and the listed ad types span the full width;
                            // every other type gets the 16dp side inset.
                            if (!(itemViewType == DataType.Data_Line_14.ordinal || itemViewType == DataType.AD16.ordinal || itemViewType == DataType.AD8.ordinal || itemViewType == DataType.Data_Recommend.ordinal || itemViewType == DataType.Data_Recommend_NoImage.ordinal)) {
                                outRect.left = horizontalSpace
                                outRect.right = horizontalSpace
                            }
                            // 10000..10002 are the item types of NewsDetailAdapter.DataOtherType
                            if ((itemViewType == DataType.Data_Recommend.ordinal || itemViewType == DataType.Data_Recommend_NoImage.ordinal || itemViewType == DataType.Data_Line_0_5.ordinal)
                                || itemViewType == DataType.Data_Line_14.ordinal || (itemViewType == 10002 ||
                                        itemViewType == 10000 || itemViewType == 10001 ||
                                        itemViewType == DataType.AD3_LeftLine.ordinal || isAdItemType(itemViewType))
                            ) {

                            } else {
                                // Only types absent from the list above get 6dp top and bottom;
                                // recommendations, lines, the 10000..10002 types, AD3_LeftLine and
                                // any type isAdItemType accepts get no vertical gap.
                                outRect.bottom = verticalSpace
                                outRect.top = verticalSpace
                            }
                        }
                    }
                }
            })
            // A blank view 50dp tall, added as a footer, leaves empty space after the last item.
            val divider = View(this@NewsDetailsActivity)
            // The height uses the system display metrics, not the activity's resources.
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                Resources.getSystem().displayMetrics
            ).toInt()
            divider.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height
            )
            // Index -1 appends the footer after any existing ones, and 1 is the vertical
            // orientation value.
            this.addFooterView(divider, -1, 1)
            this.setOnItemClickListener(e(22, this, this@NewsDetailsActivity))
        }
    }

    override fun onViewReady() {
        refreshDetail()
        news?.let {
            var showType = sourceType
            // A push source whose categoryId starts with the decimal string of Health's ordinal is
            // requested as Health, while the original sourceType is still passed as a separate
            // argument.
            if (showType == NewsShowSource.Push || showType == NewsShowSource.PushSleep || showType == NewsShowSource.PushWakeUp
            ) {
                it.categoryId?.run {
                    if (startsWith(NewsRepository.NewsType.Health.ordinal.toString())) {
                        showType = NewsShowSource.Health
                    }
                }
            }
            // Matching lengths mean the stored body is complete, so recommendations are requested
            // directly. Otherwise the full news is fetched first, and its result reaches
            // checkedNewsLiveData, which runs refreshDetail again. A null content never equals a
            // non-null total.
            if (it.content?.length == it.contentTotalLength) {
                NewsViewModel.requestRecommend(viewModel, showType, true, sourceType)
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.checkRequestCompleteNews(it, viewModel, showType, true)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // Restores the entity saved by onSaveInstanceState under the same key.
            getString("key_data")?.run {
                news = GsonProvider.getGson().fromJson(this, NewsEntity::class.java)
            }
        }
        // The intent is read second, so its entity replaces a restored one when both exist.
        intent.getStringExtra("key_data")?.let {
            news = GsonProvider.getGson().fromJson(it, NewsEntity::class.java)
        }
        news?.run {
            // Marking the item as read runs in the view model's scope, so it is not tied to this
            // activity's lifetime.
            viewModel.viewModelScope.launch {
                viewModel.setRead(this@run)
            }
        }
        (intent.getSerializableExtra("key_source") as NewsShowSource?)?.run {
            sourceType = this
            // Maps the source to the label sent with the show event; all three push sources report
            // "Push".
            val source = when (this) {
                NewsShowSource.Result -> "Result"
                NewsShowSource.Push, NewsShowSource.PushSleep, NewsShowSource.PushWakeUp -> "Push"
                NewsShowSource.Recommend -> "NewsDetail"
                NewsShowSource.Read -> "Read"
                else -> "Info"
            }
            EventReport.reportEventPairs("Sum_NewsDetail_Show", "From" to source)
        }
        // The show event above is reported even when no entity arrived; only the steps below are
        // skipped.
        if (news == null) {
            finish()
            return
        }
        AgentCore.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", JsonObject().apply {
            addProperty("sub_behavior_id", "News")
        }))
        viewBinding.apply {
            DensityUtils.setStatusBarColor(
                this@NewsDetailsActivity,
                ContextCompat.getColor(this@NewsDetailsActivity, R.color.c1_1)
            )
            ViewClickBinder.bind(this@apply.ivToolbarBack) { onBackPressed() }
            this@apply.tvMediaUrl.text = news?.linkUrl
            // Near the top the list jumps straight to 0. From further down it first jumps to
            // position 3 and then smooth-scrolls, so the animation covers only three rows; for
            // example firstVisiblePosition 40 becomes a jump to 3 and then a scroll to 0.
            ViewClickBinder.bind(this@apply.ivTop) {
                if (firstVisiblePosition < 3) {
                    recyclerView.scrollToPosition(0)
                } else {
                    recyclerView.scrollToPosition(3)
                    recyclerView.smoothScrollToPosition(0)
                }

            }
            // With no player created yet, the safe call makes a tap on either voice control do
            // nothing.
            ViewClickBinder.bind(this@apply.ivVoicePlay) {
                player?.pause()
            }
            ViewClickBinder.bind(this@apply.ivVoicePause) {
                player?.play()
            }
        }

        // isEnabled keeps the banner from showing once the activity is finishing or destroyed, or
        // while the app is not in the foreground.
        AdControl.showBanner(
            viewBinding.bannerAd,
            "News_Detail",
            object : NoOpAdCallback() {
                override fun isEnabled(): Boolean {
                    return !isFinishing && !isDestroyed && ActivityStackManager.isForeground(true)
                }
            })
    }

    /**
     * Updated by the scroll callback and read only by the ivTop click.
     */
    private var firstVisiblePosition = 0
    /**
     * Builds the head item plus at most one media item, tested in order: video, then voice, then a
     * preview image (an empty string when there is none). It shows that list, then prepares the
     * body: image tags become UUID placeholders before the text goes to a hidden layout.
     */
    private fun refreshDetail() {
        news?.run {
            val infoDetailList = ArrayList<InfoDetailBean<NewsEntity>>()
            infoDetailList.add(InfoDetailBean(this, DataType.Head.ordinal))
            if (isVideo()) {
                infoDetailList.add(
                    InfoDetailBean(
                        this,
                        DataType.Data_Video.ordinal
                    )
                )
            } else if (isVoice()) {
                infoDetailList.add(
                    InfoDetailBean(
                        this,
                        DataType.Data_Voice.ordinal
                    )
                )
            } else if (isHasImage()) {
                infoDetailList.add(InfoDetailBean(getListPreImage() ?: ""))
            }
            newsDetailAdapter.setList(infoDetailList)
            // Posted so the transition task runs after the RecyclerView has laid out the new list.
            SharedElementTransitionTask(viewBinding, this@NewsDetailsActivity).run {
                viewBinding.recyclerView.post(this)
            }
            // Inflated with transparent text and added to rootView, so the body is laid out
            // without being seen; the posted task below receives this layout.
            val layout = LayoutInflater.from(this@NewsDetailsActivity)
                .inflate(R.layout.item_news_detail_content, null).apply {
                    findViewById<TextView>(R.id.tv_content).run {
                        setTextColor(
                            ContextCompat.getColor(
                                this@NewsDetailsActivity,
                                R.color.transparent
                            )
                        )
                    }
                }
            viewBinding.rootView.addView(layout)

            // Matches an <image> tag with a src in single or double quotes and captures the URL;
            // for example a<image src="x.png"/>b becomes a, a placeholder, then b, with the map
            // holding placeholder to x.png.
            val imageRegex = Pattern.compile("<image[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
            var updateContent = content ?: ""
            val matcher = imageRegex.matcher(updateContent)
            val map = LinkedHashMap<String, String>()
            while (matcher.find()) {
                val fullImageTag = matcher.group() // 获取完整的<image>标签
                val imageUrl = matcher.group(1)
                LogUtil.debug("refreshDetail image src:$fullImageTag")
                LogUtil.debug("refreshDetail image url:$imageUrl")
                // A random UUID makes a placeholder that will not match ordinary text in the body.
                val uuid = UUID.randomUUID().toString() // 生成唯一的 UUID
                LogUtil.debug("refreshDetail image uuid:$uuid")
                // Earlier tags are already replaced, so replacing the first match hits the tag
                // just found; the matcher keeps scanning the original string.
                updateContent =
                    updateContent.replaceFirst(
                        fullImageTag,
                        uuid
                    )
                // The insertion order of LinkedHashMap keeps the placeholders in document order
                // for splitContentInfo.
                map[uuid] = imageUrl
            }

            layout.findViewById<TextView>(R.id.tv_content).apply {
                text = updateContent
                post(o0_2(this@NewsDetailsActivity, this, infoDetailList, this@run, map, layout, 2))
            }
        }
    }

    override fun finishAfterTransition() {
        // The result is set before the exit transition, so the caller sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    var lastPosition = -1
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Rebinds the item at lastPosition when returning from a shared-element transition.
        newsDetailAdapter.notifyItemChanged(lastPosition)
    }

    override fun onBackPressed() {
        // A Result source, or a caller that already showed an ad, closes at once with no
        // interstitial.
        if (sourceType == NewsShowSource.Result || (intent.getBooleanExtra("key_showed_ad", false))) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        // The placement depends on whether a WeatherParticularsActivity is in the activity stack.
        val placeId = if (ActivityStackManager.hasActivityNamed(WeatherParticularsActivity::class.java.name)) {
            "Weather_NewsBack"
        } else {
            "News_Back"
        }
        AdControl.showInterIfAllowed(this, placeId, object : NoOpAdCallback() {
            // Finishing happens only inside this override, so the page closes when AdControl calls
            // setMuted on the callback.
            override fun setMuted(value: Boolean) {
                setResult(Activity.RESULT_OK)
                finish()
            }

        })

    }

    override fun getLayoutView(): View {
        // Must run before initData and refreshDetail touch viewBinding or the adapter.
        viewBinding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    val handler = Handler()
    /**
     * -1 means no voice item position is known; the progress runnable then stops without
     * rescheduling.
     */
    var voicePosition = -1
    var player: SimpleExoPlayer? = null
    private var resumePlayback = false
    /**
     * While the player is playing, each tick sends elapsed whole seconds to the voice item as a
     * payload; for example 65400 ms gives 65. A paused player skips the update but the tick still
     * reschedules every second.
     */
    val voiceProgressRunnable = object : Runnable {
        override fun run() {
            if (voicePosition == -1) {
                return
            }
            player?.run {
                if (isPlaying) {
                    val seconds: Int = (currentPosition / 1000).toInt()
                    newsDetailAdapter.notifyItemChanged(voicePosition, VoiceBean(seconds))
                }
            }
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        news?.run {
            // Uses the same key and Gson conversion as initData, so recreation restores the same
            // entity.
            outState.putString("key_data", GsonProvider.getGson().toJson(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Remembers whether audio was playing, so onResume restarts only playback that this pause
        // stopped.
        resumePlayback = player?.isPlaying == true
        if (player?.isPlaying == true) {
            player?.pause()
        }
        // Only the first video row is handled, and only if its view is bound; an off-screen row
        // gives a null view and the call is skipped.
        if (news?.isVideo() == true) {
            newsDetailAdapter.run {
                for (index in 0 until itemCount) {
                    val viewType = getItemViewType(index)
                    if (viewType == DataType.Data_Video.ordinal) {
                        viewBinding.recyclerView.layoutManager?.findViewByPosition(index)
                            ?.findViewById<NewsWebView>(R.id.web_view)?.onPause()
                        LogUtil.debugWithTag("News detail onPause video", "FloLog")
                        break
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before playing, so a later resume does not restart audio the user
        // paused.
        if (resumePlayback && player?.isPlaying == false) {
            resumePlayback = false
            player?.play()
        }
        if (news?.isVideo() == true) {
            newsDetailAdapter.run {
                for (index in 0 until itemCount) {
                    val viewType = getItemViewType(index)
                    if (viewType == DataType.Data_Video.ordinal) {
                        viewBinding.recyclerView.layoutManager?.findViewByPosition(index)
                            ?.findViewById<NewsWebView>(R.id.web_view)?.onResume()
                        LogUtil.debugWithTag("News detail onResume video", "FloLog")
                        break
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The runnable is removed before release so no later tick reads a released player.
        handler.removeCallbacks(voiceProgressRunnable)
        player?.release()
        // Destroys the web view of the first bound video row, like the pause and resume handling.
        if (news?.isVideo() == true) {
            newsDetailAdapter.run {
                for (index in 0 until itemCount) {
                    val viewType = getItemViewType(index)
                    if (viewType == DataType.Data_Video.ordinal) {
                        viewBinding.recyclerView.layoutManager?.findViewByPosition(index)
                            ?.findViewById<NewsWebView>(R.id.web_view)?.destroy()
                        LogUtil.debugWithTag("News detail destroy video", "FloLog")
                        break
                    }
                }
            }
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createObserver() {
        super.createObserver()
        // The full content replaces the body and the whole list is rebuilt from the new entity.
        viewModel.checkedNewsLiveData.observe(this, Observer {
            news?.content = it.content
            refreshDetail()
        })
        viewModel.recommendLiveData.observe(this, Observer {
            // Recommendations are added after the existing items; the !! throws if the LiveData
            // posts null.
            newsDetailAdapter.addData(it!!)
        })
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VoiceEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: VoiceEvent ->
            LogUtil.debug("player NewsVoiceSeek ${event.voice.action.name}")
            event.voice.apply {
                // INIT sends the duration in whole seconds to the voice item, which is 0 while
                // player is null; PROGRESS seeks to progress seconds, so 30 becomes 30000 ms.
                when (action) {
                    VoiceAction.INIT -> {
                        val maxProgress: Int = ((player?.duration ?: 0L) / 1000).toInt()
                        newsDetailAdapter.notifyItemChanged(voicePosition, VoiceBean(maxProgress,action))
                    }
                    VoiceAction.PROGRESS -> player?.seekTo(progress * 1000L)
                    else -> Unit
                }
            }
        }
    }

    object NewsDetailsLauncher {
        /**
         * Opens NewsOriginalActivity with the link URL, using an empty string when it is null.
         */
        fun launch(
            context: AppCompatActivity,
            news: NewsEntity,
            source: NewsShowSource,
            vararg pair: androidx.core.util.Pair<View, String>
        ) {
            NewsOriginalActivity.start(context, news.linkUrl ?: "")
        }
    }

    companion object {
        /**
         * Turns placeholder text into list items recursively. For "A{u1}B{u2}C" with u1 and u2 in
         * the map, it adds text A, image u1, then recurses on the rest to add B, image u2 and C.
         * Blank leading text is skipped, a blank content adds nothing, each placeholder used is
         * removed from the map, and temp.info must be non-null.
         */
        @JvmStatic
        fun splitContentInfo(
            keyUuidMap: LinkedHashMap<String, String>,
            content: String,
            listInfo: ArrayList<InfoDetailBean<NewsEntity>>,
            temp: InfoDetailBean<NewsEntity>
        ) {
            if (TextUtils.isEmpty(content.trim())) {
                return
            }
            keyUuidMap.forEach { (key, value) ->
                val result = content.split(key)
                // More than one piece means this placeholder occurs in the content; only the
                // pieces before and after its first occurrence are used.
                if (result.size > 1) {
                    if (!TextUtils.isEmpty(result[0].trim())) {
                        listInfo.add(InfoDetailBean(temp.info!!, result[0]))
                    }
                    listInfo.add(InfoDetailBean(value))
                    keyUuidMap.remove(key)
                    splitContentInfo(keyUuidMap, result[1], listInfo, temp)
                    return
                }
            }
            // No placeholder remains in this piece, so the rest is added as one text item.
            listInfo.add(InfoDetailBean(temp.info!!, content))
        }

        const val START_INDEX = 0
    }
}
