package androidx.camera.camera2.interop

import analytics.FirebaseAnalyticsConnector
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import breadcrumb.AnalyticsBridge
import breadcrumb.AnalyticsEventStore
import breadcrumb.AnalyticsTimeoutTracker
import callback.FirebaseMessagingCallback
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.b_2
import com.bumptech.glide.j_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.b0_2
import com.health.luna.business.BusinessRepository
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheTypeSelectDialog
import com.health.luna.business.measure.heartrate.ui.HeartRateActivity
import com.health.luna.business.posts.ui.UserEditActivity
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity
import com.health.luna.business.pregnancy.check.PregnancyCheckFormActivity
import com.health.luna.business.pregnancy.ui.PregnancyDelActivity
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.business.train.ui.TrainGoActivity
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.business.water.viewmodel.WaterReportModel
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.model.MyGoal
import com.health.luna.player.PlayerService
import com.kunminx.player.contract.IServiceNotifier
import com.health.luna.player.multiple.MultiplePlayerService
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.ui.dialog.NumSelectDialog
import com.health.luna.ui.main.home.HomeSysarioFragment
import com.health.luna.ui.main.home.HomePrePregnancyFragment
import com.health.luna.ui.main.me.MeFragment
import com.health.luna.ui.sysario.SysarioCycleAnalyzeActivity
import com.health.luna.ui.newbie.fragment.NewbiePickerCycleFragment
import com.health.luna.ui.newbie.fragment.NewbiePickerPeriodFragment
import com.health.luna.ui.newbie.viewmodel.NewbiePickerViewModel
import com.health.luna.ui.record.DayRecordGuideActivity
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.health.luna.ui.viewmodel.SysarioAnalyzeViewModel
import com.library.picker.number.NumberPicker
import app.ui.PlayerServiceConnection
import crashlytics.CrashlyticsAnalyticsListener
import crashlytics.CrashlyticsAnalyticsState
import deferred.AnalyticsDeferredProvider
import deferred.AnalyticsInteropRegistry
import event.AnalyticsLogEvent
import app.picker.PictureSelectHelper
import selector.ActivityFragmentHolder
import app.debug.AdPlatformSettings
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Shared callback object; [callbackId] selects which target and branch handle a callback.
 */
class d_2(val target: Any, val callbackId: Int) : CallbackToFutureAdapter.Resolver<Any?>, CancellationSignal.OnCancelListener, BinarySearchSeeker.SeekTimestampConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, AnalyticsInteropRegistry.AnalyticsInteropListener, OnSuccessListener<Any?>, FirebaseMessagingCallback, ActivityResultCallback<Any?>, NumberPicker.OnValueSelectedListener, IServiceNotifier {

    override fun a(startOrStop: Boolean) = updateServiceBinding(startOrStop)

