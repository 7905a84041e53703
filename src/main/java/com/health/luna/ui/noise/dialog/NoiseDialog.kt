/*
 * Shows the sounds currently mixed by MultiplePlayersManager as a bottom sheet, one row per sound
 * with a volume slider and a remove button, plus play/pause, clear, countdown timer and minimize
 * controls. initViews reads the manager once to set the play icon and the list. After that,
 * LiveData observers for the timer and play state and application-scope events for loading
 * finished and list changes keep the sheet in sync. Clearing, whether from the clear button or by
 * removing the last row through clearEvent, may show an interstitial ad, cancels the timer, stops
 * all players and dismisses the sheet.
 */
package com.health.luna.ui.noise.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.dialog.SleepMusicTimerBottomDialog
import com.health.luna.databinding.DialogNoiseBinding
import com.health.luna.model.NoisePlayEntity
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.NoiseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.MusicTimerType
import com.tencent.mmkv.MMKV
import ads.NoOpAdCallback
import event.LoadFinishedEvent
import event.NoiseListChangedEvent
import app.event.TimerChangedEvent
import app.settings2.AppSettings
import click.bindClick as onClick
import poly.ad.model.Platform
import util.MmkvStore
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit
import kotlin.math.min

class NoiseDialog : BaseBottomDialogFragment() {

    /**
     * Rows shown in rvVolume, filled from MultiplePlayersManager.playEntities at start and again
     * on each NoiseListChangedEvent.
     */
    private val adapter = RvAdapter()

    /**
     * Null until createContentView runs, so later callbacks reach views through safe calls.
     */
    private var binding: DialogNoiseBinding? = null
    /**
     * Tracks which icon ivPlay shows, so the observers below only switch it to pause when it is
     * not already showing pause.
     */
    private var isPlaying: Boolean = false

    /**
     * Set by RvAdapter when its last row is removed, so the clear-and-dismiss steps run in the
     * dialog's own observer.
     */
    private val clearEvent = MutableLiveData<Unit>()

    /**
     * The key joins the names in play order, so sounds "Rain" then "Fire" give the place id
     * "WhiteNoiseBackRainFire", and the same sounds in another order give a different id.
     */
    private fun showBackAd() {
        // The ad is shown only once for each combination of playing sounds
        var key = ""
        for (entity in MultiplePlayersManager.playEntities) {
            key += entity.name
        }
        // An id found in pendingPlaceIds means this mix is already recorded, so no ad is
        // requested.
        if (AdControl.pendingPlaceIds.indexOf("WhiteNoiseBack" + key) != -1) {
            return
        }
        AdControl.showInterIfAllowed(requireActivity() as AppCompatActivity,
            "WhiteNoiseBack",
            object : NoOpAdCallback() {
                // The id is recorded only when the ad is clicked; an ad that is shown but not
                // clicked leaves later calls free to request it again.
                override fun onAdClicked(platform: Platform, adId: String, price: Double) {
                    super.onAdClicked(platform, adId, price)
                    AdControl.pendingPlaceIds.add("WhiteNoiseBack" + key)
                }
            })
    }

