package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.NativeAdCache
import appcontext.ContextStore
import async.DeferredValue
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.datatransport.Priority
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.t
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.c_2
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.delegate.PostTagAdapter
import com.health.luna.business.posts.fragment.PostsRecommendFragment
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.business.posts.ui.topic.TopicDetailItemFragment
import com.health.luna.business.posts.ui.topic.TopicListActivity
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.databinding.FragmentTopicDetialPostsBinding
import com.health.luna.db.table.NewsEntity
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsShowSource
import com.health.luna.model.RemindClockItem
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.DatePregnancyCheckRemindTimeDialog
import com.health.luna.ui.dialog.PostShareDialog
import com.health.luna.ui.main.home.view.HomeSysarioRecordAssemblyView
import com.health.luna.ui.music.fragment.MusicListFragment
import com.health.luna.ui.news.NewsDetailAdapter
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.ReadOriginalCallback
import com.health.luna.ui.preview.ImgPreviewListActivity
import com.health.luna.ui.record.RecordHomeActivity
import com.health.luna.ui.temperature.TemperatureSettingActivity
import com.health.luna.utils.LogUtils
import com.health.luna.utils.UpdateManagetUtil
import com.library.picker.number.NumberPicker
import com.jalvator.ads.admanager.log.AdLog
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref.BooleanRef
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import persistence.LocalEventStore
import persistence.StoredEvent
import persistence.StoredEventValue
import picker.MediaPicker
import player.NewsVoiceListener
import revenue.NativePaidListener
import scheduling.EventScheduler
import synchronization.Guard
import transport.TransportTarget

