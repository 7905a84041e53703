/*
 * A bottom sheet that lists the tracks PlayerManager reports for the current album, marks the one
 * being played, and lets the user switch track or pick a sleep timer. initViews builds the list
 * and a header holding the timer control, then watches the player's pause and current-track
 * results and the VIP event so rows are redrawn. Tapping a row runs one shared action that stops
 * MultiplePlayersManager, hands the tapped position to the player, notifies dismissCallback and
 * closes the sheet. AD-locked tracks run that action only after an unlock dialog succeeds. The
 * timer choice is kept in AppSettings.musicTimerType by name and shown by updateTimerText.
 */
package com.health.luna.business.sleep.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogMusicPlaylistSleepBinding
import com.health.luna.databinding.ItemMusicPlaylistDialogHeaderSleepBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.MusicTimerType
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder
import app.event.TimerChangedEvent
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import app.settings2.AppSettings

class SleepMusicPlaylistBottomDialog : BaseBottomDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * Set in createContentView and read with safe calls afterwards, including from the VIP
     * observer.
     */
    var binding: DialogMusicPlaylistSleepBinding? = null

    /**
     * Invoked only from the row action, just before the sheet dismisses itself.
     */
    var dismissCallback: DismissCallback? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogMusicPlaylistSleepBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * The picker opens on the stored type; MusicTimerType.valueOf throws if the stored string is
     * not one of the enum's names. On a pick, the setting is written before TimerChangedEvent is
     * posted, so it already holds the new name when the event goes out.
     */
    private fun showTimerDialog(headerBinding: ItemMusicPlaylistDialogHeaderSleepBinding) {
        EventReport.reportEventSimple("Music_Countdown_Click")
        val dialog =
            SleepMusicTimerBottomDialog(MusicTimerType.valueOf(AppSettings.musicTimerType)) { timerType ->
                AppSettings.musicTimerType = timerType.name
                updateTimerText(headerBinding, timerType)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(TimerChangedEvent(), TimerChangedEvent::class.java.name)
            }
        // Shown through childFragmentManager, so the picker is owned by this sheet rather than the
        // activity.
        dialog.show(childFragmentManager, SleepMusicPlaylistBottomDialog::class.simpleName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            val layoutManager = LinearLayoutManager(context)
            rv.layoutManager = layoutManager
            val adapter = PlaylistAdapter()
            adapter.setOnItemClickListener { _, v, position ->
                onItemClick(adapter, v, position)
            }
            rv.adapter = adapter

            // The rows are set before the header is added; the header sits above them.
            adapter.setList(PlayerManager.getAlbumMusics())

            val headerBinding = ItemMusicPlaylistDialogHeaderSleepBinding.inflate(layoutInflater)
            headerBinding.ivMusicTimer.imageTintList =
                ColorStateList.valueOf(android.graphics.Color.BLUE)
            headerBinding.tvMusicTimer.setOnClickListener {
                showTimerDialog(headerBinding)
            }

            // Replaces the blue tint set just above with the colour that matches the stored timer
            // type.
            updateTimerText(headerBinding, MusicTimerType.valueOf(AppSettings.musicTimerType))

            adapter.addHeaderView(headerBinding.root)

            // Any pause-state change redraws every row, because convert decides the playing marker
            // from PlayerManager.isPlayerActive.
            PlayerManager.getPauseResult().observe(this@SleepMusicPlaylistBottomDialog) {
                adapter.notifyDataSetChanged()
            }

            // Id of the last music the list was refreshed for
            var lastMusicId: String? = null
            // A redraw happens only for a new id while the player is active, and lastMusicId
            // advances only then. Example: track A arrives while inactive, so nothing is redrawn
            // and the id stays null; a later emission of A while active redraws and stores A.
            PlayerManager.getPlayingMusicResult().observe(this@SleepMusicPlaylistBottomDialog) { playingMusic ->
                if (lastMusicId != playingMusic.musicId) {
                    // 获取当前播放状态
                    if (PlayerManager.isPlayerActive()) {
                        lastMusicId = playingMusic.musicId
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Observed only while the sheet is at least RESUMED and delivered on Main.immediate; only
        // an event with isSvip true triggers a full redraw.
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBus.observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                binding?.rv?.adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Rows whose source is not a MeditationBarEntity do nothing when tapped, and neither do
     * VIP-locked ones.
     */
    private fun onItemClick(adapter: PlaylistAdapter, view: View, position: Int) {
        val album = adapter.getItem(position)
        // The order matters: the multi-player timer is cancelled and its players stopped before
        // the tapped position goes to PlayerManager.player.i, then the callback fires and the
        // sheet closes.
        val action = {
            MultiplePlayersManager.timer?.cancel()
            MultiplePlayersManager.stopAll()
            PlayerManager.player.i(position)
            dismissCallback?.onDismiss()
            dismissAllowingStateLoss()
        }

        val data = album.source
        if (data is MeditationBarEntity) {
            if (data.lock() == LockType.AD) {
                // On unlock, the unlock time is saved and the Aids_Meditation page location is
                // posted before the shared action runs.
                val dialog = SleepCommonAdUnlockDialog.newInstance(
                    "Meditation",
                    onUnlock = {
                        data.saveUnlockTime()
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                            PageLocationHolder(MainActivity.PageLocation.Aids_Meditation),
                            PageLocationHolder::class.java.name
                        )

                        action()
                    },
                    openFrom = OpenFrom.Meditation
                )
                // Shown on the activity's fragment manager, which requires the context to be an
                // AppCompatActivity.
                dialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else if (data.lock() != LockType.VIP) {
                action()
            }
        }
    }

    /**
     * Declared inner so that requireContext can be used; it is built in initViews, after the
     * fragment is attached.
     */
    inner class PlaylistAdapter : BaseQuickAdapter<MusicAlbumItem.Music, BaseViewHolder>(
        R.layout.item_sleep_music_play_list_sleep, null
    ) {
        private val colorPrimary = ContextCompat.getColor(requireContext(), R.color.sleep_t1)
        private val tvColorPrimary = ContextCompat.getColor(requireContext(), R.color.sleep_c5)
        override fun convert(holder: BaseViewHolder, item: MusicAlbumItem.Music) {
            // The item is playing when it matches the music the player currently holds
            val isPlaying = if (PlayerManager.isPlayerActive()) {
                val currentPlayingMusic = PlayerManager.getCurrentMusic()
                // Matching is by name, so two tracks that share a name would both be shown as
                // playing.
                currentPlayingMusic?.name == item.name
            } else {
                false
            }

            holder.setText(R.id.tv_title, item.name)

            // The static icon and the animated icon are toggled as a pair, so exactly one of them
            // is visible per row.
            holder.setVisible(R.id.iv_playing, !isPlaying)
            holder.setVisible(R.id.iv_icon_anim, isPlaying)

            // Selecting the title lets its layout style the playing row differently.
            holder.getView<View>(R.id.tv_title).isSelected = isPlaying
            val totalSeconds = item.duration
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // Durations are rounded up to whole minutes: 125 s gives 2 min 5 s and shows 3; 120 s
            // shows 2; 0 shows 0.
            val displayMinutes = if (seconds > 0) minutes + 1 else minutes
            holder.setText(
                R.id.tv_duration,
                getString(R.string.App_Sleep_Content58, "${displayMinutes}")
            )
            val data = item.source
            // The AD lock icon is checked first, then the VIP badge; every other row gets the
            // audio icon.
            if (data is MeditationBarEntity && data.lock() == LockType.AD) {
                holder.setImageResource(R.id.iv_playing, R.drawable.svg_icon_lock_t1)
            } else if (data is MeditationBarEntity && data.lock() == LockType.VIP) {
                holder.setImageResource(R.id.iv_playing, R.drawable.vip)
            } else {
                holder.setImageResource(R.id.iv_playing, R.drawable.svg_audio_frequency_t1)
            }
        }
    }


    /**
     * CANCEL shows the Content61 text in sleep_t1. MIN15, MIN30 and MIN60 fill Content58 with
     * their minute count in sleep_c5. Any other type shows the CANCEL text, but in sleep_c5.
     */
    fun updateTimerText(
        headerBinding: ItemMusicPlaylistDialogHeaderSleepBinding,
        timerType: MusicTimerType
    ) {
        val text: String
        val colorRes: Int

        when (timerType) {
            MusicTimerType.CANCEL -> {
                text = getString(R.string.App_Sleep_Content61)
                colorRes = R.color.sleep_t1
            }

            MusicTimerType.MIN15 -> {
                text = getString(R.string.App_Sleep_Content58, "15")
                colorRes = R.color.sleep_c5
            }

            MusicTimerType.MIN30 -> {
                text = getString(R.string.App_Sleep_Content58, "30")
                colorRes = R.color.sleep_c5
            }

            MusicTimerType.MIN60 -> {
                text = getString(R.string.App_Sleep_Content58, "60")
                colorRes = R.color.sleep_c5
            }

            else -> {
                text = getString(R.string.App_Sleep_Content61)
                colorRes = R.color.sleep_c5
            }
        }

        // The same resolved colour is applied to both the icon tint and the label text.
        val color = ContextCompat.getColor(requireContext(), colorRes)
        headerBinding.ivMusicTimer.imageTintList = ColorStateList.valueOf(color)
        headerBinding.tvMusicTimer.text = text
        headerBinding.tvMusicTimer.setTextColor(color)
    }

    /**
     * Lets the host react when a tapped track closes the sheet.
     */
    interface DismissCallback {
        fun onDismiss()
    }
}
