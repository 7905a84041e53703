/*
 * Shows a sleep report screen reached from a push notification. On start, queryReport picks a
 * sleep session on the IO dispatcher, collects its playable sound recordings through
 * getRecordList, then switches to the main thread where showData fills the chart, bed and wake
 * times, an average-confidence figure and a recording list. RvAdapter binds each recording row and
 * shares the activity's waveforms map, so a waveform stays tied to its recording URI as rows are
 * recycled. The view and settings buttons put the same push extras on the intent before calling
 * returnToSplash, while close simply finishes.
 */
package com.health.luna.notify.act

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import click.bindClick as setClickWithAnimation
import app.time.TimeUtils.currentTimeMillis
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.NotifyReportNormalActBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import com.health.luna.model.DataType
import com.health.luna.notify.model.PushType
import com.health.luna.ui.decoration.VerticalDivideLineItemDecoration
import com.health.luna.ui.widget.PlayVoiceButton
import com.health.luna.ui.widget.WaveformSeekBar
import com.health.luna.utils.LogUtil
import android.text.TextUtils
import app.settings2.AppSettings
import ui.pager.dpToPx
import event.SleepReportEvent
import json.GsonProvider
import app.callback3.SleepRecordData as RecordItem
import app.callback3.SleepRecordPlayBean
import util.DateUtils
import util.WindowInsetsHelper
import app.activity.ActivityStackManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepReportPushActivity: BasePushLockActivity() {
    private lateinit var binding: NotifyReportNormalActBinding
    /**
     * Waveform cache keyed by recording URI string, filled and read only in RvAdapter.convert;
     * entries are never removed here, so it lives as long as the activity.
     */
    private val waveforms = LinkedHashMap<String, WaveformSeekBar.SeekInfo>()

    /**
     * binding is lateinit, so initView and showData only work after this has run and assigned it.
     */
    override fun getBinding(): ViewBinding {
        binding = NotifyReportNormalActBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // Passing null means the day window uses the current time, and the activity finishes when
        // there are no sleep rows at all.
        queryReport(null)

        WindowInsetsHelper.applyStatusBarMargin(10, binding.settingsIcon)

        val today = currentTimeMillis()

        binding.dateToday.text = DateUtils.formatMillisWith(today, "yyyy/MM/dd EEEE")

        // Tapping the quality text runs the same action as the view button.
        binding.qualityText.setClickWithAnimation {
            binding.viewButton.performClick()
        }

        // key_type carries PushType.SleepReport as JSON and key_subtype is 1; the settings icon
        // sets identical extras, so both routes hand the splash the same request.
        binding.viewButton.setClickWithAnimation {
            intent.putExtra("key_type", GsonProvider.getGson().toJson(PushType.SleepReport))
            intent.putExtra("key_subtype", 1)
            returnToSplash()
        }

        binding.closeText.setClickWithAnimation {
            finish()
        }

        binding.settingsIcon.setClickWithAnimation {
            intent.putExtra("key_subtype", 1)
            intent.putExtra("key_type", GsonProvider.getGson().toJson(PushType.SleepReport))
            returnToSplash()
        }
    }

    /**
     * Builds one RecordItem per sound file of the session that exists, is non-empty and has a
     * volume timeline. A null file query yields an empty list, and a file whose volume query
     * returns null is skipped.
     */
    private suspend fun getRecordList(sleepId: Long): MutableList<RecordItem> =
        withContext(Dispatchers.IO) {
            val list = mutableListOf<RecordItem>()
            val sleepSoundDao = SQLDatabase.getInstance().getSleepSoundDao()
            val sleepSoundFileCollection = sleepSoundDao.querySleepSoundFileWithSleepId(sleepId, true)
                ?: return@withContext list

            sleepSoundFileCollection
                .filter { File(it.filePath ?: "").run { exists() && length() > 0 } }
                .forEach { sleepSoundFileEntity ->

                    val volumes = sleepSoundDao
                        .querySleepSoundVolume(sleepSoundFileEntity.id ?: 0L)
                        ?: return@forEach

                    val start: Long
                    val end: Long

                    // With fewer than two volume samples both bounds are 0, so the end <= start
                    // check below drops the file. With sample times 1000, 5000 and 9000, start is
                    // 1000 and end is 9000, and the file is kept.
                    if (volumes.size < 2) {
                        start = 0L
                        end = 0L
                    } else {
                        start =
                            volumes.firstOrNull()?.time ?: 0L
                        end =
                            volumes.lastOrNull()?.time ?: 0L
                    }

                    // Recordings without a positive time span are skipped
                    if (end <= start) {
                        return@forEach
                    }

                    val uri =
                        Uri.fromFile(File(sleepSoundFileEntity.filePath ?: ""))

                    val sleepRecord = RecordItem(
                        DataType.RECORD, SleepRecordPlayBean(
                            start,
                            end,
                            uri = uri,
                            fileEntity = sleepSoundFileEntity,
                            volumes = volumes,
                            sleepId = sleepId
                        )
                    )
                    list.add(sleepRecord)
                }
            list
        }

    /**
     * Runs entirely on the IO dispatcher and hops to Main only for showData, which needs the
     * views.
     */
    private fun queryReport(time: Long?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val sleepQuery = SQLDatabase.getInstance().getSleepDao()
            if (time == null) {
                val sleepCount = sleepQuery.loadCountAll()
                // The total-count check applies only when no time was given.
                if (sleepCount <= 0) {
                    finish()
                    return@launch
                }
            }
            // Both queries below share this window: the start and end of the day containing the
            // given time or now.
            val createHour = time ?: currentTimeMillis()
            val startDatetime = DateUtils.getStartOfDay(createHour)
            val endDatetime = DateUtils.getEndOfDay(createHour)
            val sleepState: SleepEntity?

            val sleepEntity =
                sleepQuery.queryReport().firstOrNull()

            // Latest short sleep entry ending inside the day window, logged for debugging.
            val sleepEntityShort = sleepQuery.queryLatestSleepDataByEndTimeShort(
                startDatetime,
                endDatetime
            ).firstOrNull().apply {
                LogUtil.debug("sleepEntityShort $this")
            }

            // With neither a report entry nor a short entry there is nothing to show, so the
            // screen closes.
            if (sleepEntity == null && sleepEntityShort == null) {
                finish()
                return@launch
            }
            // Classify events come from the report entry only, even when sleepState below ends up
            // null.
            val allClassifyEvents = sleepEntity?.let { sleepQuery.querySleepClassifyEvent(it.id) }

            // Recordings are loaded only if the report entry ended strictly after the short entry,
            // or no short entry exists. If the report ends at 08:00 and the short entry at 09:00,
            // sleepState is null and the recording list is hidden, though the chart may still be
            // shown.
            if (sleepEntity != null && sleepEntity.endTime > (sleepEntityShort?.endTime ?: 0L)) {
                sleepState = sleepEntity
            } else {
                sleepState = null
            }

            val recordLlist: MutableList<RecordItem>? = sleepState?.id?.let {
                getRecordList(it)
            }

            // If there are no classify events, nothing is drawn and the activity stays open with
            // its static content.
            if (!allClassifyEvents.isNullOrEmpty() && sleepEntity != null) {
                withContext(Dispatchers.Main) {
                    showData(allClassifyEvents, sleepEntity, recordLlist)
                }
            }
        }
    }

    /**
     * Orders classify events by ascending timestamp for the chart.
     */
    class TimestampComparator : Comparator<SleepClassifyEventEntity> {
        override fun compare(a: SleepClassifyEventEntity, b: SleepClassifyEventEntity): Int {
            return compareValues(a.timestamp, b.timestamp)
        }
    }

    private suspend fun showData(
        allClassifyEvents: List<SleepClassifyEventEntity>,
        sleepState: SleepEntity,
        recordList: List<RecordItem>?
    ) {
        withContext(Dispatchers.Main.immediate) {
            val events = allClassifyEvents.sortedWith(
                TimestampComparator())
            // Mean confidence over all events; confidences 80, 90 and 70 give 240 / 3 = 80.0. The
            // caller passes a non-empty list, so the size is never zero here.
            val quality = allClassifyEvents.sumOf { it.confidence }.times(1.0f).div(allClassifyEvents.size)
            val sleepTrainChartView = binding
                .sleepChart.apply {
                    colorLevel1 = "#FFDF6F".toColorInt()
                    colorLevel2 = "#6CFFDC".toColorInt()
                    colorLevel3 = "#4160ED".toColorInt()
                }
            // Clearing first keeps repeated calls from stacking events, and invalidate redraws
            // with the new range.
            sleepTrainChartView.events.clear()
            sleepTrainChartView.startTime = sleepState.startTime
            sleepTrainChartView.endTime = sleepState.endTime
            sleepTrainChartView.events.addAll(events)
            sleepTrainChartView.invalidate()

            // Chart startTime was just set from sleepState, so this is the session's bed time.
            val bed = SimpleDateFormat("HH:mm").format(
                sleepTrainChartView.startTime).let { getString(R.string.App_Sleep_Content26, it) }
            binding.bedTime.text = bed

            val wakeUp = SimpleDateFormat("HH:mm").format(
                sleepState.endTime)
                .let { getString(R.string.App_Sleep_Content27, it) }
            binding.wakeUpTime.text = wakeUp

            // Negative spans are clamped to 0. For 27,000,000 ms the lines below give hour 7 and
            // minutes 450 % 60 = 30.
            val duration = max(0L, sleepState.endTime - sleepState.startTime)

            // Falls back to the app context wrapper when no activity is on the stack.
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            binding.qualityText.text = quality.toString() + context
                .getString(R.string.App_Test10) + ">"

            // Posts SleepReportEvent(false) app-wide under its class name, and the next step
            // clears the report tip flag, both each time data is shown.
            val event = SleepReportEvent(false)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, SleepReportEvent::class.java.name)

            val hour = duration / 1000 / 60 / 60
            val minutes = duration / 1000 / 60 % 60

            AppSettings.sleepReportTipShow = false

            // Null or empty recording lists hide the whole section.
            if (recordList.isNullOrEmpty()) {
                binding.recordLayout.visibility = View.GONE
            } else {
                binding.recordLayout.visibility = View.VISIBLE

                binding.recordCount.text = getString(R.string.App_Record_count, recordList.size.toString())

                val rv = binding.recordList
                // The divider is added only when none exists, so repeated showData calls don't
                // stack 1 dp lines.
                if (rv.itemDecorationCount > 0) {
                } else {
                    val width = 1.dpToPx().toInt()
                    val color = android.support.v4.media.c_2.getColor(R.color.white10)
                    rv.addItemDecoration(VerticalDivideLineItemDecoration(this@SleepReportPushActivity, width, color))
                }

                // A new adapter is created on every call instead of updating the old one.
                val rvAdapter = RvAdapter()
                rvAdapter.setList(recordList)
                binding.recordList.adapter = rvAdapter
            }
        }
    }

    /**
     * Inner so convert can reach the activity's waveforms map; only the RECORD item type has a
     * layout.
     */
    inner class RvAdapter: BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder>(null) {
        init {
            addItemType(DataType.RECORD.ordinal, R.layout.item_sleep_record_push)
        }

        override fun convert(helper: BaseViewHolder, item: RecordItem) {
            // Rows without a play bean stay unbound.
            val info = item.recordPlayBean ?: return

            val view = helper.getView<PlayVoiceButton>(R.id.playVoice)

            val recordTimeTextView = helper.getView<TextView>(R.id.tvRecordTime)

            val startTime = info.startTime
            val endTime = info.endTime

            recordTimeTextView.text = DateUtils.formatMillisWith(
                    startTime, "HH:mm:ss"
                ) + " - " + DateUtils.formatMillisWith(endTime, "HH:mm:ss")


            // Mirrors the play button horizontally under right-to-left locales.
            val rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            if (rtl) {
                view.scaleX = -1f
            }

            // A cached waveform is put back on the view. Otherwise the view's current waveform, if
            // any, is cached under this URI when it was built for this URI, and cleared if not.
            val seek = waveforms.get(info.uri.toString())

            if (seek != null) {
                view.waveform = seek
            } else {
                val seek = view.waveform
                // The tag set below records which URI this view was last bound to, so a view's
                // waveform is cached only when it was built for this same recording.
                if (seek != null && view.getTag(R.id.playVoice) == info.uri.toString()) {
                    waveforms[info.uri.toString()] = seek
                } else if (seek != null) {
                    // A recycled view holding another recording's waveform gets an empty one, so
                    // it never shows the wrong shape.
                    view.waveform = WaveformSeekBar.SeekInfo(FloatArray(0))
                }
            }
            view.setTag(R.id.playVoice, info.uri.toString())

            // Maximum progress is the recording span in ms; 1000 to 9000 gives 8000.
            view.maxProgress = endTime.minus(startTime).toInt()
            view.setProgress(info.currentPlayMsec)
        }
    }

}