    fun updateServiceBinding(bind: Boolean) {
        when (callbackId) {
            19 -> {
                val context = target as Context
                val intent = Intent(context, PlayerService::class.java)
                try {
                    if (bind) {
                        // Each bind creates a new PlayerServiceConnection that is not kept, so the
                        // false branch stops the service instead of unbinding.
                        context.bindService(intent, PlayerServiceConnection(), Context.BIND_AUTO_CREATE)
                    } else {
                        context.stopService(intent)
                    }
                } catch (e: Exception) {
                }
                return
            }

            else -> {
                // Every id except 19 requires target to be an Application; any other type fails
                // the cast.
                val context = target as Application
                val intent = Intent(context, MultiplePlayerService::class.java)
                val serviceConnection = MultiplePlayersManager.serviceConnection
                try {
                    if (bind) {
                        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    } else {
                        // Here bind and unbind use the same shared connection. unbindService
                        // throws IllegalArgumentException for a connection that is not bound, and
                        // that exception is swallowed below, so a repeated unbind has no effect.
                        context.unbindService(serviceConnection)
                    }
                } catch (e: Exception) {
                }
                return
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Id 0 expects a Camera2CameraControl and id 1 a DeferrableSurface. Every other id expects
        // a LiveDataObservable. The returned object serves as the future's debug label.
        return when (callbackId) {
            0 -> Camera2CameraControl.h(target as Camera2CameraControl, completer)
            1 -> DeferrableSurface.b(target as DeferrableSurface, completer)
            else -> LiveDataObservable.d(target as LiveDataObservable, completer)
        }
    }

    override fun onValueSelected(value: Int) {
        when (callbackId) {
            14 -> {
                val activity = target as PregnancyDelActivity
                activity.times = value
                val list = activity.pregnancies
                if (list != null) {
                    // value is a 1-based count, clamped to the list size. With 3 pregnancies,
                    // picking 5 sets times to 3 and selects list[2].
                    if (value > list.size) {
                        activity.times = list.size
                    }
                    activity.selectedPregnancy = list[activity.times - 1]
                    activity.refreshViews()
                }
                return
            }

            15 -> {
                val activity = target as SleepClockSettingActivity
                // The picked value is not read here. The views refresh first, then the alarm is
                // updated.
                activity.refreshViews()
                SleepClockSettingActivity.updateAlarm()
                return
            }

            21 -> {
                val dialog = target as NumSelectDialog
                dialog.currentValue = value
                return
            }

            26 -> {
                val fragment = target as NewbiePickerCycleFragment
                (fragment.viewModel as NewbiePickerViewModel).cycleLength = value
                return
            }

            else -> {
                // Every id not matched above lands here, so target must be a
                // NewbiePickerPeriodFragment.
                val fragment = target as NewbiePickerPeriodFragment
                (fragment.viewModel as NewbiePickerViewModel).periodLength = value
                return
            }
        }
    }

    override fun onProviderAvailable(provider: AnalyticsDeferredProvider) {
        val state = target as CrashlyticsAnalyticsState
        val logger = AdPlatformSettings.instance
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as FirebaseAnalyticsConnector
        val bridge = AnalyticsBridge(connector)
        val listener = CrashlyticsAnalyticsListener()
        // The "clx" origin is tried first and "crash" only if that fails. A null handle from both
        // means no listener was attached, and the else branch below logs that.
        var handle = connector.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbHandler = AnalyticsEventStore()
            val deferredBreadcrumbSource =
                AnalyticsTimeoutTracker(bridge, TimeUnit.MILLISECONDS)
            // Replay and handoff share the lock on state. Any code that locks the same object
            // cannot add an event to pendingEvents after the replay but before eventStore is set.
            synchronized(state) {
                for (analyticsEvent in (state.pendingEvents as ArrayList<AnalyticsLogEvent>)) {
                    breadcrumbHandler.handleEvent(analyticsEvent)
                }
                listener.eventStore = breadcrumbHandler
                listener.timeoutTracker = deferredBreadcrumbSource
                state.eventStore = breadcrumbHandler
                state.timeoutTracker = deferredBreadcrumbSource
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dialog = target as BreatheTypeSelectDialog
        val item = adapter.b[position]
        // The chosen type is stored before the list refresh and before the dialog closes.
        BreathRepository.setCurrentType(item as BreathRepository.BreatherType)
        adapter.notifyDataSetChanged()
        dialog.dismiss()
    }

    override fun onActivityResult(o: Any?) {
        when (callbackId) {
            9 -> {
                val activity = target as HeartRateActivity
                activity.refreshState()
                return
            }

            10 -> {
                val activity = target as UserEditActivity
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK and 0 is Activity.RESULT_CANCELED; other results leave
                // the avatar unchanged.
                if (result.resultCode == -1) {
                    val medias = ActivityFragmentHolder.parseResult(result.data)
                    PictureSelectHelper.fillMediaSize(medias)
                    // Only the first picked item becomes the avatar.
                    if (medias.size > 0) {
                        val media = medias[0]
                        val path = media.availablePath
                        activity.avatarPath = path
                        // content:// paths that were neither cropped nor compressed are loaded as Uri
                        val source: Any? = if (AdPlatformSettings.isContent(path) && !media.isCut
                            && !media.isCompressed
                        ) Uri.parse(path) else path
                        val requestManager = b_2.c(activity).h(activity)
                        val request = j_2<Drawable>(
                            requestManager.n,
                            requestManager,
                            Drawable::class.java,
                            requestManager.u
                        ).G(source)
                        request.C(activity.binding.ivHeader)
                    }
                }
                return
            }

            11 -> {
                val activity = target as EditPostsActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val medias = ActivityFragmentHolder.parseResult(result.data)
                    PictureSelectHelper.fillMediaSize(medias)
                    val selectData: MutableList<EditPostsActivity.ImgEntity> = ArrayList()
                    val size = medias.size
                    val sumSize = activity.mImgAdapter.b.size + size
                    // This is true when existing plus new images exceed maxImageCount. With a max
                    // of 9, 7 existing and 3 picked gives 10, which takes this branch and calls
                    // y(0) before adding.
                    if (sumSize >= activity.maxImageCount + 1) {
                        for (media in medias) {
                            selectData.add(
                                EditPostsActivity.ImgEntity(
                                    false,
                                    if (media.compressPath.isNullOrEmpty()) media.availablePath else media.compressPath
                                )
                            )
                        }
                        activity.mImgAdapter.y(0)
                        activity.mImgAdapter.b.addAll(selectData)
                        activity.mImgAdapter.notifyDataSetChanged()
                    } else {
                        for (media in medias) {
                            selectData.add(
                                EditPostsActivity.ImgEntity(
                                    false,
                                    if (media.compressPath.isNullOrEmpty()) media.availablePath else media.compressPath
                                )
                            )
                        }
                        activity.mImgAdapter.b.addAll(selectData)
                        activity.mImgAdapter.notifyDataSetChanged()
                    }
                } else if (result.resultCode == 0) {
                }
                return
            }

            12 -> {
                val activity = target as PregnancyCheckAddActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val str = result.data?.getStringExtra("key_tag")
                    if (str != null) {
                        // key_tag holds the photo's list position as a decimal string. The photo
                        // at that position is removed and its original path is kept in
                        // originalImages.
                        val position = str.toInt()
                        val removeAt: PregnancyCheckAddActivity.PhotoData =
                            activity.photos.removeAt(position)
                        val originalPath = removeAt.path
                        if (originalPath != null) {
                            activity.originalImages.add(originalPath)
                        }
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.App_PrenatalCheck_text21),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The photo list refreshes before the rest of the views, after the toast
                        // confirms removal.
                        activity.updatePhotos(null)
                        activity.refreshViews()
                    }
                }
                return
            }

            13 -> {
                val activity = target as PregnancyCheckFormActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val tag = result.data?.getStringExtra("key_tag")
                    if (tag != null) {
                        // tag is "<itemIndex>_<imageIndex>"
                        val indexArray = tag.split("_")
                        // A tag of "2_1" addresses image 1 of item 2 in rvAdapter.
                        val parentIndex = indexArray[0].toInt()
                        val childIndex = indexArray[1].toInt()
                        val entity = activity.rvAdapter.b[parentIndex].entity
                        if (entity != null) {
                            val imgList =
                                entity.imgList
                            if (imgList != null) {
                                val file =
                                    File(imgList[childIndex])
                                if (file.exists()) {
                                    // The file is deleted first, but the entry is removed from
                                    // imgList even when no file exists at that path.
                                    file.delete()
                                }
                                imgList.removeAt(childIndex)
                            }
                        }
                        // The entity is read again after the image list changed and passed to
                        // updateCheck, so the shortened list is what gets saved.
                        val updatedEntity = activity.rvAdapter.b[parentIndex].entity
                        if (updatedEntity != null) {
                            activity.viewModel.updateCheck(updatedEntity)
                        }
                    }
                }
                return
            }

            16 -> {
                val activity = target as TrainGoActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    // If the extra is absent the default 1 resumes training. If result.data is
                    // null, extraType is null and none of the branches run.
                    val extraType = result.data?.getIntExtra("extraType", 1)
                    when (extraType) {
                        // Training resumes only when the activity is not stopped.
                        1 -> if (!activity.isStopped) activity.resumeTraining()
                        2 -> activity.finish()
                        3 -> activity.openTrainIntroduce()
                    }
                }
                return
            }

