/*
 * Shows the album's track list in a bottom sheet, with a header row that controls the playback
 * timer. initViews fills a PlaylistAdapter from PlayerManager.getAlbumMusics. Tapping a row stops
 * the other players, passes the position to PlayerManager.player, notifies dismissListener and
 * closes the sheet. Tracks whose MeditationBarEntity reports an AD lock go through
 * SleepCommonAdUnlockDialog first. The header opens MusicTimerBottomDialog, and the chosen type is
 * saved in AppSettings, redrawn and broadcast as TimerChangedEvent. Player LiveData and VIP events
 * only trigger a full adapter refresh, because convert reads the live player state on each bind.
 */
package com.health.luna.ui.meditation.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.databinding.DialogMusicPlaylistBinding
import com.health.luna.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.MusicTimerBottomDialog
import com.health.luna.ui.dialog.MusicTimerType
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder
import app.event.TimerChangedEvent
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import app.settings2.AppSettings

class MusicPlaylistBottomDialog : BaseBottomDialogFragment() {
    /**
     * Set in createContentView and read through safe calls elsewhere, so later code does nothing
     * while it is null.
     */
    private var binding: DialogMusicPlaylistBinding? = null
    /**
     * Invoked only from the row-click action, just before the sheet dismisses itself after a track
     * is chosen.
     */
    var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }

    //音乐播放列表话页面
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without a parent; the base class receives the root view from the return value.
        binding = DialogMusicPlaylistBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            rv.layoutManager = LinearLayoutManager(context)
            val adapter = PlaylistAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val musicItem = this@apply.getItem(position) as MusicAlbumItem.Music
                    // Runs in this order: cancel the shared timer, stop every parallel player,
                    // start the tapped position, notify, then close. Dismissing uses the
                    // state-loss variant so closing after the ad dialog returns does not depend on
                    // saved-state timing.
                    val action = {
                        MultiplePlayersManager.timer?.cancel()
                        MultiplePlayersManager.stopAll()
                        PlayerManager.player.i(position)
                        dismissListener?.onDismiss()
                        dismissAllowingStateLoss()
                    }
                    // Rows whose source is not a MeditationBarEntity have no lock check and play
                    // at once.
                    val barEntity = musicItem.source
                    if (barEntity is MeditationBarEntity) {
                        if (barEntity.lock() == LockType.AD) {
                            // The unlock callback records the unlock time, posts a
                            // PageLocationHolder event for the meditation page and only then plays
                            // the track.
                            SleepCommonAdUnlockDialog.newInstance("Meditation", {
                                (musicItem.source as MeditationBarEntity).saveUnlockTime()
                                val event = PageLocationHolder(MainActivity.PageLocation.Aids_Meditation)
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                    .postEvent(event, PageLocationHolder::class.java.name)
                                action.invoke()
                            }, OpenFrom.Meditation).showIfNotAdded((this@MusicPlaylistBottomDialog.context as AppCompatActivity).supportFragmentManager)
                        } else if (barEntity.lock() != LockType.VIP) {
                            // Reached when the lock is neither AD nor VIP; a VIP-locked row does
                            // nothing on tap here.
                            action.invoke()
                        }
                    } else {
                        action.invoke()
                    }
                }
            }
            rv.adapter = adapter
            adapter.setList(PlayerManager.getAlbumMusics())
            //header
            val inflatedHeader = ItemMusicPlaylistDialogHeaderBinding.inflate(layoutInflater)
            inflatedHeader.apply {
                // This tint is replaced immediately by updateTimerHeader on the next call.
                ivMusicTimer.imageTintList = ColorStateList.valueOf("#0000FF".toColorInt())
                tvMusicTimer.setOnClickListener {
                    onCountdownClick(inflatedHeader)
                }
            }
            // MusicTimerType.valueOf throws IllegalArgumentException unless the stored setting is
            // an exact constant name.
            updateTimerHeader(inflatedHeader, MusicTimerType.valueOf(AppSettings.musicTimerType))
            adapter.addHeaderView(inflatedHeader.root)
            // Holds the last track name that caused a redraw, so repeated emissions for the same
            // track are ignored.
            var lastName: String? = null
            // Every pause or resume change redraws all rows, because the selected row depends on
            // whether the player is active.
            PlayerManager.getPauseResult().observe(this@MusicPlaylistBottomDialog) {
                adapter.notifyDataSetChanged()
            }
            PlayerManager.getPlayingMusicResult().observe(this@MusicPlaylistBottomDialog) {
                // lastName is updated only while the player is active, so a later emission for the
                // same track can still trigger a redraw once playback starts.
                if (lastName != it.n) {
                    if (PlayerManager.isPlayerActive()) {
                        lastName = it.n
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Refresh the lock icons when the VIP state changes
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                // Only an event with isSvip set causes a redraw; the observer receives events only
                // while the sheet is at least RESUMED.
                binding?.rv?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onCountdownClick(header: ItemMusicPlaylistDialogHeaderBinding) {
        // The click is reported before the timer picker opens.
        EventReport.reportEventSimple("Music_Countdown_Click")
        // The picker starts on the saved type; its callback saves the new choice, redraws this
        // header and then broadcasts the change.
        MusicTimerBottomDialog(MusicTimerType.valueOf(AppSettings.musicTimerType)) {
            AppSettings.musicTimerType = it.name
            updateTimerHeader(header, it)
            val event = TimerChangedEvent()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(event, TimerChangedEvent::class.java.name)
        }.show(childFragmentManager, MusicPlaylistBottomDialog::class.simpleName)
    }

    private fun updateTimerHeader(header: ItemMusicPlaylistDialogHeaderBinding, type: MusicTimerType) {
        // Ordinal 0 uses the t1 colour and the Content61 text. Ordinals 1 to 3 use c5 and pass
        // "15", "30" or "60" into Content58. Any higher ordinal shows Content61 with c5.
        val tint = if (type.ordinal == 0) R.color.t1 else R.color.c5
        val content = when (type.ordinal) {
            1 -> getString(R.string.App_Sleep_Content58, "15")
            2 -> getString(R.string.App_Sleep_Content58, "30")
            3 -> getString(R.string.App_Sleep_Content58, "60")
            else -> getString(R.string.App_Sleep_Content61)
        }
        val color = ContextCompat.getColor(requireContext(), tint)
        header.ivMusicTimer.imageTintList = ColorStateList.valueOf(color)
        header.tvMusicTimer.text = content
        header.tvMusicTimer.setTextColor(color)
    }

    inner class PlaylistAdapter
        : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sleep_music_play_list, null) {
        private val selectedColor = ContextCompat.getColor(requireContext(), R.color.t1)
        private val normalColor = ContextCompat.getColor(requireContext(), R.color.c5)

        override fun convert(holder: BaseViewHolder, item: Any) {
            val music = item as MusicAlbumItem.Music
            // A row is selected only while the player is active and its name equals the current
            // track's name, so tracks with the same name are all marked.
            val isSelected = if (PlayerManager.isPlayerActive()) {
                PlayerManager.getCurrentMusic()?.name == music.name
            } else {
                false
            }
            holder.setText(R.id.tv_title, music.name)
            // The playing animation and the static icon swap visibility, so only one of them
            // shows.
            holder.setVisible(R.id.iv_playing, !isSelected)
            holder.setVisible(R.id.iv_icon_anim, isSelected)
            holder.getView<View>(R.id.tv_title).isSelected = isSelected
            val duration = music.duration
            // Duration is divided by 60 and rounded up, so 125 gives 2 + 1 = 3 and 120 gives 2.
            holder.setText(R.id.tv_duration, getString(
                R.string.App_Sleep_Content58, (duration / 60 + if (duration % 60 > 0) 1 else 0).toString()))
            // An AD lock sets the lock icon and returns early, skipping the VIP and default icons
            // below.
            if (music.source is MeditationBarEntity) {
                if ((music.source as MeditationBarEntity).lock() == LockType.AD) {
                    holder.setImageResource(R.id.iv_playing, R.drawable.svg_icon_lock_t1)
                    return
                }
            }
            // A VIP lock shows the vip drawable; any other row gets the audio-frequency icon.
            if (music.source is MeditationBarEntity) {
                if ((music.source as MeditationBarEntity).lock() == LockType.VIP) {
                    holder.setImageResource(R.id.iv_playing, R.drawable.vip)
                } else {
                    holder.setImageResource(R.id.iv_playing, R.drawable.svg_audio_frequency_t1)
                }
            } else {
                holder.setImageResource(R.id.iv_playing, R.drawable.svg_audio_frequency_t1)
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
