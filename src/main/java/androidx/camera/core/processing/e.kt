/*
 * Routes list-row clicks and native-ad load results through one holder whose kind picks the
 * action. On a post's tag row it opens the topic for the tapped tag. On a news detail row it
 * either shows an interstitial before reading on, opens another article (with a shared-element
 * transition when its image is fully visible), or toggles audio playback through an ExoPlayer kept
 * on the activity. When a native ad arrives, it fills the owner's current ad slot or queues the
 * ad, then attaches revenue tracking and reports the load.
 */
package androidx.camera.core.processing

import ads.admob.wrap.NativeAdImpl
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.core.util.Pair
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.ads.nativead.NativeAd
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.delegate.PostTagAdapter
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsShowSource
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.track.EventReport
import com.health.luna.ui.news.NewsDetailAdapter
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.ReadOriginalCallback
import com.health.luna.utils.LogUtil
import com.jalvator.ads.admanager.log.AdLog
import java.util.UUID
import app.news.NewsPlayerListener
import revenue.NativePaidListener

/**
 * Shared callback holder: [kind] selects which callback body runs, [primary] and [secondary]
 * carry the values that body works on. The tree makes kinds 13 (a post's tag), 22 (a news detail
 * row) and 25 (a loaded native ad).
 */
@Suppress("UNCHECKED_CAST")
class e(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    /**
     * The action is chosen by kind alone; any kind other than 13 or 22 makes a click do nothing.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        clickedPosition: Int
    ) {
        when (kind) {
            13 -> {
                val adapter = primary as PostTagAdapter
                val topic = secondary as PostEntity

                val context: Context = adapter.context
                // The adapter position is used directly as an index into topic.tags, so the
                // adapter rows must be in the same order as that list.
                val tags: List<PostTag> = topic.tags!!
                TopicDetailActivity.Companion.start(context, tags[clickedPosition])
            }

            22 -> {
                val adapter = primary as NewsDetailAdapter
                val activity = secondary as NewsDetailsActivity

                val item =
                    adapter.getItem(clickedPosition) as InfoDetailBean<NewsEntity>
                // Stored before branching, so every row type, including the view-all row, records
                // the last clicked position on the activity.
                activity.lastPosition = clickedPosition
                if (item.type == DataType.Data_ViewALL.ordinal) {
                    EventReport.reportEventSimple("Sum_NewsDetail_ReadMore_Click")
                    AdControl.showInterIfAllowed(activity, "News_ReadOriginal", ReadOriginalCallback(activity))
                } else {
                    // Rows may carry the article either in info or in newsEntity; info wins when
                    // both are set.
                    var info: NewsEntity? =
                        item.info
                    if (info == null) {
                        info = item.newsEntity
                    }
                    val source = NewsShowSource.Recommend
                    if (item.type == DataType.Data_Recommend.ordinal || item.type == 10002) {
                        val img: View? = view.findViewById(R.id.iv_image)
                        var source2 = source
                        val rect = Rect()
                        try {
                            // getLocalVisibleRect fills rect with the part of the image that is on
                            // screen, e.g. a 200 px image with 50 px scrolled off gives a rect
                            // height of 150.
                            img!!.getLocalVisibleRect(rect)

                            var inSource = source2
                            val originSource = activity.sourceType
                            // Push-opened screens pass their own source on to the next article
                            // instead of the recommend source.
                            if (originSource == NewsShowSource.PushSleep || originSource == NewsShowSource.PushWakeUp) {
                                inSource = originSource
                            }
                            LogUtil.debug("inSource $inSource $originSource")

                            // A partly hidden image, as in 150 versus 200, or an article without
                            // an image, opens the article with no shared-element transition.
                            if (rect.height() != img.height || info == null || !info.isHasImage()) {

                                NewsDetailsActivity.NewsDetailsLauncher.launch(
                                    activity,
                                    info!!,
                                    inSource
                                )
                            } else {
                                // The transition name is "transitionName" followed by the
                                // article's newsId, e.g. newsId 42 gives "transitionName42", so
                                // the detail screen must use the same name.
                                val pair = Pair(
                                    img, "transitionName" + (if (info != null) info.newsId else null)
                                )
                                NewsDetailsActivity.NewsDetailsLauncher.launch(
                                    activity,
                                    info!!,
                                    inSource,
                                    pair
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while measuring or launching ends the click silently.
                            return
                        }
                    } else if (item.type == DataType.Data_Recommend_NoImage.ordinal) {
                        // The row is refreshed before the article opens.
                        adapter.notifyItemChanged(clickedPosition)
                        NewsDetailsActivity.NewsDetailsLauncher.launch(activity, info!!, source)
                    } else if (item.type == DataType.Data_Voice.ordinal) {
                        activity.voicePosition = clickedPosition
                        // The player is built only on the first voice click and keeps the media
                        // source it was built with; later clicks reuse it.
                        if (activity.player == null) {
                            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                                DefaultDataSourceFactory(
                                    activity, "exoplayer"
                                ),
                                DefaultExtractorsFactory()
                            ).createMediaSource(
                                MediaItem.fromUri(
                                    Uri.parse(info?.voiceUrl)
                                )
                            )
                            activity.player = SimpleExoPlayer.Builder(activity).build()
                            activity.player!!.setMediaSource(mediaSource)
                            activity.player!!.prepare()
                            activity.player!!.addListener(NewsPlayerListener(activity))
                        }
                        if (activity.player != null) {
                            if (activity.player!!.isPlaying()) {
                                activity.player!!.pause()
                            } else {
                                // When playback has reached the end, e.g. position 30000 ms of
                                // 30000 ms, it is rewound to 0 so play starts over instead of
                                // stopping at once.
                                if (activity.player!!.getCurrentPosition() >= activity.player!!.getDuration()) {
                                    activity.player!!.seekTo(0L)
                                }
                                activity.player!!.play()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val self = primary as NativeAdImpl
        val realPlacementId = secondary as String
        // The first ad fills the live slot; later ones wait in adQueue, each with a fresh UUID
        // added to uuidQueue, so both queues grow together and share indices.
        if (self.nativeAd == null) {
            self.nativeAd = nativeAd
        } else {
            self.adQueue.add(nativeAd)
            self.uuidQueue.add(UUID.randomUUID())
        }

        // Paid-event tracking is attached to every loaded ad, whether it went into the slot or the
        // queue.
        nativeAd.setOnPaidEventListener(NativePaidListener(self, nativeAd))
        AdLog.d("third", "[A4G] [原生] 加载成功，adId：$realPlacementId")
        self.reportLoad()
    }
}
