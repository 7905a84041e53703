/*
 * Binds each sleep-recording row of a RecyclerView list and drives its playback through the shared
 * AudioPlayer singleton. The row shows a play icon, a time label, a duration, a waveform progress
 * bar and buttons for upload feedback, favorite, export, share and delete. setup must run before
 * any row is bound, because it fills the lateinit scope, context and data host. setRecordUi wires
 * one row at each bind. PlaybackCallback receives player events, finds the matching
 * SleepRecordPlayBean in the host's data by uri, updates it and refreshes only the view holders
 * that are attached. playingPosition and waveformCache are the state that the binding code and the
 * callback share.
 */
package com.health.luna.business.sleep.report

import android.view.View
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.audio.AudioPlayListener
import app.audio.AudioPlayer
import app.callback3.SleepRecordPlayBean
import app.event.SleepRecordPlayAltEvent
import app.event.SleepRecordPlayEvent
import app.observer.RecyclerDataHost
import app.tint.ImageTinter
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.business.sleep.dialog.SleepCommonVipUnlockDialog
import com.health.luna.db.SQLDatabase
import com.health.luna.ext.toToastShortDelay
import com.health.luna.model.OpenFrom
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.health.luna.ui.widget.PlayVoiceButton
import com.health.luna.ui.widget.WaveformSeekBar
import com.health.luna.utils.FileExposedUtils
import com.health.luna.ext.toToastShortDelay
import util.DateUtils
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the state that setRecordUi and PlaybackCallback share across all rows of the list.
 */
class RecordAdapterSetImpl {
    /**
     * Chooses which analytics names the play and stop clicks report: 0 and 1 each map to their own
     * pair of events, and any other value reports nothing.
     */
    var pageType: Int = 0
    /**
     * Position of the row that is playing, or -1 when none is. onStart sets it; completion, error
     * and deleting a playing item reset it to -1. updatePlayState compares it with the holder's
     * layoutPosition to pick the highlight color.
     */
    var playingPosition: Int = -1
    lateinit var iRecordData: RecyclerDataHost
    lateinit var lifecycleScope: LifecycleCoroutineScope
    lateinit var context: Context
    /**
     * Waveforms keyed by the uri string, so a row can reuse its waveform after its view is
     * recycled. Values are stored as Any and cast on each read.
     */
    val waveformCache = mutableMapOf<String, Any>()
    /**
     * One listener instance is passed to every play call, so events for any row arrive here.
     */
    val playbackCallback = PlaybackCallback(this)
    /**
     * Casts context to AppCompatActivity, so passing any other Context throws a
     * ClassCastException.
     */
    fun setup(context: Context, pageType: Int, iRecordData: RecyclerDataHost) {
        this.lifecycleScope = (context as AppCompatActivity).lifecycleScope
        this.context = context
        this.pageType = pageType
        this.iRecordData = iRecordData
    }