    object Factory {
        fun newInstance(): NoiseDialog {
            val fragment = NoiseDialog()
            val bundle = Bundle()
            // Starts the sheet with the loading group visible until a LoadFinishedEvent arrives.
            bundle.putBoolean("key_show_loading", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs when the sheet is cancelled, such as by back press or an outside touch, but not on
     * dismiss(), so minimize shows no ad.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        showBackAd()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        expandOnStart = true
        binding = DialogNoiseBinding.inflate(inflater)
        return binding?.root!!
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventPairs(
            "BottomMixPlayer_Show",
            "from" to "WhiteNoise"
        )
        // Null when no arguments were set, which is why it is compared with == true.
        val showLoading = arguments?.getBoolean("key_show_loading", false)
        binding?.let {
            if (showLoading == true) {
                it.groupLoading.visibility = View.VISIBLE
                it.lottieLoading.playAnimation()
            } else {
                it.lottieLoading.pauseAnimation()
            }

            val isActive = MultiplePlayersManager.isActive()

            if (isActive) {
                isPlaying = true
                it.ivPlay.setImageResource(R.drawable.svg_pause_white)
            } else {
                isPlaying = false
                it.ivPlay.setImageResource(R.drawable.svg_play_white)
            }

            // The list is set before the adapter is attached to the RecyclerView.
            adapter.setList(MultiplePlayersManager.playEntities)
            it.rvVolume.adapter = adapter
        }

        // A value of -1 never matches 0, so this blanks the text only when the timer type is
        // "CANCEL".
        updateTimerText(-1L)

        binding?.apply {
            llyClear.onClick {
                EventReport.reportEventSimple("BottomMixPlayer_Clear_Click")
                showBackAd()
                // Cancels the timer before stopping players, so the countdown does not keep
                // running after the mix is cleared.
                MultiplePlayersManager.timer?.cancel()
                MultiplePlayersManager.stopAll()
                dismiss()
            }

            ivPlay.onClick {
                val isActive = MultiplePlayersManager.isActive()
                if (isActive) {
                    EventReport.reportEventSimple("BottomMixPlayer_Stop_Click")
                    MultiplePlayersManager.stopPlayback()
                    isPlaying = false
                    ivPlay.setImageResource(R.drawable.svg_play_white)
                } else {
                    EventReport.reportEventSimple("BottomMixPlayer_Play_Click")
                    MultiplePlayersManager.startNoise()
                    isPlaying = true
                    ivPlay.setImageResource(R.drawable.svg_pause_white)
                }
            }

            llyTime.onClick {
                EventReport.reportEventSimple("BottomMixPlayer_Countdown_Click")
                SleepMusicTimerBottomDialog(
                    MusicTimerType.valueOf(AppSettings.noiseTimerType)
                ) { type ->
                    val timerType = type.name
                    // The type is saved to AppSettings and MMKV only when it changed; a failed
                    // MMKV write is printed and does not stop the steps below.
                    if (timerType != AppSettings.noiseTimerType) {
                        AppSettings.noiseTimerType = timerType
                        try {
                            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            mmkv.encode("noise_timer_type", timerType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // The start time is reset on every choice, even when the same type is picked
                    // again, and TimerChangedEvent is then posted on the application-scope bus.
                    AppSettings.musicTimerStartTime = currentTimeMillis
                    updateTimerText(-1L)
                    val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    eventBusCore.postEvent(TimerChangedEvent(), TimerChangedEvent::class.java.name)
                }.showSafely(parentFragmentManager)
            }

            llyMinimize.onClick {
                dismiss()
            }
        }

        MultiplePlayersManager.timerRemainingLiveData.observe(this@NoiseDialog) { millisUntilFinished ->
            if (millisUntilFinished == 0L) {
                if (MultiplePlayersManager.getPlayerCount() <= 0) {
                    dismiss()
                }
                updateTimerText(0)
            } else {
                binding?.let {
                    // For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as
                    // "02:05"; minutes are not capped, so 90 minutes shows "90:00".
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    it.tvTime.text = String.format("%02d:%02d", minutes, seconds)
                }
            }
        }

        MultiplePlayersManager.getPlayStateLiveData().observe(this@NoiseDialog) { state ->
            if (!state && !isPlaying) {
                isPlaying = true
                binding?.ivPlay?.setImageResource(R.drawable.svg_pause_white)
            }
        }

        clearEvent.observe(this) {
            showBackAd()
            MultiplePlayersManager.timer?.cancel()
            MultiplePlayersManager.stopAll()
            dismiss()
        }

        // Both event observers below are registered with this fragment as owner and CREATED as the
        // lifecycle state.
        val state = Lifecycle.State.CREATED
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            LoadFinishedEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: LoadFinishedEvent ->
            binding?.let {
                it.lottieLoading.pauseAnimation()
                it.groupLoading.visibility = View.GONE
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            NoiseListChangedEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false
        ) { _: NoiseListChangedEvent ->
            adapter.setList(MultiplePlayersManager.playEntities)
            // A list change switches the icon to pause, the same as the play state observer above.
            if (!isPlaying) {
                isPlaying = true
                binding?.ivPlay?.setImageResource(R.drawable.svg_pause_white)
            }
        }
    }

    /**
     * Only blanks the text; any nonzero value with a type other than "CANCEL" leaves the current
     * text unchanged.
     */
    private fun updateTimerText(millisUntilFinished: Long) {
        if (AppSettings.noiseTimerType == "CANCEL" || millisUntilFinished == 0L) {
            binding?.tvTime?.text = ""
        }
    }

    /**
     * Declared inner so a row's remove button can post to the dialog's clearEvent.
     */
    inner class RvAdapter : BaseQuickAdapter<NoisePlayEntity, BaseViewHolder>(R.layout.item_noise_volume_sleep) {
        override fun convert(holder: BaseViewHolder, item: NoisePlayEntity) {
            val shapeableImageView = holder.getView<ShapeableImageView>(R.id.shapeableIcon)
            val noiseId = item.id
            // Icon data comes from the NoiseRepository cache by id. When iconUrl is null or empty,
            // iconUrl2 is used instead. If no entry matches, Glide gets a null model and shows the
            // default drawable.
            val data =
                NoiseRepository.allCache.loadCacheList().find { it.id == noiseId }
            if (data?.iconUrl.isNullOrEmpty()) {
                Glide.with(shapeableImageView).load(data?.iconUrl2?.let {
                    ConfigRepository.withBaseUrl(it)
                }).placeholder(R.drawable.svg_sound_default)
                    .error(R.drawable.svg_sound_default)
                    .into(shapeableImageView)
            } else {
                Glide.with(shapeableImageView).load(ConfigRepository.withBaseUrl(data?.iconUrl!!))
                    .placeholder(R.drawable.svg_sound_default)
                    .error(R.drawable.svg_sound_default)
                    .into(shapeableImageView)
            }
            holder.setText(R.id.tvNoiseName, item.nameWithLanguage)
            val context = holder.getView<AppCompatSeekBar>(R.id.sbVolume)
            // Volume is read from the live player list, defaulting to 0.5, so an unknown sound
            // shows 50 and 1.2 is capped at 100.
            val playerVolume =
                MultiplePlayersManager.playEntities.find { it.id == noiseId }
                    ?.volume ?: 0.5f
            context.progress = (min(100f, playerVolume * 100)).toInt()
            context.setOnSeekBarChangeListener(NoiseVolumeSeekListener(item))
            holder.getView<View>(R.id.ivClose).onClick {
                // The player is removed first, then the row; emptying the list posts clearEvent,
                // which stops everything and dismisses the sheet.
                MultiplePlayersManager.removeWhiteNoise(item.id)
                this@RvAdapter.data.remove(item)
                notifyDataSetChanged()
                if (this@RvAdapter.data.isEmpty()) {
                    clearEvent.value = null
                }
            }
        }
    }
}