/**
 * Shared callback holder: [kind] selects which callback body runs, [primary] and [secondary]
 * carry the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class e(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Guard.Section, CallbackToFutureAdapter.Resolver<Any?>, LocalEventStore.DbFunction, ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, Continuation<Any?, Any?>, ItemClickListener,
    ItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, NumberPicker.OnValueSelectedListener, OnFailureListener,
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Loads up to one batch of stored events for the target. The requested priority fills the
     * batch first, and other priorities only take the room that is left. Each event's metadata
     * rows are then attached to it.
     */
    override fun apply(input: Any?): Any {
        val instance = primary as LocalEventStore
        val metadataQuery = secondary as TransportTarget
        val db = input as SQLiteDatabase

        val batchSize = instance.config.loadBatchSize()
        val result: MutableList<StoredEvent> = instance.loadEvents(db, metadataQuery, batchSize)
        // Priorities are visited in enum order, skipping the one already loaded, so leftover room
        // goes to the earlier enum entries first.
        for (priority in Priority.values()) {
            if (priority != metadataQuery.priority()) {
                // The budget is worked out again after each load. For example, with a batch size
                // of 200 and 150 events already loaded, the next priority may add at most 50, and
                // once the total reaches 200 the loop stops.
                val remaining = instance.config.loadBatchSize() - result.size
                if (remaining <= 0) {
                    break
                }
                result.addAll(instance.loadEvents(db, metadataQuery.withPriority(priority), remaining))
            }
        }
        // Maps each event id to its metadata entries. It is filled by the cursor callback, with
        // one entry per row of event_metadata.
        val eventMetadata: MutableMap<Long, MutableSet<LocalEventStore.Metadata>> = HashMap()
        // Builds a filter like "event_id IN (4,7,9)" from the ids in loading order, with commas
        // only between ids.
        val sqlBuilder = StringBuilder()
        sqlBuilder.append("event_id IN (")
        for (i in result.indices) {
            sqlBuilder.append(result[i].id())
            if (i < result.size - 1) {
                sqlBuilder.append(',')
            }
        }
        sqlBuilder.append(')')
        LocalEventStore.withCursor(
            db.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                sqlBuilder.toString(),
                null,
                null,
                null,
                null
            ),
            androidx.camera.core.impl.e(eventMetadata, 8)
        )
        // Events are replaced in place through the iterator, so the result keeps the order in
        // which the events were loaded.
        val iterator = result.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // An event with no metadata rows stays exactly as it was loaded.
            if (!eventMetadata.containsKey(next.id())) {
                continue
            }
            val eventBuilder = next.event().toBuilder()
            for (event in eventMetadata[next.id()]!!) {
                eventBuilder.addMetadata(event.name, event.value)
            }
            val eventId = next.id()
            val eventContext = next.context()
            val rebuiltEvent = eventBuilder.build()
            val persisted = StoredEventValue(eventId, eventContext, rebuiltEvent)
            iterator.set(persisted)
        }
        return result
    }

    /**
     * [kind] picks the completer body: 0 runs an image-processing request, 1 runs the camera
     * provider setup, and any other value adapts a deferred value.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val processor = primary as InternalImageProcessor
                return InternalImageProcessor.b(
                    secondary as ImageProcessor.Request,
                    processor,
                    completer as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
                )
            }

            1 -> {
                return ProcessCameraProvider.c(
                    primary as ProcessCameraProvider,
                    completer as CallbackToFutureAdapter.Completer<Void?>,
                    secondary as CameraX
                )
            }

            else -> return CoroutineAdapterKt.a(primary as DeferredValue, secondary, completer)
        }
    }

    /**
     * A selected value of 0 turns the prenatal reminder off. Any other value turns it on and
     * converts the day count into a reminder time. The dialog is told about the new value in both
     * cases.
     */
    override fun onValueSelected(remindDay: Int) {
        val self = primary as PrenatalCheckEntity
        val dialog = secondary as DatePregnancyCheckRemindTimeDialog

        if (remindDay == 0) {
            self.setRemindSwitch(false)
        } else {
            self.setRemindSwitch(true)
            self.convDay2RemindTime(remindDay)
        }

        dialog.onRemindDayChanged(remindDay)
    }

    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        tracks: IntArray
    ): List<Nothing> {
        return DefaultTrackSelector.c(
            primary as DefaultTrackSelector.Parameters, secondary as IntArray, rendererIndex, group, tracks
        ) as List<Nothing>
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        clickedPosition: Int
    ) {
        when (kind) {
            13 -> {
                val adapter = primary as PostTagAdapter
                val topic = secondary as PostEntity

                val context: Context = adapter.m()
                val tags: List<PostTag> = topic.tags!!
                TopicDetailActivity.Companion.start(context, tags[clickedPosition])

            }

            14 -> {
                val fragment = primary as PostsRecommendFragment
                val adapter = secondary as PostsRecommendFragment.RvPostTagsAdapter

                EventReport.reportEventSimple("UGC_Topic_Click")
                // Position 0 opens the full topic list tagged with source "postList". Every other
                // position opens the tag stored at that same index in adapter.b.
                if (clickedPosition == 0) {
                    val context: Context = fragment.requireContext()
                    val intent = Intent(
                        context,
                        TopicListActivity::class.java
                    )
                    intent.putExtra("source", "postList")
                    context.startActivity(intent)
                } else {
                    val activity: FragmentActivity = fragment.requireActivity()
                    val tag: PostTag = adapter.b.get(clickedPosition) as PostTag
                    TopicDetailActivity.Companion.start(activity, tag)
                }
            }

            19 -> {
                val dialog = primary as PostShareDialog
                val item = secondary as PostEntity

                val context: Context = dialog.requireContext()
                val str = item.images
                val position = clickedPosition
                val authorName: String
                // Anonymous posts (isAnonymous == 1) pass an empty author name. A missing author
                // name falls back to a string resource, read from the stored current context, or
                // from the app context when there is none.
                if (dialog.postEntity.isAnonymous == 1) {
                    authorName = ""
                } else if (dialog.postEntity.authorName == null) {
                    var context2: Context? = ContextStore.current()
                    if (context2 == null) {
                        context2 = CustomApp.getContextWrapper()
                    }
                    authorName = context2!!.getString(R.string.App_ugc_text44)
                } else {
                    authorName = dialog.postEntity.authorName!!
                }
                ImgPreviewListActivity.Companion.start(
                    context,
                    3,
                    null,
                    str,
                    position,
                    authorName,
                    false,
                    140
                )

            }

            20 -> {
                val adapter = primary as HomeSysarioRecordAssemblyView.RecordAdapter
                val item = secondary as HomeSysarioRecordAssemblyView.RecordItem

                val context: Context = adapter.m()
                var activity: AppCompatActivity? = null
                // The record screen opens only when the adapter's context is an AppCompatActivity.
                // In any other case the click does nothing.
                if (context is AppCompatActivity) {
                    activity = context
                }
                if (activity != null) {
                    RecordHomeActivity.Companion.start(
                        activity,
                        "Home",
                        null,
                        item.date,
                        4
                    )
                }

            }

            22 -> {
                val adapter = primary as NewsDetailAdapter
                val activity = secondary as NewsDetailsActivity

                val item =
                    adapter.getItem(clickedPosition) as InfoDetailBean<NewsEntity>
                activity.clickPosition = clickedPosition
                // A read-more item shows an ad first, and ReadOriginalCallback carries on after
                // it.
                if (item.type == DataType.Data_ViewALL.ordinal) {
                    EventReport.reportEventSimple("Sum_NewsDetail_ReadMore_Click")
                    AdControl.showInterIfAllowed(activity, "News_ReadOriginal", ReadOriginalCallback(activity))
                } else {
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
                        // Any exception while measuring the image or starting the detail screen
                        // ends the click without further action.
                        try {
                            img!!.getLocalVisibleRect(rect)

                            var inSource = source2
                            val originSource = activity.showSource
                            // Push-sleep and push-wake-up origins are passed on to the detail
                            // screen instead of Recommend.
                            if (originSource == NewsShowSource.PushSleep || originSource == NewsShowSource.PushWakeUp) {
                                inSource = originSource
                            }
                            LogUtils.debug("inSource $inSource $originSource")

                            // The shared-element transition is used only when the image is fully
                            // visible vertically (visible rect height equals view height) and the
                            // news item has an image. In every other case the detail screen opens
                            // without it.
                            if (rect.height() != img.height || info == null || !info.isHasImage) {

                                NewsDetailsActivity.Companion.start(
                                    activity,
                                    info!!,
                                    inSource
                                )
                            } else {
                                // The transition name is "transitionName" followed by the news id.
                                val pair = Pair(
                                    img, "transitionName" + (if (info != null) info.newsId else null)
                                )
                                NewsDetailsActivity.Companion.start(
                                    activity,
                                    info!!,
                                    inSource,
                                    pair
                                )
                            }
                        } catch (e: Exception) {
                            return
                        }
                    } else if (item.type == DataType.Data_Recommend_NoImage.ordinal) {
                        // The row is refreshed before the detail screen opens.
                        adapter.notifyItemChanged(clickedPosition)
                        NewsDetailsActivity.Companion.start(activity, info!!, source)
                    } else if (item.type == DataType.Data_Voice.ordinal) {
                        activity.voicePosition = clickedPosition
                        // The player is built and prepared only on the first voice click. Later
                        // clicks reuse it and toggle between pause and play.
                        if (activity.player == null) {
                            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                                DefaultDataSourceFactory(
                                    activity, "exoplayer"
                                ),
                                DefaultExtractorsFactory()
                            ).createMediaSource(
                                MediaItem.fromUri(
                                    Uri.parse(item.info?.voiceUrl)
                                )
                            )
                            activity.player = SimpleExoPlayer.Builder(activity).build()
                            activity.player!!.setMediaSource(mediaSource)
                            activity.player!!.prepare()
                            activity.player!!.addListener(NewsVoiceListener(activity))
                        }
                        if (activity.player != null) {
                            if (activity.player!!.isPlaying()) {
                                activity.player!!.pause()
                            } else {
                                // If playback is at or past the end, it rewinds to 0 before play,
                                // so a finished clip starts over.
                                if (activity.player!!.getCurrentPosition() >= activity.player!!.getDuration()) {
                                    activity.player!!.seekTo(0L)
                                }
                                activity.player!!.play()
                            }
                        }
                    }
                }

            }

            // Temperature setting - RemindTimeAdapter
            else -> {
                val remindAdapter = primary as TemperatureSettingActivity.RemindTimeAdapter
                val activity = secondary as TemperatureSettingActivity

                val model: RemindClockItem = remindAdapter.b.get(clickedPosition) as RemindClockItem
                // Flipping one reminder can change the global temperature switch. Turning any item
                // on forces the switch on, and turning the last open item off forces it off. The
                // switch view is then set from the repository value.
                model.isOpen = !model.isOpen
                if (model.isOpen) {
                    if (!ReminderRepository.isTemperatureRemindOn()) {
                        ReminderRepository.setTemperatureRemindOn(true)
                        activity.mViewBind.remindSwitch
                            .setChecked(ReminderRepository.isTemperatureRemindOn())
                    }
                }
                if (remindAdapter.b.none { (it as RemindClockItem).isOpen }) {
                    if (ReminderRepository.isTemperatureRemindOn()) {
                        ReminderRepository.setTemperatureRemindOn(false)
                        activity.mViewBind.remindSwitch
                            .setChecked(ReminderRepository.isTemperatureRemindOn())
                    }
                }
                // This refreshes the adapter passed in by the click callback.
                adapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * Kind 3 loads the stored events for a target. Any other kind stores all the given events and
     * returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val scheduler = primary as EventScheduler
                val runnable = secondary as TransportTarget

                return scheduler.store.loadFor(runnable)
            }

            else -> {
                val scheduler = primary as EventScheduler
                val runnables = secondary as Iterable<StoredEvent>

                scheduler.store.storeAll(runnables)
                return null
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        clickedPosition: Int
    ) {
        when (kind) {
            15 -> {
                // Edit Post - ImgAdapter
                val adapter = primary as EditPostsActivity.ImgAdapter
                val activity = secondary as EditPostsActivity

                val mediaItem: EditPostsActivity.ImgItem =
                    adapter.getItem(clickedPosition) as EditPostsActivity.ImgItem
                if (mediaItem.isAdd) {
                    // The picker's limit is the number of free slots. adapter.b includes the add
                    // tile, hence the +1. For example, with maxImageCount 9 and three images plus
                    // the add tile (size 4), 9 + 1 - 4 = 6 more can be picked.
                    MediaPicker.open(
                        activity,
                        0,
                        activity.maxImageCount + 1 - adapter.b.size,
                        false,
                        activity.pickLauncher,
                        12278
                    )
                } else {
                    val paths: MutableList<String> = ArrayList()
                    var containsVideo = false
                    for (m: EditPostsActivity.ImgItem in adapter.b) {
                        val path = m.path
                        // The add tile and entries without a path are left out of the preview
                        // list.
                        if (m.isAdd || path == null) {
                            containsVideo = true
                            continue
                        }
                        paths.add(path)
                    }
                    var imgPos = clickedPosition
                    // If any entry was skipped, the preview index becomes the clicked position
                    // minus one, however many entries were skipped.
                    if (containsVideo) {
                        imgPos = clickedPosition - 1
                    }
                    ImgPreviewListActivity.Companion.start(
                        activity,
                        1,
                        paths,
                        null,
                        imgPos,
                        null,
                        true,
                        88
                    )
                }

            }

            17 -> {
                // Water Setting - RemindTimeAdapter
                val adapter = primary as WaterSettingActivity.RemindTimeAdapter
                val activity = secondary as RemindTimeSetActivity

                val item: RemindClockItem =
                    adapter.b.get(clickedPosition) as RemindClockItem
                activity.onRemindItemClick(item, clickedPosition)

            }

            // Music list
            else ->
                MusicListFragment.onMusicItemClick(
                    primary as MusicListFragment.MusicAdapter,
                    secondary as MusicListFragment,
                    adapter,
                    view,
                    clickedPosition
                )
        }
    }

    /**
     * Forwards one analytics event to a listener. Kinds 6, 7 and 8 carry a playback error, tracks
     * and media load data, and any other kind carries playback parameters.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> DefaultAnalyticsCollector.v(
                primary as AnalyticsListener.EventTime, secondary as PlaybackException, listener as AnalyticsListener
            )

            7 -> DefaultAnalyticsCollector.Z(
                primary as AnalyticsListener.EventTime, secondary as Tracks, listener as AnalyticsListener
            )

            8 -> DefaultAnalyticsCollector.j(
                primary as AnalyticsListener.EventTime, secondary as MediaLoadData, listener as AnalyticsListener
            )

            else -> DefaultAnalyticsCollector.t(
                primary as AnalyticsListener.EventTime, secondary as PlaybackParameters, listener as AnalyticsListener
            )
        }
    }

    override fun onFailure(exception: Exception) {
        val self = primary as UpdateManagetUtil
        val hasCallBack = secondary as BooleanRef
        // Nothing happens once the updater has finished or its activity is destroyed.
        if (!self.isFinished()) {
            val activity = self.activity
            if (!activity.isDestroyed) {
                // Marks that a result was handled before the store page is opened.
                hasCallBack.element = true
                var pName: String? = null
                // Looks up this app's own package name. A NameNotFoundException leaves it null.
                try {
                    pName = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).packageName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                UpdateManagetUtil.openStorePage(activity, pName!!)
                LogUtils.error("checkUpdate gp addOnFailureListener 调用应用内更新失败：$exception")
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val self = primary as NativeAdCache
        val realPlacementId = secondary as String
        // The first loaded ad becomes the current ad. Later ads are queued, and each one gets a
        // new UUID key added alongside it, so cachedAds and adKeys grow together.
        if (self.currentAd == null) {
            self.currentAd = nativeAd
        } else {
            self.cachedAds.add(nativeAd)
            self.adKeys.add(UUID.randomUUID())
        }

        // A paid-event listener is attached to every ad, including queued ones, and every load
        // triggers notifyLoaded.
        nativeAd.setOnPaidEventListener(NativePaidListener(self, nativeAd))
        AdLog.d("third", "[A4G] [原生] 加载成功，adId：$realPlacementId")
        self.notifyLoaded()
    }

    override fun onRefresh() {
        val binding = primary as FragmentTopicDetialPostsBinding
        val fragment = secondary as TopicDetailItemFragment

        // The list scrolls to the top before the posts for this tab and tag are reloaded.
        binding.rvPosts.scrollToPosition(0)
        fragment.viewModel.loadPosts(fragment.tabType(), fragment.topic().tagId, true)
    }

    /**
     * Kind 11 clears a finished request. Any other kind handles the result of a real-time config
     * connection attempt and always returns a completed task with a null result.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            11 -> {
                val instance = primary as t
                val policy = secondary as String

                // The removal is done while holding the instance lock. The original task is
                // returned so later steps see its own result.
                synchronized(instance) {
                    // Drop the finished request and hand the task on unchanged.
                    instance.b.remove(policy)
                    return task
                }
            }

            else -> {
                val instance = primary as com.google.firebase.remoteconfig.internal.d_2
                val fetchTask = secondary as Task<HttpURLConnection?>

                val clock: Clock = instance.p
                var httpStatusCode: Int? = null
                // Reset any pending connection.
                instance.e = null
                try {
                    try {
                        // A failed connection task becomes an IOException, so it takes the same
                        // path as a read failure.
                        if (!fetchTask.isSuccessful) {
                            throw IOException(fetchTask.getException())
                        }

                        instance.h(true)
                        instance.e = fetchTask.getResult()

                        httpStatusCode = instance.e.getResponseCode()
                        // Only a 200 response opens the stream handling. The listener is then
                        // built from the open connection.
                        if (httpStatusCode == 200) {
                            synchronized(instance) { instance.c = 8 }
                            instance.q.d(0, c_2.f)

                            instance.f = instance.j(instance.e)
                            instance.f.c()
                        }
                    } catch (e: IOException) {
                        // When g is set, an IOException sets c under the lock instead of logging
                        // and retrying.
                        if (instance.g) {
                            synchronized(instance) { instance.c = 8 }
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the " + "connection...",
                                e
                            )
                        }
                    }
                } finally {
                    // Runs whether the attempt succeeded or threw.
                    if (!instance.g) {
                        instance.a()
                    }

                    instance.h(false)
                    // A retry happens only when g is false and there is either no status code or
                    // one that d_2.c accepts.
                    val shouldRetry = (
                            !instance.g
                                    && (httpStatusCode == null || com.google.firebase.remoteconfig.internal.d_2.c(
                                httpStatusCode
                            )))
                    if (shouldRetry) {
                        // A retry is scheduled from the clock's current time.
                        instance.k(Date(clock.currentTimeMillis()))
                    }

                    // Anything that is neither retried nor a success is reported as an error.
                    if (!shouldRetry && httpStatusCode!! != 200) {
                        var reason: String =
                            String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP" + " status code: %d",
                                httpStatusCode
                            )
                        // For a 403, the reason text comes from the connection's error stream
                        // instead of the generic message.
                        if (httpStatusCode == 403) {
                            reason =
                                com.google.firebase.remoteconfig.internal.d_2.e(instance.e.getErrorStream())
                        }
                        instance.f(
                            FirebaseRemoteConfigServerException(
                                httpStatusCode, reason, 0
                            )
                        )
                    } else {
                        instance.g()
                    }
                }
                return Tasks.forResult(null)
            }
        }
    }
}
