/*
 * A frame view that lists one sleep session's recordings. For each recording the user can play it
 * with a waveform and progress, and can pick a snore label. The user can also check which
 * recordings that are not yet uploaded should be submitted. setData stores the session and the
 * callback, then runs SetDataBlock off the main thread to fill the adapter. The inner adapter
 * drives the single AudioPlayer instance, and its listener finds rows by URI to redraw the play
 * icon, time text and progress. Every selection change reports through feedbackBtnAction whether
 * any submittable item is checked, and getSelectUploadItems returns those items.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.databinding.LayoutSleepRecordFeedbackBinding
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.model.DataType
import com.health.luna.ui.widget.PlayVoiceButton
import com.health.luna.ui.widget.WaveformSeekBar
import app.audio.AudioPlayListener
import app.audio.AudioPlayer
import app.callback3.SleepRecordPlayBean
import click.bindClick as onClick
import app.event.VipStateEvent
import app.observer.ReportCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DateUtils

class SleepRecordFeedbackAssemblyView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * Created with the view so that SetDataBlock can fill it later through setList.
     */
    val rvAdatper: RvAdapter = RvAdapter()
    /**
     * Filled by loadLabelData before items are added. Reading it in convert before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labels: List<SnoreLabelEntity>
    var sleepId = 0L

    init {
        val binding = LayoutSleepRecordFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.adapter = rvAdatper
        binding.recyclerView.setNestedScrollingEnabled(false)
        // The VIP event is observed only when the view sits directly in an AppCompatActivity. Each
        // VipStateEvent received while that activity is at least STARTED rebinds every row.
        if (context is AppCompatActivity) {
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBusCore.observeEvent(
                context,
                VipStateEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: VipStateEvent ->
                rvAdatper.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null or empty repository result falls back to SnoreLabelEntity.allLabels, so labels
     * is never left unassigned after this returns.
     */
    suspend fun loadLabelData() {
        val data: List<SnoreLabelEntity>? = SnoreRepository.getSnoreLabels()
        if (data.isNullOrEmpty()) {
            labels = SnoreLabelEntity.allLabels
        } else {
            labels = data
        }
    }

    class SleepRecordPlayData(val type: DataType, val recordPlayBean: SleepRecordPlayBean) :
        MultiItemEntity {
        /**
         * Starts true, so every new recording that is not yet uploaded begins checked for
         * submission.
         */
        var selected = true

        override val itemType: Int get() {
            // The enum ordinal is the view type, matching the layout registered with addItemType
            // in RvAdapter.
            return type.ordinal
        }

        override fun toString(): String {
            return "SleepRecordPlayData(type=$type, recordPlayBean=$recordPlayBean, isSelect=$selected)"
        }

        /**
         * Equality also compares the mutable selected flag, so toggling an item changes both its
         * equality and its hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SleepRecordPlayData) return false

            if (type != other.type) return false
            if (recordPlayBean != other.recordPlayBean) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + recordPlayBean.hashCode()
            result = 31 * result + if (selected) 1 else 0
            return result
        }
    }

    /** Lists the usable recordings of [sleepId]; [feedbackBtnAction] follows the selection. */
    fun setData(lifecycleScope: LifecycleCoroutineScope, sleepId: Long, feedbackBtnAction: (Boolean) -> Unit) {
        this.sleepId = sleepId
        rvAdatper.feedbackBtnAction = feedbackBtnAction
        // The database work runs on IO, and SetDataBlock switches back to Main for the view
        // updates.
        lifecycleScope.launch(Dispatchers.IO) {
            SetDataBlock(this@SleepRecordFeedbackAssemblyView, sleepId).execute()
        }
    }

    inner class RvAdapter : BaseMultiItemQuickAdapter<SleepRecordPlayData, BaseViewHolder>() {
        /**
         * Index of the row whose audio last started, or -1 for none. bindRecordItem colors that
         * row's time text.
         */
        var selectedPosition: Int = -1
        /**
         * Assigned by setData. setItemSelected calls it, so setData must run before any selection
         * happens.
         */
        lateinit var feedbackBtnAction: (Boolean) -> Unit

        init {
            addItemType(DataType.RECORD_FEEDBACK_LABEL.ordinal, R.layout.item_sleep_record_feedback)
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordPlayData) {
            if (holder.itemViewType == DataType.RECORD_FEEDBACK_LABEL.ordinal) {
                val recordPlayBean = item.recordPlayBean ?: return
                val ivAdopt = holder.getView<ImageView>(R.id.ivAdopt)
                val rvFeedback = holder.getView<RecyclerView>(R.id.rvFeedback)
                val tvAlreadyFeedback = holder.getView<TextView>(R.id.tvAlreadyFeedback)
                val fileEntity: SleepSoundFileEntity = recordPlayBean.fileEntity
                // Uploaded files show the already-sent text with no checkbox or labels. Other
                // files get a checkbox and a label list.
                if (fileEntity.isUpload) {
                    ivAdopt.visibility = View.INVISIBLE
                    tvAlreadyFeedback.visibility = View.VISIBLE
                    rvFeedback.visibility = View.GONE
                } else {
                    ivAdopt.visibility = View.VISIBLE
                    tvAlreadyFeedback.visibility = View.GONE
                    rvFeedback.visibility = View.VISIBLE

                    ivAdopt.isSelected = item.selected

                    // Tapping the checkbox flips this item and recounts the submittable selection.
                    ivAdopt.onClick {
                        setItemSelected(item, ivAdopt, !item.selected)
                    }

                    // A new label adapter is built on each bind from copies of labels, so per-row
                    // isSelect flags never reach the shared list. The label whose type equals the
                    // file's snoreType starts selected.
                    val adapter = RvLabelAdapter()
                    val list = ArrayList<SnoreLabelEntity>()
                    for (label in labels) {
                        val cp = label.copy()
                        cp.isSelect = fileEntity.snoreType == cp.type
                        list.add(cp)
                    }
                    adapter.setList(list)
                    // Picking a label also checks the row and makes that label the only selected
                    // one. It writes the label's type into fileEntity.snoreType, which the beans
                    // from getSelectUploadItems then carry.
                    adapter.setOnItemChildClickListener { _, _, position ->
                        setItemSelected(item, ivAdopt, true)
                        for ((index, l) in list.withIndex()) {
                            l.isSelect = index == position
                        }
                        fileEntity.snoreType = list[position].type
                        adapter.notifyDataSetChanged()
                    }
                    rvFeedback.adapter = adapter
                }

                val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
                bindRecordItem(holder, recordPlayBean, false)
                // Tapping a playing row stops it. Otherwise any current playback stops, the player
                // seeks to this bean's saved offset, and this URI starts with the shared listener.
                ivPlay.onClick {
                    if (recordPlayBean.isPlaying) {
                        AudioPlayer.SingletonHolder.instance.stopPlayback()
                    } else {
                        with(AudioPlayer.SingletonHolder.instance) {
                            stopPlayback()
                            seekTo(recordPlayBean.currentPlayMsec)
                            play(holder.itemView.context, recordPlayBean.uri, playerListener)
                        }
                    }
                }

                val playVoice = holder.getView<PlayVoiceButton>(R.id.playVoice)
                // In right-to-left layouts the waveform button is mirrored horizontally.
                if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    playVoice.scaleX = -1.0f
                }
                // Reuse the cached waveform of this file, or cache the one the button already has
                val uri = recordPlayBean.uri
                // Keyed by the URI string: a bind stores the button's waveform when it was built
                // for this file (another file's is cleared), and later binds of the file reuse it.
                val cachedWaveform = ReportCache.cache[uri.toString()] as WaveformSeekBar.SeekInfo?
                if (cachedWaveform != null) {
                    playVoice.waveform = cachedWaveform
                } else {
                    val waveform = playVoice.waveform
                    if (playVoice.getTag(R.id.playVoice) == uri.toString()) {
                        ReportCache.cache[uri.toString()] = waveform
                    } else {
                        playVoice.waveform = WaveformSeekBar.SeekInfo(FloatArray(0))
                    }
                }
                // The tag is written after the cache check, so the next bind can tell whether the
                // button's current waveform was built for this URI.
                playVoice.setTag(R.id.playVoice, uri.toString())
                // Progress is measured in milliseconds of the recording's span. For example, start
                // 1000 and end 61000 give a maximum of 60000.
                playVoice.maxProgress = (recordPlayBean.endTime - recordPlayBean.startTime).toInt()
                playVoice.setProgress(recordPlayBean.currentPlayMsec)
                // Each bind attaches a listener tied to this row's bean.
                playVoice.setPlayListener(ReportVoiceListener(recordPlayBean))
            }
        }

        /**
         * keepIcon true lets progress callbacks refresh only the highlight and time text, leaving
         * the play/pause icon untouched.
         */
        fun bindRecordItem(holder: BaseViewHolder, recordPlayBean: SleepRecordPlayBean?, keepIcon: Boolean) {
            val b = recordPlayBean ?: return
            val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
            val tvRecordTime = holder.getView<TextView>(R.id.tvRecordTime)
            val position = holder.layoutPosition

            if (!keepIcon) {
                if (b.isPlaying) {
                    ivPlay.setImageResource(R.drawable.svg_pause)
                } else {
                    ivPlay.setImageResource(R.drawable.svg_play)
                }
            }

            // Only the row recorded as last started gets the highlight color. Every other row gets
            // the normal color.
            if (selectedPosition == position) {
                tvRecordTime.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_c5))
            } else {
                tvRecordTime.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white95))
            }

            val tvTime = holder.getView<TextView>(R.id.tvRecordTime)
            val currentTimeMillis = b.currentPlayMsec
            val startTimeMillis = b.startTime
            // A nonzero offset shows the clock time reached, as start plus offset; for example,
            // 23:10:00 plus 90000 ms shows 23:11:30. An offset of zero shows the full start-end
            // range.
            if (currentTimeMillis != 0) {
                tvTime.text = DateUtils.formatMillisWith(startTimeMillis + currentTimeMillis, "HH:mm:ss")
            } else {
                tvTime.text =
                    DateUtils.formatMillisWith(startTimeMillis, "HH:mm:ss") + " - " + DateUtils.formatMillisWith(
                        b.endTime,
                        "HH:mm:ss"
                    )
            }
        }

        val playerListener: AudioPlayListener = object : AudioPlayListener {
            override fun onProgress(uri: Uri, msec: Int) {
                // The row is found by URI because the player reports only the URI. The offset is
                // stored on the bean so later binds and replays resume from it.
                val index = data.indexOfFirst { it.recordPlayBean?.uri == uri }
                data.getOrNull(index)?.recordPlayBean?.currentPlayMsec = msec
                data.getOrNull(index)?.recordPlayBean?.let {

                    val holder: BaseViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(index) as BaseViewHolder
                    // The holder is looked up from the current layout, then its waveform progress
                    // and time text are updated. The icon is kept.
                    holder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(msec)
                    bindRecordItem(holder, it, true)

                }
            }

            override fun onError(uri: Uri) {
                val index = data.indexOfFirst { it.recordPlayBean?.uri == uri }
                // On error the bean stops counting as playing, and its row is redrawn with the
                // play icon.
                data.getOrNull(index)?.recordPlayBean?.isPlaying = false

                if (index != -1) {
                    val holder: BaseViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(index) as BaseViewHolder
                    bindRecordItem(holder, data.getOrNull(index)?.recordPlayBean, false)
                }
            }

            override fun onComplete(uri: Uri) {
                val index = data.indexOfFirst { it.recordPlayBean?.uri == uri }
                // On completion the offset resets to 0, so the next play starts from the beginning
                // and the time text returns to the range.
                data.getOrNull(index)?.recordPlayBean?.isPlaying = false
                data.getOrNull(index)?.recordPlayBean?.currentPlayMsec = 0

                if (index != -1) {
                    // Clearing selectedPosition removes the highlight from the finished row when
                    // it is rebound below.
                    selectedPosition = -1

                    val holder: BaseViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(index) as BaseViewHolder
                    data.getOrNull(index)?.recordPlayBean?.let {
                        holder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(0)
                        bindRecordItem(holder, it, false)
                    }
                }
            }

            override fun onStart(uri: Uri) {
                // The first pass marks only the started URI as playing and records its index. All
                // other beans are cleared.
                var index = 0
                for (playData in data) {
                    if (playData.recordPlayBean?.uri == uri) {
                        playData.recordPlayBean?.isPlaying = true
                        selectedPosition = index
                    } else if (playData.recordPlayBean?.isPlaying == true) {
                        playData.recordPlayBean?.isPlaying = false
                    }
                    index++
                }

                // The second pass redraws every row currently on screen, so the previous row shows
                // play and the new row shows pause.
                index = 0
                for (playData in data) {
                    val holder: BaseViewHolder? =
                        recyclerView.findViewHolderForAdapterPosition(index) as BaseViewHolder?
                    if (holder != null) {
                        bindRecordItem(holder, playData.recordPlayBean, false)
                    }
                    index++
                }
            }
        }

        /**
         * Updates the item and its checkbox, then counts the items that are checked and not
         * uploaded. Uploaded items never count, even though their selected flag defaults to true.
         * The callback receives true when that count is at least one.
         */
        fun setItemSelected(item: SleepRecordPlayData, imageView: ImageView, selected: Boolean) {
            item.selected = selected
            imageView.isSelected = selected
            val itemCount = data.count {
                !it.recordPlayBean.fileEntity.isUpload && it.selected
            }
            feedbackBtnAction(itemCount > 0)
        }
    }

    class RvLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_sleep_record_feedback_select) {

        init {
            // Taps on tvSnoreLabel are delivered as child clicks to the listener set in
            // RvAdapter.convert.
            addChildClickViewIds(R.id.tvSnoreLabel)
        }

        override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
            val textView = holder.getView<TextView>(R.id.tvSnoreLabel)
            textView.text = item.soundTypeText
            textView.isSelected = item.isSelect
        }
    }

    fun getSelectUploadItems(): List<SleepRecordPlayBean> {
        // Returns the beans of checked, not-uploaded items in list order, each carrying any snore
        // label picked in the list.
        val selectUploadFiles = rvAdatper.data.filter {
            it.selected && !it.recordPlayBean.fileEntity.isUpload
        }.map { it.recordPlayBean }
        return selectUploadFiles
    }
}