            17 -> {
                val activity = target as WaterReportActivity
                val result = o as ActivityResult
                // The report reloads only when extraIsDel is 1. A missing intent or missing extra
                // counts as 0.
                if (result.resultCode == -1 && (result.data?.getIntExtra("extraIsDel", 0) ?: 0) == 1) {
                    (activity.viewModel as WaterReportModel).loadReport(true)
                }
                return
            }

            18 -> {
                val activity = target as WeatherParticularsActivity
                // The result is not inspected; location updates restart whenever this launcher
                // returns.
                CityOrient.startPositionUpdates(activity, true)
                return
            }

            22 -> {
                val fragment = target as HomeSysarioFragment
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val binding = fragment.binding
                    // The animator flag is set only while the fragment still has a binding with a
                    // top view.
                    if (binding?.viewTop != null) {
                        binding.viewTop.setNeedAnimator(true)
                    }
                }
                return
            }

            23 -> {
                val fragment = target as HomePrePregnancyFragment
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    fragment.binding?.viewTop?.setNeedAnimator(true)
                }
                return
            }

            24 -> {
                MeFragment.handleActivityResult(target as MeFragment, o as ActivityResult)
                return
            }

            25 -> {
                val activity = target as SysarioCycleAnalyzeActivity
                val result = o as ActivityResult
                // The page data reloads only when extraIsChange is 1. A missing intent or missing
                // extra counts as 0.
                if (result.resultCode == -1 && (result.data?.getIntExtra("extraIsChange", 0)
                        ?: 0) == 1
                ) {
                    (activity.viewModel as SysarioAnalyzeViewModel).reqPageData()
                }
                return
            }

            28 -> {
                val activity = target as DayRecordGuideActivity
                val result = o as ActivityResult
                // Records are also left unchanged while the goal is TRACKING_PERIOD.
                if (result.resultCode == -1 && (result.data?.getIntExtra("extraIsChange", 0)
                        ?: 0) == 1 && BusinessRepository.getGoal() != MyGoal.TRACKING_PERIOD
                ) {
                    activity.viewModel.loadRecords(activity.currentDate)
                }
                return
            }

            else -> {
                // Every id not matched above lands here, so target must be a
                // TemperatureReportActivity.
                val activity = target as TemperatureReportActivity
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    activity.reminderDelegate.refresh()
                }
                return
            }
        }
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onSuccess(o: Any?) {
        val firebaseMessaging = target as FirebaseMessaging
        val subscriber = o as b0_2
        val autoInit = firebaseMessaging.g
        // Both reads happen under the lock on g. When c is null, the value comes from a.h()
        // instead.
        val enabled: Boolean = synchronized(autoInit) {
            autoInit.a()
            autoInit.c ?: firebaseMessaging.a.h()
        }
        if (enabled && subscriber.h.a() != null) {
            // g is read under the subscriber's own lock. f(0L) runs only while g reads false.
            val scheduled: Boolean = synchronized(subscriber) { subscriber.g }
            if (!scheduled) {
                subscriber.f(0L)
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // This converts a seek target in microseconds to a FLAC sample number. At 44100 Hz,
        // 1,000,000 us maps to sample 44100.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
