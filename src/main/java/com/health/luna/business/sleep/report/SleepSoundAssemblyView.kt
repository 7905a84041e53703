/*
 * Shows a night's sound or snoring volume chart with its peak, its average and, for source 3, the
 * total snore duration. setData stores its arguments and, on the hosting activity's lifecycle
 * scope, builds SleepRecordPlayBean segments on the IO dispatcher: from createFakerSoundList when
 * faker is true, from sound files for source 3, or from volume rows grouped by sleepIndex
 * otherwise. It then computes the statistics and, on the main thread, fills the labels, hands the
 * segments to the chart and calls refreshVisibility. refreshVisibility picks between the chart and
 * an overlay about the microphone permission or missing data.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.support.v4.media.c_2
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import click.bindClick as clickNoRepeat
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.SleepSimpleTipDialog
import com.health.luna.databinding.LayoutSleepSoundChartBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SleepSoundVolumeEntity
import com.health.luna.track.EventReport
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import util.DateUtils
import app.event.SleepRecordPlayAltEvent
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import math.MathUtil
import app.callback3.SleepRecordPlayBean
import app.settings2.AppSettings

/**
 * The layout is inflated and attached to this view at construction, so every binding is usable
 * from init onward.
 */
@SuppressLint("SetTextI18n")
class SleepSoundAssemblyView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attr, defStyle) {

    val binding: LayoutSleepSoundChartBinding = LayoutSleepSoundChartBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    val reportViewModel by lazy {
        ReportViewModel()
    }


    /**
     * Sources 0, 1 and 3 are the values this view branches on. Sources 0 and 3 show the title and
     * info icon, and 3 switches the texts to snoring.
     */
    companion object {
        const val DEFAULT_SOURCE = 0
    }

    /**
     * Posting queues the animation on the view's message queue, so it runs after the work already
     * queued, such as a pending layout pass.
     */
    fun setBarAnimation() {
        post {
            binding.charSleepSound.startAnimation()
        }
    }

    /**
     * Read by the click handlers and by refreshVisibility, and overwritten by setData and
     * onSourceChanged.
     */
    var source: Int =
        DEFAULT_SOURCE

    /**
     * When true, setData draws createFakerSoundList data and refreshVisibility shows the chart
     * whatever the permission state.
     */
    var faker: Boolean = false
    /**
     * These three keep the last setData arguments, so reload and observeSetDataEvent can repeat
     * the load.
     */
    var sleepId = 0L
    var startTime = 0L
    var endTime = 0L
    /**
     * Set to true when the system settings page is opened for the microphone permission. Nothing
     * in this view resets it.
     */
    var requestAudioPermission: Boolean = false
    // Set while a reload is queued, so repeated resumes queue one only.
    var hasPostedRefresh = false

    /** Loads again with the arguments of the last setData call. */
    fun reload() {
        hasPostedRefresh = false
        // Uses the stored fields, so before the first setData call this loads sleepId 0 with zero
        // times.
        setData(source, sleepId, startTime, endTime, faker)
    }

