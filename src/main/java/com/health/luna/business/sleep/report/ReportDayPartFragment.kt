/*
 * Shows one part of a night's sleep report, taken from the SleepEntity passed in the arguments,
 * and routes the page's taps to tip dialogs, statistics toggles and part switching through
 * ReportDayUIProxy. The first onResume picks one of three paths: a sample report built from fixed
 * events, a blank report of "--" placeholders, or a database load on IO whose drawing comes back
 * to the main thread. Later resumes only refresh the sound and snore charts and react to a record
 * permission granted while the user was away. A native ad slot is checked after each render and
 * loaded once per visible appearance; it is hidden whenever ads are off or the proxy's cover view
 * shows. iReportDayUIProxy must be assigned before any arrow tap or ad check reaches it.
 */
package com.health.luna.business.sleep.report

import com.health.luna.business.sleep.report.queryReportPart as queryWholeReportPart
import app.activity.ActivityStackManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.dialog.SleepSimpleTipDialog
import com.health.luna.business.sleep.dialog.SleepTimeTipDialog
import com.health.luna.databinding.FragmentReportDayPartBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SleepSoundVolumeEntity
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.hjq.permissions.XXPermissions
import ui.pager.DensityUtils
import app.event.PermissionGrantedEvent
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.AudioPlayer
import ads.NoOpAdCallback
import poly.ad.model.Platform
import poly.ad.core.ADType
import poly.ad.core.NativeType
import proxy.ReportDayUIProxy
import app.callback3.SleepRecordPlayBean

class ReportDayPartFragment : BaseFragment<BaseViewModel>() {
    /**
     * Read once from the arguments on first access. API 33 and up use the typed getParcelable
     * overload and older releases the untyped one, hence the deprecation suppression. It is null
     * only if the argument is missing.
     */
    @Suppress("DEPRECATION")
    val curSleepEntity: SleepEntity? by lazy {
        if (Build.VERSION.SDK_INT < 33) {
            arguments?.getParcelable<SleepEntity>("key_sleep_entity")
        } else {
            arguments?.getParcelable("key_sleep_entity", SleepEntity::class.java)
        }
    }

    private val selectTime by lazy { arguments?.getLong("key_select_time") ?: 0L }

    /**
     * Assigned from outside before the view is used. The arrow clicks and showNative read it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var iReportDayUIProxy: ReportDayUIProxy

    lateinit var mViewBind: FragmentReportDayPartBinding

    /**
     * Stays false until the first onResume has chosen and started a render path. After that, every
     * resume takes the lighter refresh branch instead of rebuilding the report.
     */
    private var dataLoaded = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated with the fragment's own layoutInflater and no container, so the root gets no
        // layout params from a parent here.
        mViewBind = FragmentReportDayPartBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without an entity no click handlers are bound, so the page ignores taps.
        if (curSleepEntity == null) return

        // This is the same source value that the empty-report path later passes to
        // snoreView.onSourceChanged.
        mViewBind.snoreView?.source = 3