    /**
     * When isprogress is true, the icon is left alone, so progress ticks only rewrite the label
     * text and color. With a null info, nothing changes.
     */
    fun updatePlayState(helper: BaseViewHolder, info: SleepRecordPlayBean?, isprogress: Boolean) {
        if (info == null) return
        val ivPlay = helper.getView<ImageView>(R.id.ivPlay)
        val tvRecordTime = helper.getView<TextView>(R.id.tvRecordTime)
        val position = helper.layoutPosition
        if (!isprogress) {
            if (info.isPlaying) {
                ivPlay.setImageResource(R.drawable.svg_pause)
            } else {
                ivPlay.setImageResource(R.drawable.svg_play)
            }
        }
        if (playingPosition == position) {
            tvRecordTime.setTextColor(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.sleep_c5
                )
            )
        } else {
            tvRecordTime.setTextColor(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.white95
                )
            )
        }
        val currentPlayTime = info.currentPlayMsec
        val startTime = info.startTime
        // A nonzero offset shows the wall-clock moment being played. For example, a startTime of
        // 02:10:00 plus 5000 ms gives "02:10:05". An offset of zero shows the "start - end" range
        // instead.
        if (currentPlayTime != 0) {
            tvRecordTime.setText(DateUtils.formatMillisWith(startTime + currentPlayTime, "HH:mm:ss"))
        } else {
            tvRecordTime.setText(
                (DateUtils.formatMillisWith(startTime, "HH:mm:ss") + " - " +
                        DateUtils.formatMillisWith(info.endTime, "HH:mm:ss"))
            )
        }
    }

    /**
     * Runs on every bind and re-attaches every click listener, so each closure captures the item
     * for this bind only.
     */
    fun setRecordUi(
        helper: BaseViewHolder,
        item: SleepRecordPlayBean
    ) {
        val ivPlay = helper.getView<ImageView>(R.id.ivPlay)
        updatePlayState(helper, item, false)
        val pv = helper.getView<PlayVoiceButton>(R.id.playVoice)
        val diff = item.endTime - item.startTime
        // Integer division truncates, and a zero result is shown as 1. For example, 2500 ms shows
        // "2S" and 800 ms shows "1S".
        val second = diff / 1000
        val totalTimeStr = if (second != 0L) {
            second.toString()
        } else {
            1.toString()
        }
        helper.setText(R.id.tvTotalTime, "${totalTimeStr}S")
        // Mirrors the waveform horizontally in right-to-left layouts. The scale is only set here
        // and never reset to 1.
        if (pv.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            pv.scaleX = -1f
        val ivUpload = helper.getView<ImageView>(R.id.ivUpload)
        // Shown only while the file is not yet uploaded. A click opens the feedback screen with
        // the sleep id, the duration in ms narrowed to Int, and the file entity.
        ivUpload.isVisible = item.fileEntity.isUpload.not()
        ivUpload.click {
            val intent = Intent(context, SleepSingleSoundFeedbackActivity::class.java)
            intent.putExtra("intent_key_sleep_id", item.sleepId)
            intent.putExtra("intent_key_sleep_file_duration", (item.endTime - item.startTime).toInt())
            intent.putExtra("intent_key_sleep_file", item.fileEntity)
            context.startActivity(intent)
        }
        val ivCollect = helper.getView<ImageView>(R.id.ivCollect)
        // Runs only at bind time; the favorite click does not call it, so the icon shows the new
        // state only once the row is rebound.
        fun updateCollect() {
            val isCollected = item.fileEntity.isCollect
            ivCollect.apply {
                if (isCollected) {
                    setImageResource(R.drawable.svg_noise_dialog_collect_normal)
                    ImageTinter.tintImage(ContextCompat.getColor(this.context, R.color.sleep_c7_2), this)
                } else {
                    setImageResource(R.drawable.svg_me_collect2)
                    ImageTinter.tintImage(ContextCompat.getColor(this.context, R.color.sleep_t3), this)
                }
            }
        }
        updateCollect()
        ivCollect.click {
            EventReport.reportEventSimple("Recording_Favorites_Click")
            // Flips the flag in memory first, then persists the whole entity on IO. Back on Main,
            // it posts SleepRecordPlayEvent through the app-scope view model so observers can
            // refresh. A toast appears only when the item became a favorite.
            item.fileEntity.isCollect = !item.fileEntity.isCollect
            lifecycleScope.launch(Dispatchers.IO) {
                SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundFile(item.fileEntity)
                withContext(Dispatchers.Main) {
                    val event = SleepRecordPlayEvent(item)
                    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    core.postEvent(event, SleepRecordPlayEvent::class.java.name)
                    if (item.fileEntity.isCollect) {
                        ToastUtils.showShort(
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Favorites_Success)
                        )
                    }
                }
            }
        }
        val ivExport = helper.getView<ImageView>(R.id.ivExport)
        ivExport.click {
            EventReport.reportEventSimple("Recording_Export_Click")
            // 导出文件
            fun exposeFile(isSubscribe: Boolean) {
                // Copies the audio into MediaStore on IO; a null path is passed as an empty
                // string. The success toast waits 3000 ms after a fresh subscription and shows at
                // once otherwise.
                lifecycleScope.launch(Dispatchers.IO) {
                    FileExposedUtils.saveAudioToMediaStore(item.fileEntity.filePath ?: "")
                    val timeV = if (isSubscribe) 3000L else 0L
                    toToastShortDelay(timeV, R.string.App_ExportSuccessful)
                }
            }
            // 是否有导出权限
            if (UserControl.isVip().not()) {
                // A non-VIP user gets the unlock dialog instead, and the export runs only from its
                // onUnlock callback. The return stops the direct export below.
                SleepCommonVipUnlockDialog.Factory.newInstance(
                    OpenFrom.RecordingExport,
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Subscribe_Tip1),
                    onUnlock = {
                        exposeFile(isSubscribe = true)
                    }
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
                return@click
            }
            exposeFile(isSubscribe = false)
        }
        val ivShare = helper.getView<ImageView>(R.id.ivShare)
        ivShare.click {
            EventReport.reportEventSimple("Recording_Share_Click")
            // 分享
            val hasPermission = UserControl.isVip()
            if (hasPermission.not()) {
                // Same gate as export: a non-VIP user shares only after unlocking, and the share
                // then waits 2500 ms on the main thread.
                SleepCommonVipUnlockDialog.Factory.newInstance(
                    OpenFrom.RecordingShare,
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Subscribe_Tip2),
                    onUnlock = {
                        //延时2.5秒分享
                        lifecycleScope.launch(Dispatchers.Main.immediate) {
                            delay(2500)
                            FileExposedUtils.shareAudioFile(item.fileEntity.filePath ?: "")
                        }
                    }
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
                return@click
            }
            FileExposedUtils.shareAudioFile(item.fileEntity.filePath ?: "")
        }
        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)
        ivDelete.click {
            EventReport.reportEventSimple("Recording_Delete_Click")
            // 删除
            SleepCommonTipDialog(
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Tips_1),
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Tip2),
                R.drawable.sleep_sel_b5_0_confirm_bg
            ).apply {
                // When the item is playing, the player is stopped on Main, playingPosition is
                // cleared and there is a 200 ms wait before the file is deleted on IO. Then
                // SleepRecordPlayAltEvent is posted for listeners to drop the row.
                this.confirmCallback = {
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (item.isPlaying) {
                            withContext(Dispatchers.Main) {
                                AudioPlayer.SingletonHolder.instance.stopPlayback()
                                playingPosition = -1
                                delay(200)
                            }
                        }
                        SnoreRepository.deleteSleepSoundFile(item.fileEntity)
                        val event = SleepRecordPlayAltEvent(item)
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(event, SleepRecordPlayAltEvent::class.java.name)
                    }
                }
                this.confirmText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Tip4)
                this.closeCallback = null
                this.closeText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Cancel)
                this.dismissCallback = null
                setCancelable(true)
            }.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        }
        val uri = item.uri
        // reuse a cached waveform, or cache the one the view already has when it was built for
        // this uri, and clear it if not
        val cachedWaveform = waveformCache[uri.toString()] as WaveformSeekBar.SeekInfo?
        if (cachedWaveform != null) {
            pv.waveform = cachedWaveform
        } else {
            val waveform = pv.waveform
            // The tag holds the uri the view was last bound to. A match means the waveform already
            // on the view belongs to this uri; otherwise the view was recycled from another row
            // and is blanked with an empty array.
            if (pv.getTag(R.id.playVoice) == uri.toString()) {
                waveformCache[uri.toString()] = waveform
            } else {
                pv.waveform = WaveformSeekBar.SeekInfo(FloatArray(0))
            }
        }
        // Set after the check so the next bind of this view can tell whether its waveform still
        // matches.
        pv.setTag(R.id.playVoice, uri.toString())
        ivPlay.click {
            // A playing row just stops. Otherwise any current playback is stopped, the player
            // seeks to the saved offset so the row resumes where it left off, and then it plays.
            // The flags change later, in onStart.
            val isPlaying = item.isPlaying
            if (isPlaying) {
                if (pageType == 0) EventReport.reportEventSimple("Report_Recording_Stop_Click") else if (pageType == 1) EventReport.reportEventSimple("Report_RecordingPage_Stop_Click")
                AudioPlayer.SingletonHolder.instance.stopPlayback()
            } else {
                if (pageType == 0) EventReport.reportEventSimple("Report_Recording_Play_Click") else if (pageType == 1) EventReport.reportEventSimple("Report_RecordingPage_Play_Click")
                val player = AudioPlayer.SingletonHolder.instance
                player.stopPlayback()
                player.seekTo(item.currentPlayMsec)
                player.play(helper.itemView.context, item.uri, playbackCallback)
            }
        }
        // Progress is measured in milliseconds, so the maximum is the recording length and
        // currentPlayMsec fits it directly.
        pv.maxProgress = diff.toInt()
        pv.setProgress(item.currentPlayMsec)
        pv.setPlayListener(object: PlayVoiceButton.PlayListener {
            override fun getWaveform2(): WaveformSeekBar.SeekInfo? {
                return waveformCache[item.uri.toString()] as WaveformSeekBar.SeekInfo?
            }

            override fun onWaveformChanged(selection: WaveformSeekBar.WaveformSelection) {
                waveformCache[item.uri.toString()] = selection
            }

            override fun onSeekProgress(progress: Float) {
                val diff = item.endTime - item.startTime
                // Progress is a fraction of the duration. For example, 60000 ms at 0.25 gives
                // 15000. The offset is saved even when the row is not playing, so the next play
                // seeks there.
                val playTimeMs = (diff * progress).toInt()
                item.currentPlayMsec = playTimeMs
                if (item.isPlaying) {
                    val player = AudioPlayer.SingletonHolder.instance
                    // While playing, the progress timer is stopped around the seek and then
                    // restarted.
                    player.cancelTimer()
                    player.seekTo(playTimeMs)
                    player.startProgressTimer()
                }
            }
        })
    }

    /**
     * Maps player events to rows by comparing uris with the beans in the owner's data host.
     */
    class PlaybackCallback(private val owner: RecordAdapterSetImpl) : AudioPlayListener {
        override fun onStart(uri: Uri) {
            // The first pass marks only the matching uri as playing, clears every other item and
            // records its index. If several items share a uri, the last one's index wins.
            owner.iRecordData.data.forEachIndexed { index, record ->
                val isPlaying = record.recordPlayBean?.uri == uri
                if(isPlaying){
                    record.recordPlayBean?.isPlaying = true
                    owner.playingPosition = index
                }else{
                    record.recordPlayBean?.isPlaying = false
                }
            }
            // refresh the play state of every visible row
            owner.iRecordData.data.forEachIndexed { index, record ->
                val viewHolder =
                    owner.iRecordData.recyclerView.findViewHolderForAdapterPosition(index)
                // findViewHolderForAdapterPosition gives null for rows that are off screen; those
                // pick up the updated beans when they are next bound.
                if (viewHolder is BaseViewHolder) {
                    owner.updatePlayState(viewHolder, record.recordPlayBean, false)
                }
            }
        }

        override fun onComplete(uri: Uri) {
            val playerPosition = owner.iRecordData.data.indexOfFirst {
                it.recordPlayBean?.uri == uri
            }
            if (playerPosition != -1) {
                val info = owner.iRecordData.data[playerPosition].recordPlayBean
                info?.isPlaying = false
                // Resetting the offset to 0 makes the label show the range again, and the next
                // play starts from the beginning.
                info?.currentPlayMsec = 0
                owner.playingPosition = -1

                val vh = owner.iRecordData.recyclerView.findViewHolderForAdapterPosition(playerPosition)
                // The data is already updated before this early return, so an off-screen row is
                // correct when rebound.
                val viewHolder = (vh as? BaseViewHolder) ?: return
                info?.let {
                    viewHolder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(info.currentPlayMsec)
                    owner.updatePlayState(viewHolder, it, false)
                }
            }
        }

        override fun onError(uri: Uri) {
            val playerPosition = owner.iRecordData.data.indexOfFirst {
                it.recordPlayBean?.uri == uri
            }
            if (playerPosition != -1) {
                val vh = owner.iRecordData.recyclerView.findViewHolderForAdapterPosition(playerPosition)
                val viewHolder = vh as? BaseViewHolder

                val info = owner.iRecordData.data[playerPosition].recordPlayBean
                // Only the playing flag and position are cleared; currentPlayMsec is kept, so the
                // next play seeks back to the same offset.
                info?.isPlaying = false
                owner.playingPosition = -1

                if (viewHolder != null) {
                    owner.updatePlayState(viewHolder, info, false)
                }
            }
        }

        override fun onProgress(uri: Uri, progress: Int) {
            TimeUtils.currentTimeMillis()
            val playerPosition = owner.iRecordData.data.indexOfFirst {
                it.recordPlayBean?.uri == uri
            }
            if (playerPosition != -1) {
                val info = owner.iRecordData.data[playerPosition].recordPlayBean
                // The offset in ms is stored in the bean before any view lookup, so the value
                // survives when the row is off screen.
                info?.currentPlayMsec = progress
                val vh = owner.iRecordData.recyclerView.findViewHolderForAdapterPosition(playerPosition)
                val viewHolder = (vh as? BaseViewHolder) ?: return
                info?.let {
                    viewHolder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(info.currentPlayMsec)
                    // Passing true leaves the play icon as it is and only refreshes the label and
                    // its color.
                    owner.updatePlayState(viewHolder, info, true)
                }
            }
        }
    }
}