    /**
     * The info dialogs need supportFragmentManager, so the icon, warning and max-sound handlers
     * are installed only when the context is an AppCompatActivity.
     */
    init {
        if (context is AppCompatActivity) {
            binding.icon.clickNoRepeat {
                // Source 3 shows the snoring tip strings and reports "SnoringAnalysis". Every
                // other source shows the noise tip and reports "NoiseAnalysis".
                if (source == 3) {
                    EventReport.reportEventPairs("Report_Notes_Click", "From" to "SnoringAnalysis")
                    SleepSimpleTipDialog(
                        (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip52),
                        (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip53)
                    ).show(context.supportFragmentManager, null)
                } else {
                    EventReport.reportEventPairs("Report_Notes_Click", "From" to "NoiseAnalysis")
                    SleepSimpleTipDialog(
                        (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip54),
                        (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Type_Tip55)
                    ).show(context.supportFragmentManager, null)
                }
            }
            // The warning label and the max-sound label forward to the icon handler. The max-sound
            // label does this only while the warning is shown, which happens when the peak reaches
            // its threshold.
            binding.tvWarn.clickNoRepeat {
                binding.icon.performClick()
            }
            binding.tvMaxSound.clickNoRepeat {
                if (binding.tvWarn.isVisible) {
                    binding.icon.performClick()
                }
            }
        }

        // The overlay reacts only while RECORD_AUDIO is missing. The report event is sent for
        // sources 0 and 1 only.
        binding.includeVip.root.clickNoRepeat {
            if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                if (source == 0) {
                    EventReport.reportEventSimple("Report_EnableRecord_Click ")

                } else if (source == 1) {
                    EventReport.reportEventSimple("Report_RecordingPage_EnableRecord_Click")
                }

                // When AppSettings.recordPermissionNeverDenied is true, the permission settings
                // page is opened instead of the runtime dialog, and requestAudioPermission is set
                // to true. Otherwise ReportPermissionCallback handles the result of the request.
                if (AppSettings.recordPermissionNeverDenied) {
                    requestAudioPermission = true
                    XXPermissions.startPermissionActivity(this.context, Permission.RECORD_AUDIO)
                } else {
                    XXPermissions.with(context).permission(Permission.RECORD_AUDIO)
                        .request(
                            ReportPermissionCallback(context)
                        )
                }
            }
        }
    }

    /**
     * Decision order: faker first, then the permission, then whether the chart has data. Only the
     * last case with data, or faker, shows the chart. The overlay cases use isInvisible, so the
     * chart keeps its layout space.
     */
    fun refreshVisibility() {
        if (faker) {
            binding.includeVip.root.isVisible = false
            binding.includeVip.audioPermissionLayout.isVisible = false
            binding.charSleepSound.isVisible = true
        } else {
            if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                binding.includeVip.root.isVisible = true
                binding.includeVip.audioPermissionLayout.isVisible = true
                binding.includeVip.audioPermissionText.text =
                    context.getString(R.string.App_Sleep10)
                binding.includeVip.audioPermissionImage.isVisible = true
                binding.charSleepSound.isInvisible = true
            } else {
                // Granted but empty: the no-data text replaces the permission prompt, and its
                // image is hidden. showPlaceholder then resets the labels to dashes.
                if (binding.charSleepSound.datas.isEmpty()) {
                    binding.includeVip.root.isVisible = true
                    binding.includeVip.audioPermissionLayout.isVisible = true
                    binding.includeVip.audioPermissionText.text =
                        context.getString(R.string.App_Sleep_Content33)
                    binding.includeVip.audioPermissionImage.isVisible = false
                    binding.charSleepSound.isInvisible = true

                    showPlaceholder()
                } else {
                    binding.includeVip.root.isVisible = false
                    binding.includeVip.audioPermissionLayout.isVisible = false
                    binding.charSleepSound.isVisible = true
                }
            }
        }

    }

    var loaded = false

    /**
     * A null source leaves the stored source alone but still refreshes visibility. Only source 3
     * changes the title and shows the snore duration label. Other values leave both as they were.
     */
    fun onSourceChanged(source: Int?) {
        source?.let {
            this.source = it
            if (it == 3) {
                binding.tvSleepSound.text = (ActivityStackManager.getCurrentActivity()
                    ?: CustomApp.getContextWrapper()).getString(R.string.App_Snore_Analyze)
                binding.tvSnoreDuration.isVisible = true
            }
        }

        refreshVisibility()
    }

    /**
     * Drops the chart data and the faker flag without touching sleepId or the stored times, so a
     * later reload still queries the same record.
     */
    fun clearData() {
        faker = false
        binding.charSleepSound.datas.clear()
        binding.charSleepSound.invalidate()

        showPlaceholder()
    }

    /**
     * Each SleepRecordPlayAltEvent reruns setData with the stored arguments, on the main
     * dispatcher, with CREATED passed as the lifecycle state.
     */
    fun observeSetDataEvent(lifecycleOwner: LifecycleOwner) {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner,
            SleepRecordPlayAltEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepRecordPlayAltEvent ->
            setData(source, sleepId, startTime, endTime, faker)
        }
    }

    /**
     * Builds one segment per sound file of the record. The DAO query differs for source 3. Each
     * segment spans the time of its first volume row to the time of its last.
     */
    suspend fun getSnoreRecordList(sleepId: Long): List<SleepRecordPlayBean> {
        val results = mutableListOf<SleepRecordPlayBean>().apply {
            val fileList = if (source != 3) {
                SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileWithSleepId(sleepId)
            } else {
                SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileWithSoundType(sleepId)
            }

            if (fileList != null) {
                val iterator = fileList.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()

                    // A file with a null id is looked up with id 0.
                    val volumes = SQLDatabase.getInstance()
                        .sleepSoundDao.querySleepSoundVolume(element.id ?: 0)
                    // Files with fewer than two volume rows get 0 for both bounds, so the endTime
                    // > startTime check below skips them.
                    val startTime = if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                        volumes.first().time
                    } else {
                        0L
                    }

                    val endTime = if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                        volumes.last().time
                    } else {
                        0L
                    }

                    // Only segments with a positive span are kept. Reaching add therefore needs at
                    // least two volumes, which is why the non-null assertion on volumes holds
                    // here.
                    if (endTime > startTime) {
                        add(
                            SleepRecordPlayBean(
                                startTime, endTime, uri = Uri.fromFile(
                                    File(element.filePath ?: "")
                                ), fileEntity = element, volumes = volumes!!, sleepId = sleepId
                            )
                        )
                    }
                }
            }
        }
        return results
    }

    fun setData(
        source: Int,
        sleepId: Long,
        startTime: Long,
        endTime: Long,
        faker: Boolean
    ) {
        // The fields are written before the coroutine starts, so the time labels formatted later
        // match these arguments.
        this.source = source
        this.sleepId = sleepId
        this.startTime = startTime
        this.endTime = endTime
        binding.tvSleepSound.isVisible = source == 0 || source == 3
        binding.icon.isVisible = source == 0 || source == 3
        if (source == 3) {
            binding.tvSleepSound.text = (ActivityStackManager.getCurrentActivity()
                ?: CustomApp.getContextWrapper()).getString(R.string.App_Snore_Analyze)
            binding.tvSnoreDuration.isVisible = true
        }

        this.faker = faker

        // Without an AppCompatActivity context there is no lifecycle scope, so only the fields and
        // title are updated and nothing loads. The launched job is cancelled with the activity's
        // lifecycle.
        val activity = if (context is AppCompatActivity) {
            context as AppCompatActivity
        } else {
            null
        }

        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val timeline = if (faker) {
                // Source 3 gets 30 generated segments starting at startTime. Other sources get 20,
                // starting one hour (3,600,000 ms) later.
                val count = if (source == 3) 30 else 20
                val startTime =
                    if (source == 3) startTime else startTime + 60 * 60 * 1000
                ReportDayPartFragment.createFakerSoundList(count, startTime)
            } else if (source == 3) {
                getSnoreRecordList(sleepId)
            } else {
                // When this sleep has no volume rows, the else branch below falls back to
                // getSnoreRecordList.
                val sleepSoundVolumeList =
                    SQLDatabase.getInstance().sleepSoundDao.querySleepSoundVolumeBySleepId(sleepId)

                if (!sleepSoundVolumeList.isNullOrEmpty()) {
                    // Wraps one run of volume rows in a SleepRecordPlayBean for this sleepId.
                    // There is no real audio file behind it.
                    fun record(
                        startTime: Long,
                        endTime: Long,
                        sleepSoundVolumeList: List<SleepSoundVolumeEntity>
                    ): SleepRecordPlayBean {
                        return SleepRecordPlayBean(
                            startTime,
                            endTime,
                            uri = Uri.fromFile(
                                File("")
                            ),
                            fileEntity = SleepSoundFileEntity(
                                null, Math.random().toLong(), null, startTime
                            ), volumes = sleepSoundVolumeList, sleepId = sleepId
                        )
                    }

                    val list = mutableListOf<SleepRecordPlayBean>()
                    // Consecutive rows with the same sleepIndex form one segment, from its first
                    // row's time to its last. For indices A,A,B,B at times t0..t3, the result is
                    // (t0,t1) and (t2,t3). A lone row in the middle gets equal start and end.
                    if (sleepSoundVolumeList.size >= 2) {
                        var startTime = sleepSoundVolumeList.first().time
                        var endTime = startTime
                        var sleepSoundVolumeTempList = mutableListOf<SleepSoundVolumeEntity>()
                        sleepSoundVolumeList.forEachIndexed { index, element ->
                            if (index == 0) {
                                sleepSoundVolumeTempList.add(element)
                            } else {
                                if (element.sleepIndex == sleepSoundVolumeList[index - 1].sleepIndex) {
                                    endTime = element.time
                                    sleepSoundVolumeTempList.add(element)
                                    if (index == sleepSoundVolumeList.size - 1) {
                                        list.add(
                                            record(
                                                startTime,
                                                endTime,
                                                sleepSoundVolumeTempList
                                            )
                                        )
                                    }
                                } else {
                                    // When the last row starts a new sleepIndex, the previous run
                                    // is closed and the last row becomes its own segment, given a
                                    // 1000 ms span.
                                    if (index == sleepSoundVolumeList.size - 1) {
                                        list.add(
                                            record(
                                                startTime,
                                                endTime,
                                                sleepSoundVolumeTempList
                                            )
                                        )

                                        sleepSoundVolumeTempList = mutableListOf()
                                        sleepSoundVolumeTempList.add(element)
                                        startTime = element.time
                                        endTime = startTime + 1000

                                        list.add(
                                            record(
                                                startTime,
                                                endTime,
                                                sleepSoundVolumeTempList
                                            )
                                        )
                                    } else {
                                        // When the index changes mid-list, the finished run is
                                        // emitted. The current row then opens a new run with start
                                        // and end at its own time.
                                        list.add(
                                            record(
                                                startTime,
                                                endTime,
                                                sleepSoundVolumeTempList
                                            )
                                        )

                                        startTime = element.time
                                        endTime = element.time

                                        sleepSoundVolumeTempList = mutableListOf()
                                        sleepSoundVolumeTempList.add(element)
                                    }
                                }
                            }
                        }
                    } else {
                        // This branch sees exactly one row, so start equals end and a single
                        // zero-length segment is added.
                        val startTime = sleepSoundVolumeList.first().time
                        val endTime = sleepSoundVolumeList.last().time
                        if (endTime >= startTime) {
                            list.add(record(startTime, endTime, sleepSoundVolumeList))
                        }
                    }

                    list
                } else {
                    getSnoreRecordList(sleepId)
                }
            }

            // These statistics cover every volume in every segment. For volumes 40, 45 and 45, the
            // max is 45 and the average is 130 / 3 = 43.3, which rounds to 43.
            var maxVolume = 0
            var averageVolume = 0
            var volumeCount = 0L
            var volumeTotal = 0L
            var snoreTime = 0L

            timeline.forEach {
                it.volumes.forEach { volume ->
                    if (maxVolume < volume.volume) {
                        maxVolume = volume.volume
                    }

                    volumeTotal += volume.volume
                }

                volumeCount += it.volumes.size

                // Snore time adds each segment's last-minus-first row time. For rows at 1000, 4000
                // and 9000 ms that is 8000 ms. A single-row segment counts as 1000 ms, and an
                // empty one as 0.
                snoreTime += if (it.volumes.isNotEmpty() && it.volumes.size > 1) {
                    it.volumes.last().time - it.volumes.first().time
                } else if (it.volumes.isNotEmpty() && it.volumes.size == 1) {
                    1000
                } else {
                    0
                }
            }

            // The startTime and endTime here are the setData arguments. If they are equal, or
            // there are no volumes, the average stays 0. Otherwise a result that rounds below 1 is
            // raised to 1.
            if (volumeCount != 0L && endTime - startTime != 0L) {
                averageVolume = MathUtil.roundToInt((volumeTotal / volumeCount.toFloat())).let {
                    if (it < 1) {
                        1
                    } else {
                        it
                    }
                }
            }

            // Labels and the chart are touched only on the main thread. The times use the device's
            // default time zone in HH:mm form.
            withContext(Dispatchers.Main) {
                val soundChart = binding.charSleepSound

                binding.tvStartTime.text =
                    SimpleDateFormat("HH:mm").format(this@SleepSoundAssemblyView.startTime)
                binding.tvEndTime.text =
                    SimpleDateFormat("HH:mm").format(this@SleepSoundAssemblyView.endTime)

                //warn
                if (timeline.isEmpty()) {
                    binding.tvWarn.isVisible = false

                    binding.tvMaxSound.text = (ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep28) +
                            "--db"

                    binding.tvAverageSound.text =
                        (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep29) + "--db"
                    if (source == 3) {
                        binding.tvSnoreDuration.text =
                            "${(ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(R.string.App_Snore_Duration)}--"
                    }
                } else {
                    // The warning appears at a peak of 60 db or more for snoring (source 3), and
                    // at 50 db or more for other sources.
                    binding.tvWarn.isVisible = if (source == 3) {
                        maxVolume >= 60
                    } else {
                        maxVolume >= 50
                    }
                    if (source == 3) {
                        val soundMax =
                            (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(R.string.App_Sound_Max)
                        binding.tvMaxSound.text =
                            "${soundMax}${maxVolume}db"

                        val soundAverage =
                            (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(R.string.App_Average_Snore)
                        binding.tvAverageSound.text =
                            "${soundAverage}${averageVolume}db"


                        // getHourMinute's result is asserted non-null and split into hours and
                        // minutes for the App_Time2 text.
                        val (hour, minute) = DateUtils.getHourMinute(snoreTime)!!
                        val time = CustomApp.instance.getString(
                            R.string.App_Time2, hour.toString(), minute.toString()
                        )
                        val snoreDuration =
                            (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(R.string.App_Snore_Duration)
                        binding.tvSnoreDuration.text = "${snoreDuration}$time"
                    } else {
                        binding.tvMaxSound.text = (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep28) +
                                maxVolume + "db"

                        binding.tvAverageSound.text =
                            (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep29) + averageVolume + "db"
                    }
                }

                // The chart's list is replaced in place rather than reassigned.
                soundChart.datas.clear()
                soundChart.datas.addAll(timeline)

                soundChart.startTime = startTime
                soundChart.endTime = endTime
                soundChart.highlightVolume = maxVolume

                val colors = intArrayOf(
                    c_2.getColor(R.color.color_sleep_char_sound_gradient_1),
                    c_2.getColor(R.color.color_sleep_char_sound_gradient_2),
                    c_2.getColor(R.color.color_sleep_char_sound_gradient_3)
                )
                val positions = floatArrayOf(0.0f, 0.4f, 1.0f)
                // Vertical gradient over the chart's current height, with colour stops at 0, 0.4
                // and 1. CLAMP repeats the edge colours outside that range.
                soundChart.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    soundChart.height.toFloat(),
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )

                // Records the segment index and volume index of the first row holding the peak.
                // The comparison is strict, so on ties the earliest row wins.
                var highlightVolume = 0

                timeline.forEachIndexed { indexPer, it ->
                    it.volumes.forEachIndexed { indexVolume, volume ->
                        if (highlightVolume < volume.volume) {
                            highlightVolume = volume.volume
                            soundChart.highlightRange = Pair(indexPer, indexVolume)
                        }
                    }
                }

                soundChart.startAnimation()

                // Runs after the chart data is set, because refreshVisibility checks whether the
                // chart's data is empty.
                refreshVisibility()
            }
        }


    }


    /**
     * Resets every label to dashes and shows the no-data overlay with its image hidden.
     * isInvisible keeps the chart's space in the layout while it is hidden.
     */
    fun showPlaceholder() {
        binding.tvStartTime.text = "--:--"
        binding.tvEndTime.text = "--:--"

        binding.tvMaxSound.text = (ActivityStackManager.getCurrentActivity()
            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep28) +
                "--db"
        binding.tvAverageSound.text = (ActivityStackManager.getCurrentActivity()
            ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep29) +
                "--db"
        if (source == 3) {
            binding.tvSnoreDuration.text =
                "${(ActivityStackManager.getCurrentActivity()
                    ?: CustomApp.getContextWrapper()).getString(R.string.App_Snore_Duration)}--"
        }

        binding.includeVip.root.isVisible = true
        binding.includeVip.audioPermissionLayout.isVisible = true
        binding.includeVip.audioPermissionText.text =
            context.getString(R.string.App_Sleep_Content33)
        binding.includeVip.audioPermissionImage.isVisible = false
        binding.charSleepSound.isInvisible = true
    }
}