        mViewBind.apply {
            // Left passes true to the proxy and right passes false. updateReportTitle enables left
            // only when the entity has a next part and right only when it has a previous one.
            arrowLeft.bindClick {
                iReportDayUIProxy.switchReport(true)
            }

            arrowRight.bindClick {
                iReportDayUIProxy.switchReport(false)
            }

            tvShortDurationTip.bindClick {
                val entity = curSleepEntity ?: return@bindClick
                // A short record only gets an explanation. Otherwise, addStatistics 0 offers to
                // add the record to statistics and 1 offers to remove it; any other value makes
                // the tap do nothing.
                if (entity.isShort) {
                    val dialog = SleepCommonTipDialog.Builder(R.string.App_Sleep_Sleep_Short_Dialog_Tip)
                    dialog.setConfirmButton(R.string.App_AutoStart_Huawei_GuideGot, null)
                    dialog.show(parentFragmentManager)
                } else if (entity.addStatistics == 0) {
                    showUnAddStatisticsDialog()
                } else if (entity.addStatistics == 1) {
                    showAlreadyAddStatisticsDialog()
                }
            }

            llyScore.bindClick {
                SleepSimpleTipDialog(
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip50),
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip51)
                ).showSafely(parentFragmentManager)
            }

            icon1.bindClick {
                EventReport.reportEventPairs("Report_Notes_Click", "From" to "TimeInBed")
                showSleepTimeTipDialog()
            }

            // Each title forwards to its icon's click, so the same Report_Notes_Click event with
            // the same From value is reported as for tapping the icon.
            tvTimeInBedTitle.bindClick { icon1.performClick() }

            icon2.bindClick {
                EventReport.reportEventPairs("Report_Notes_Click", "From" to "SleepDuration")
                showSleepTimeTipDialog()
            }

            tvSleepDurationTitle.bindClick { icon2.performClick() }

            icon3.bindClick {
                EventReport.reportEventPairs("Report_Notes_Click", "From" to "SleepLatency")
                SleepTipTypeDialog(
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip40),
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip41),
                    0
                ).showSafely(parentFragmentManager)
            }

            tvSleepInSleep.bindClick { icon3.performClick() }

            tvSleepInSleepTip.bindClick { icon3.performClick() }

            icon4.bindClick {
                EventReport.reportEventPairs("Report_Notes_Click", "From" to "SleepEfficiency")
                SleepTipTypeDialog(
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip42),
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip43),
                    1
                ).showSafely(parentFragmentManager)
            }

            tvSleepEfficiency.bindClick { icon4.performClick() }

            tvSleepEfficiencyTip.bindClick { icon4.performClick() }
        }
    }

    private fun showSleepTimeTipDialog() {
        SleepTimeTipDialog().showSafely(parentFragmentManager)
    }

    private fun showUnAddStatisticsDialog() {
        val dialog = SleepCommonTipDialog.Builder(R.string.App_Sleep_Sleep_un_add_statistics_tip)
        dialog.setConfirmButton(R.string.App_Ok, null)
        dialog.setCloseButton(R.string.App_Add_statistics) {
            val entity = curSleepEntity ?: return@setCloseButton
            // The in-memory entity changes first, on the main thread, so the next tap on the tip
            // already sees the new value. The database write follows on IO inside lifecycleScope,
            // which cancels it if the fragment is destroyed before it runs.
            entity.addStatistics = 1
            lifecycleScope.launch(Dispatchers.IO) { SQLDatabase.getInstance().sleepDao.update(entity) }
        }
        dialog.show(parentFragmentManager)
    }

    private fun showAlreadyAddStatisticsDialog() {
        val dialog = SleepCommonTipDialog.Builder(R.string.App_Sleep_Sleep_already_add_statistics_tip)
        dialog.setConfirmButton(R.string.App_Ok, null)
        dialog.setCloseButton(R.string.App_Add_statistics_cancel) {
            val entity = curSleepEntity ?: return@setCloseButton
            // Mirrors showUnAddStatisticsDialog: it resets the flag to 0 in memory, then persists
            // it the same way.
            entity.addStatistics = 0
            lifecycleScope.launch(Dispatchers.IO) { SQLDatabase.getInstance().sleepDao.update(entity) }
        }
        dialog.show(parentFragmentManager)
    }

    /**
     * Picks the pattern by the largest non-zero unit. Seconds are shown only when hour and minute
     * are both 0, minutes only when hour is 0, hours only when minute is 0, and otherwise both.
     * Seconds are dropped whenever hour or minute is non-zero, so (0, 0, 45) enlarges "45" in the
     * seconds string while (7, 30, 45) enlarges "7" and "30" and ignores the 45.
     */
    fun formatDuration(hour: Int, minute: Int, second: Int): SpannableStringBuilder {
        return if (hour == 0) {
            if (minute == 0) {
                enlargeNumber(getString(R.string.App_Sleep_Second_Format, second.toString()), second.toString())
            } else {
                enlargeNumber(getString(R.string.App_Sleep_Content58, minute.toString()), minute.toString())
            }
        } else if (minute == 0) {
            enlargeNumber(getString(R.string.App_Hour_Format2, hour.toString()), hour.toString())
        } else {
            val text = getString(R.string.App_Time2, hour.toString(), minute.toString())
            val hourText = hour.toString()
            val minuteText = minute.toString()
            val builder = SpannableStringBuilder(text)
            // Two separate span objects are needed, because setting the same span instance again
            // on a Spannable moves it rather than adding a second range.
            val hourSpan = AbsoluteSizeSpan(DensityUtils.dpToPx(28).toInt())
            val minuteSpan = AbsoluteSizeSpan(DensityUtils.dpToPx(28).toInt())
            val hourStart = text.indexOf(hourText)
            // Searched from the end so that equal hour and minute values mark different places
            val minuteStart = text.lastIndexOf(minuteText)
            builder.setSpan(hourSpan, hourStart, hourText.length + hourStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(minuteSpan, minuteStart, minuteText.length + minuteStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            builder
        }
    }

    /**
     * Runs on the main thread whatever the caller's dispatcher, so it can be called from an IO
     * coroutine. Dispatchers.Main.immediate skips the re-dispatch when the caller is already on
     * the main thread.
     */
    private suspend fun showData(entity: SleepEntity, events: List<SleepClassifyEventEntity>) =
        withContext(Dispatchers.Main.immediate) {
            updateReportTitle()
            mViewBind.sleepStagesView.setData(events, entity.startTime, entity.endTime)
            mViewBind.sleepRecordView.refresh(false, entity.id)
            // Posted so the ad visibility check runs after the current updates have been handled
            // on the main queue rather than in the middle of them.
            mViewBind.root.post { showNative() }
        }

    /**
     * Builds a sample report within the entity's own bounds. Eleven fixed events go through the
     * same showData path a stored report uses, so the stages chart, title and ad slot behave as
     * for real data.
     */
    private suspend fun showFakerEmpty() {
        val events = ArrayList<SleepClassifyEventEntity>()
        events.add(SleepClassifyEventEntity(1L, 12, 1, 1699885600000L, 1))
        events.add(SleepClassifyEventEntity(1L, 32, 1, 1699890132000L, 1))
        events.add(SleepClassifyEventEntity(1L, 40, 1, 1699891954000L, 1))
        events.add(SleepClassifyEventEntity(1L, 30, 1, 1699893406000L, 1))
        events.add(SleepClassifyEventEntity(1L, 46, 1, 1699894846000L, 1))
        events.add(SleepClassifyEventEntity(1L, 79, 1, 1699897756000L, 1))
        events.add(SleepClassifyEventEntity(1L, 80, 1, 1699901356000L, 1))
        events.add(SleepClassifyEventEntity(1L, 53, 1, 1699904956000L, 1))
        events.add(SleepClassifyEventEntity(1L, 93, 1, 1699908556000L, 1))
        events.add(SleepClassifyEventEntity(1L, 72, 1, 1699915756000L, 1))
        events.add(SleepClassifyEventEntity(1L, 12, 1, 1699918512000L, 1))
        withContext(Dispatchers.Main.immediate) {
            curSleepEntity?.let { showData(it, events) }
        }
    }

    /**
     * Draws only the stages. It reads this entity's classify events by id and hands them to
     * showData, returning at once when there is no entity.
     */
    private suspend fun queryReportPart() {
        val entity = curSleepEntity ?: return
        val events = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(entity.id)
        showData(entity, events)
    }

    fun showNative() {
        val nativeBinding = mViewBind.viewAd
        // When ads are not allowed for "Report", the slot is hidden and nothing else is checked.
        if (!AdControl.canShowAd(ADType.NATIVE, "Report")) {
            nativeBinding.root.visibility = View.GONE
            return
        }
        // A visible cover hides the slot but does not return. The load below is still blocked by
        // its own cover check.
        if (iReportDayUIProxy.getCoverView().visibility != View.GONE) {
            nativeBinding.root.visibility = View.GONE
        }
        val rect = Rect()
        // getLocalVisibleRect below writes the slot's own visible area into rect, replacing the
        // hit rect stored here; its boolean result alone decides the branch.
        iReportDayUIProxy.getScrollView().getHitRect(rect)
        // The ad is loaded once, and only while its placeholder is on screen
        if (nativeBinding.root.getLocalVisibleRect(rect)) {
            val binding = mViewBind
            val adBinding = binding.viewAd
            if (adBinding.rlAd.tag != true && iReportDayUIProxy.getCoverView().visibility == View.GONE) {
                val rlAd = adBinding.rlAd
                // The tag is set before the request, so repeated calls while the slot stays
                // visible do not start a second load.
                rlAd.tag = true
                // The slot stays hidden until onAdLoaded makes it visible. The lambda passed
                // before the callback hides it again.
                AdControl.showNative(
                    rlAd,
                    NativeType.Native1,
                    "Report",
                    { binding.viewAd.root.visibility = View.GONE },
                    object : NoOpAdCallback() {
                        override fun onAdLoaded(platform: Platform, adId: String, delay: Double) {
                            binding.viewAd.root.visibility = View.VISIBLE
                        }
                    }
                )
            }
        } else {
            // Leaving the screen clears the tag, so the next call that finds the slot visible
            // loads a fresh ad.
            nativeBinding.rlAd.tag = false
        }
    }

    fun updateReportTitle() {
        val tvReport = mViewBind.tvReport
        tvReport.visibility = View.VISIBLE
        val ivArrowLeft = mViewBind.arrowLeft
        ivArrowLeft.visibility = View.VISIBLE
        val ivArrowRight = mViewBind.arrowRight
        ivArrowRight.visibility = View.VISIBLE
        val report = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Report)
        // For partIndex 3 this shows the App_Report text followed by " 3"; when the entity is
        // missing the number is 0.
        tvReport.text = "$report ${curSleepEntity?.partIndex ?: 0}"
        ivArrowLeft.isEnabled = curSleepEntity?.hasNext == true
        ivArrowRight.isEnabled = curSleepEntity?.hasPre == true
    }

    /**
     * Enlarges only the first occurrence of number to 28 dp. For "--%" with "--", indexOf gives 0
     * and the span covers indices 0 to 2.
     */
    fun enlargeNumber(text: String, number: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val span = AbsoluteSizeSpan(DensityUtils.dpToPx(28).toInt())
        val start = text.indexOf(number)
        builder.setSpan(span, start, number.length + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        dataLoaded = false
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player, so a clip started from this page does not keep playing after
        // the page leaves the foreground.
        AudioPlayer.SingletonHolder.instance.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            // Expects the entity argument to be present here. The faker and empty checks come
            // before any database access, so neither placeholder path reads the database.
            if (curSleepEntity!!.isFaker) {
                lifecycleScope.launch { showFakerEmpty() }
            } else if (curSleepEntity!!.isEmptyEvent) {
                updateReportTitle()
                val binding = mViewBind
                binding.sleepRecordView.resetLabels(false)
                val sleepSoundView = binding.sleepSoundView
                sleepSoundView.clearData()
                sleepSoundView.onSourceChanged(null)
                val snoreView = binding.snoreView
                snoreView.clearData()
                snoreView.onSourceChanged(3)
                binding.sleepStagesView.resetViews()
                binding.viewSleepSee.setData(-1L, false)
                binding.tvReport.visibility = View.GONE
                binding.arrowRight.visibility = View.GONE
                binding.arrowLeft.visibility = View.GONE
                binding.tvSleepRange.text =
                    (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_NoData1)
                binding.tvScore.text = "--"
                binding.tvShortDurationTip.visibility = View.GONE
                binding.space.visibility = View.VISIBLE
                binding.tvTimeInBed.text =
                    enlargeNumber(CustomApp.getContextWrapper().getString(R.string.App_Hour_Format2, "--"), "--")
                binding.tvSleepDuration2.text =
                    enlargeNumber(CustomApp.getContextWrapper().getString(R.string.App_Hour_Format2, "--"), "--")
                binding.tvSleepInSleepTime.text =
                    enlargeNumber(CustomApp.getContextWrapper().getString(R.string.App_Hour_Format2, "--"), "--")
                binding.tvSleepInSleepTip.apply {
                    text = "--"
                    setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_t2))
                }
                binding.tvSleepEfficiencyValue.text = enlargeNumber("--%", "--")
                binding.tvSleepEfficiencyTip.apply {
                    text = "--"
                    setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_t2))
                }
                binding.root.post { showNative() }
            } else {
                // The query runs on IO; showData switches back to the main thread before touching
                // views. The whole report (QueryReportPart.kt: short label, or durations, score,
                // sounds and snore clips), not the member that draws only the stages.
                lifecycleScope.launch(Dispatchers.IO) { queryWholeReportPart() }
            }
            // Set as soon as a path has started, not when the asynchronous load finishes, so a
            // resume during the load does not start a second one.
            dataLoaded = true
        } else {
            mViewBind.sleepSoundView?.let { view ->
                if (!view.hasPostedRefresh) {
                    view.hasPostedRefresh = true
                    view.binding.charSleepSound.post { view.reload() }
                }
            }
            mViewBind.snoreView?.let { view ->
                if (!view.hasPostedRefresh) {
                    view.hasPostedRefresh = true
                    view.binding.charSleepSound.post { view.reload() }
                }
            }
            val binding = mViewBind
            val sleepRecordView = binding.sleepRecordView
            val isRequestPermission = sleepRecordView.rvAdatper.isRequestPermission
            val snoreView = binding.snoreView
            val sleepSoundView = binding.sleepSoundView
            // Set when one of the views asked for the record permission before the user left the page
            val permissionRequested = isRequestPermission ||
                sleepSoundView.requestAudioPermission ||
                snoreView.requestAudioPermission
            // Only a grant that follows a request made from this page is broadcast and reported.
            // The event reaches every observer, including this fragment's own handler in
            // createObserver.
            if (permissionRequested && XXPermissions.isGranted(context, "android.permission.RECORD_AUDIO")) {
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(PermissionGrantedEvent(), PermissionGrantedEvent::class.java.name)
                PermissionReportHelper.uploadPermission(requireContext(), true)
            }
            // The record list is refreshed and the two view flags are cleared even when permission
            // was denied, so the next resume does not repeat the check for those views.
            if (permissionRequested) {
                sleepRecordView.refresh(true, null)
                sleepSoundView.requestAudioPermission = false
                snoreView.requestAudioPermission = false
            }
        }
    }

    override fun createObserver() {
        val binding = mViewBind
        // Each view registers its own observers with this fragment as the lifecycle owner.
        binding.sleepRecordView.observeEvents(this)
        binding.sleepSoundView.observeSetDataEvent(this)
        binding.snoreView.observeSetDataEvent(this)
        binding.viewSleepSee.createObserveEvent(this)
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Delivered on the main thread while the fragment is at least CREATED. Any
        // PermissionGrantedEvent, including the one this fragment posts in onResume, makes all
        // three record views reload.
        core.observeEvent(
            this,
            PermissionGrantedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: PermissionGrantedEvent ->
            val viewBind = mViewBind
            // Unlike the refresh in onResume, this refresh passes false and the entity id.
            viewBind.sleepRecordView.refresh(false, curSleepEntity?.id)
            val sleepSoundView = viewBind.sleepSoundView
            sleepSoundView.requestAudioPermission = false
            sleepSoundView.reload()
            val snoreView = viewBind.snoreView
            snoreView.requestAudioPermission = false
            snoreView.reload()
        }
    }

    companion object {
        /** Builds [count] + 1 one-minute sound clips with random volumes, starting at [startTime]. */
        fun createFakerSoundList(count: Int, startTime: Long): ArrayList<SleepRecordPlayBean> {
            val list = ArrayList<SleepRecordPlayBean>()
            var time = startTime
            for (index in 0..count) {
                // index * 60000 is added to a time that has already moved to the previous end, so
                // the gaps grow. With start S, the clips run S..S+60000, then S+120000..S+180000,
                // then S+300000..S+360000.
                val start = time + index * 60 * 1000
                val end = start + 60000
                time = end
                val volumes = ArrayList<SleepSoundVolumeEntity>()
                // Each clip gets six volume samples, one second apart from the clip start, each a
                // random value from 20 to 89.
                for (second in 0 until 6) {
                    volumes.add(
                        SleepSoundVolumeEntity(
                            id = second.toLong(),
                            soundFileId = -1L,
                            sleepId = -1L,
                            volume = Random.nextInt(20, 90),
                            sleepIndex = index,
                            time = start + second * 1000
                        )
                    )
                }
                // Each clip gets a distinct uri built from its index.
                val uri = Uri.fromFile(File("faker_path$index"))
                val fileEntity = SleepSoundFileEntity(
                    soundId = index.toLong(),
                    createTime = startTime + index.toLong()
                )
                list.add(SleepRecordPlayBean(start, end, uri = uri, fileEntity = fileEntity, volumes = volumes, sleepId = 0L))
            }
            return list
        }
    }
}
