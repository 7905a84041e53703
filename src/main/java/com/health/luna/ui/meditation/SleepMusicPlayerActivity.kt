/*
 * Runs the full-screen sleep music player page. Clicks on the playback, repeat, timer and seek
 * controls call PlayerManager. Observers set up in initView redraw the cover, titles, progress and
 * icons from PlayerManager's LiveData, and a final pass at the end of initView reads the current
 * values so the page is right before the next update arrives. While the page is resumed it puts
 * its own lock callback on the player, so locked tracks show an unlock dialog here, and on pause
 * it puts back a MeditationLockChecker. Pressing back may first show an interstitial ad, and when
 * the page was opened from Home it posts a tab event.
 */
package com.health.luna.ui.meditation

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Lifecycle

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivitySleepMusicPlayerBinding
import com.health.luna.databinding.LayoutSleepMusicPlayerBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MeditationLockChecker
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.health.luna.ui.dialog.MusicTimerBottomDialog
import com.health.luna.ui.dialog.MusicTimerType
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.helper.MediaPlayerHelper

import ads.NoOpAdCallback

import event.HomeTabEvent
import event.MusicTimerEvent
import app.event.PageLocationEvent

import click.bindClick as onClick
import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.Dispatchers

import lock.ILockCallback

import com.health.luna.repository.MusicRepository

import poly.ad.model.Platform

import app.settings2.AppSettings

import app.ui.metrics.DisplayUtils

import util.WindowUtils

import util.WindowInsetsHelper

class SleepMusicPlayerActivity : BaseActivity<BaseViewModel>() {

    /**
     * URL of the track whose play icon was last set, so the playing-music observer changes the
     * icon once per new track instead of on every progress update; null forces the next playing
     * update to set it again.
     */
    private var currentMusicId: String? = null
    /**
     * Read lazily from the same extra key that start() writes; null when the extra is missing or
     * is not an OpenFrom, and then no Music_Show event is reported and back never posts the Home
     * tab event.
     */
    val from by lazy {
        intent.getSerializableExtra("extra_key_from") as? OpenFrom
    }

    companion object {
        fun start(context: Context, openFrom: OpenFrom) {
            val intent = Intent(context, SleepMusicPlayerActivity::class.java)
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
        }

        /**
         * Shows a short toast and returns false when the album list is null or empty; every
         * transport click handler returns early on false, so no player call is made on an empty
         * list.
         */
        private fun SleepMusicPlayerActivity.hasPlayableMusic(): Boolean {
            val hasMusic = !PlayerManager.getAlbumMusics().isNullOrEmpty()
            if (!hasMusic) {
                ToastUtils.showShort(R.string.App_Sleep_Content75)
            }
            return hasMusic
        }
    }

    lateinit var mViewBind: ActivitySleepMusicPlayerBinding

    /** The player controls and cover, laid into the page's top container. */
    lateinit var playerBind: LayoutSleepMusicPlayerBinding

    /**
     * Sets both lateinit bindings, inflating the player layout straight into clTop; initView reads
     * both, so this must have run before it.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivitySleepMusicPlayerBinding.inflate(layoutInflater)
        playerBind = LayoutSleepMusicPlayerBinding.inflate(layoutInflater, mViewBind.clTop, true)
        return mViewBind.root
    }

    /**
     * Maps the stored timer name to a label, e.g. "MIN30" gives App_Sleep_Content58 formatted with
     * "30"; any other value, including one with no case here, keeps the App_Sleep_Content61
     * default.
     */
    private fun updateTimerText(binding: ActivitySleepMusicPlayerBinding) {
        var timerText = getString(R.string.App_Sleep_Content61)
        when (AppSettings.musicTimerType) {
            "MIN15" -> {
                timerText = getString(R.string.App_Sleep_Content58, "15")
            }
            "MIN30" -> {
                timerText = getString(R.string.App_Sleep_Content58, "30")
            }
            "MIN60" -> {
                timerText = getString(R.string.App_Sleep_Content58, "60")
            }
        }
        binding.tvTimePause.text = timerText
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**沉浸式状态栏*/
        WindowUtils.setLightStatusBar(window, false)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarPadding(0, mViewBind.llBack)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.tvTimePause)
        if (from != null) {
            EventReport.reportEventPairs("Music_Show", "From" to from!!.agentStr)
        }
        val binding = mViewBind
        AdControl.showBanner(binding.viewAd, OpenFrom.PlayPage.agentStr, null)
        binding.llBack.setOnClickListener {
            finish()
        }
        // The list click is reported before the empty-list check, while the previous, play and
        // next handlers check first and report only when music exists.
        playerBind.ivList.onClick {
            EventReport.reportEventSimple("Music_MusicList_Click")
            if (!hasPlayableMusic()) return@onClick
            MusicPlaylistBottomDialog().apply {
                this.dismissListener = MusicPlaylistBottomDialog.DismissListener { }
            }.showSafely(supportFragmentManager)
        }
        updateTimerText(binding)
        binding.tvTimePause.onClick {
            EventReport.reportEventSimple("Music_Countdown_Click")
            // valueOf throws IllegalArgumentException unless the stored setting is the exact name
            // of a MusicTimerType constant; the dialog writes type.name back, which keeps that
            // round trip valid.
            val timerType = MusicTimerType.valueOf(AppSettings.musicTimerType)
            MusicTimerBottomDialog(timerType) { type ->
                AppSettings.musicTimerType = type.name
                // Picked up by the observer registered below, which redraws the timer label on
                // this page.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(MusicTimerEvent(), MusicTimerEvent::class.java.name)
                // The player reschedules its timer on TimerChangedEvent, as the playlist's timer posts.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(app.event.TimerChangedEvent(), app.event.TimerChangedEvent::class.java.name)
            }.showSafely(supportFragmentManager)
        }
        playerBind.ivPrevious.onClick {
            if (!hasPlayableMusic()) return@onClick
            EventReport.reportEventSimple("Music_Back_Click")
            PlayerManager.playPrevious()
        }
        playerBind.ivPlay.onClick {
            if (!hasPlayableMusic()) return@onClick
            // The event name is chosen before toggling, so tapping while playing reports
            // Music_Stop_Click.
            EventReport.reportEventSimple(if (PlayerManager.isPlaying()) "Music_Stop_Click" else "Music_Go_Click")
            PlayerManager.togglePlayback()
        }
        playerBind.ivNext.onClick {
            if (!hasPlayableMusic()) return@onClick
            EventReport.reportEventSimple("Music_Next_Click")
            PlayerManager.playNext()
        }
        playerBind.ivMode.onClick {
            EventReport.reportEventSimple("Music_OpenMusicStyle_Click")
            val controller = PlayerManager.player
            val playingInfoManager = controller.a
            val currentMode = playingInfoManager.d
            // Cycles list -> single -> random -> list
            PlayerManager.setRepeatMode(
                when (currentMode) {
                    PlayingInfoManager.RepeatMode.LIST_CYCLE -> PlayingInfoManager.RepeatMode.SINGLE_CYCLE
                    PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> PlayingInfoManager.RepeatMode.RANDOM
                    else -> PlayingInfoManager.RepeatMode.LIST_CYCLE
                }
            )
        }

        // Redraws the timer label whenever any screen posts MusicTimerEvent, including this page's
        // own timer dialog.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(this,
            MusicTimerEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false) { _: MusicTimerEvent ->
            updateTimerText(binding)
        }

        playerBind.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeks only when the drag ends, so moving the thumb does not send a seek for every
            // intermediate position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                MediaPlayerHelper.c().v.a.seekTo(seekBar.progress)
            }
        })

        with(PlayerManager) {
            // When playback ends, clearing the remembered URL makes the next playing update for
            // any track set the pause icon again; the icon is switched to play here.
            getPauseResult().observe(this@SleepMusicPlayerActivity) { isEnd ->
                if (isEnd == true) {
                    currentMusicId = null
                    updatePlayIcon(!isEnd)
                }
            }
            // A track change loads the new cover and titles and resets the times to 00:00 and the
            // bar to 0 until the next playing update; the bar's max is left unchanged.
            getChangeMusicResult().observe(this@SleepMusicPlayerActivity) {
                updateCover(it)
                updateProgress(null)
            }
            playModeResult.observe(this@SleepMusicPlayerActivity) {
                updateRepeatIcon(it)
            }
            getPlayingMusicResult().observe(this@SleepMusicPlayerActivity) { music ->
                updateProgress(music)
                // Track identity is the music URL, so two entries with the same URL count as one
                // track for the icon update.
                if (currentMusicId != music.music?.url && PlayerManager.isPlaying()) {
                    currentMusicId = music.music?.url
                    updatePlayIcon(true)
                }
            }
        }
        // Pulls current state once, because observers fire only on later changes or when values
        // already exist; the repeat icon comes from the saved setting, and its valueOf throws if
        // that string is not a RepeatMode constant name.
        updateProgress(PlayerManager.getPlayingMusicResult().value)
        updateRepeatIcon(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
        updatePlayIcon(PlayerManager.isPlaying())
        updateCover(PlayerManager.getChangeMusicResult().value)
    }

    override fun onBackPressed() {
        val currentMusicItem = PlayerManager.getCurrentMusic()
        val currentMusicAlbumItem = PlayerManager.getCurrentMusic()
        val musicData = currentMusicAlbumItem?.source
        // Only MeditationBarEntity tracks with payStatus 0 can trigger the back ad, keyed by
        // "MeditationBack" plus the track name, e.g. "MeditationBackRain"; a null name gives
        // "MeditationBacknull".
        if (musicData is MeditationBarEntity && musicData.payStatus == 0) {
            val type = "MeditationBack" + currentMusicItem?.name
            // After the ad for a key has been clicked, the key stays in pendingPlaceIds and later
            // back presses with that key skip the ad.
            if (AdControl.pendingPlaceIds.indexOf(type) == -1) {
                // The page is closed from inside the ad callback rather than here, so the early
                // return below skips super.onBackPressed.
                AdControl.showInterIfAllowed(this@SleepMusicPlayerActivity, "MeditationBack", object : NoOpAdCallback() {
                    override fun setMuted(mute: Boolean) {
                        if (from == OpenFrom.Home) {
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                .postEvent(HomeTabEvent(7), HomeTabEvent::class.java.name)
                        }
                        finish()
                    }

                    override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
                        super.onAdClicked(platform, adId, ecpm)
                        AdControl.pendingPlaceIds.add(type)
                    }
                })
                return
            }
        }
        if (from == OpenFrom.Home) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(HomeTabEvent(7), HomeTabEvent::class.java.name)
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page hands lock checks back to MeditationLockChecker, so this page's dialogs
        // are never shown while it is not in front.
        PlayerManager.player.l = MeditationLockChecker()
    }

    override fun onResume() {
        super.onResume()
        // checkLock returns true to hold the pending action until an unlock runs the given
        // runnable, and false to let it go on at once.
        PlayerManager.player.l = object : ILockCallback {
            override fun checkLock(runnable: Runnable): Boolean {
                // Shows a dialog only for AD locks; when unlocked it saves the unlock time first,
                // then runs the held action, then posts the meditation page location.
                val run:
                        (placeId: String, lockType: LockType, openFrom: OpenFrom, callback: () -> Unit) -> Unit =
                    { placeId, lockType, openFrom, callback ->
                        if (lockType == LockType.AD) {
                            CommonAdUnlockDialog.Factory.create(placeId, openFrom) {
                                callback()
                                runnable.run()
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                    .postEvent(PageLocationEvent(MainActivity.PageLocation.Aids_Meditation),
                                        PageLocationEvent::class.java.name)
                            }.showSafely(this@SleepMusicPlayerActivity.supportFragmentManager)
                        }
                    }
                val musicItem = PlayerManager.getCurrentMusic()
                val extra = musicItem?.source
                when (extra) {
                    is MusicData -> {
                        // A SKIP-locked MusicData is recorded as played and allowed; any other
                        // lock type is sent to the unlock path and held.
                        when {
                            extra.lock() == LockType.SKIP -> MusicRepository.addPlayedId(extra.id)

                            else -> {
                                run("Aids", extra.lock(), OpenFrom.PlayPage) {
                                    extra.saveUnlockTime()
                                }
                                return true
                            }
                        }
                    }

                    is MeditationBarEntity -> {
                        // MeditationBarEntity tracks are held for any lock type except SKIP; a
                        // SKIP track, or a source of any other type, falls through to false and
                        // plays.
                        if (extra.lock() != LockType.SKIP) {
                            run("Meditation", extra.lock(),
                                OpenFrom.Meditation) {
                                extra.saveUnlockTime()
                            }
                            return true
                        }
                    }
                }
                return false
            }
        }

    }

    private fun updateProgress(music: PlayingMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>?) {
        // Null means nothing is playing, so both times read 00:00 and the bar is emptied.
        if (music == null) {
            playerBind.tvCurTime.text = "00:00"
            playerBind.tvDuration.text = "00:00"
            playerBind.progressBar.progress = 0
        } else {
            playerBind.tvCurTime.text = music.w
            playerBind.tvDuration.text = music.x
            playerBind.progressBar.progress = music.z
            playerBind.progressBar.max = music.y
        }
    }

    private fun updateCover(it: ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>?) {
        // With no track, the placeholder cover shows, the title is cleared and the mask over the
        // background is hidden.
        if (it == null) {
            playerBind.ivCover.visibility = View.GONE
            playerBind.ivCoverNull.visibility = View.VISIBLE
            playerBind.tvTitle.text = ""
            mViewBind.vMask.visibility = View.GONE
        } else {
            playerBind.ivCover.visibility = View.VISIBLE
            Glide.with(playerBind.ivCover).load(it.img)
                .into(playerBind.ivCover)
            playerBind.ivCoverNull.visibility = View.GONE

            // Blurred background sized to the screen's aspect ratio
            Glide.with(mViewBind.ivBg)
                .load(it.img)
                .override(DisplayUtils.contextDpToPx(this, 200),
                    (DisplayUtils.contextDpToPx(this, 200).toFloat() * Resources.getSystem().displayMetrics.heightPixels / DisplayUtils.screenWidth(
                        this)).toInt())
                .transform(BlurTransformation(25, 2))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The darkening mask is shown only over a loaded blur, so a failed load
                        // hides it; returning false lets Glide still handle the target as usual.
                        mViewBind.vMask.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource1: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mViewBind.vMask.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(mViewBind.ivBg)
            // Uses the first value when it is not null, otherwise falls back to the same value as
            // the title.
            playerBind.tvSubTitle.text = PlayerManager.player.a.g?.name ?: it.n
            playerBind.tvTitle.text = it.n
        }
    }

    private fun updatePlayIcon(playSong: Boolean) {
        playerBind.ivPlay.setImageResource(if (playSong) R.drawable.svg_pause_white else R.drawable.svg_play_white)
    }

    /**
     * RANDOM and SINGLE_CYCLE have their own icons; LIST_CYCLE and null both show the repeat icon.
     */
    private fun updateRepeatIcon(repeatMode: Enum<PlayingInfoManager.RepeatMode>?) {
        playerBind.ivMode.setImageResource(
            when (repeatMode) {
                PlayingInfoManager.RepeatMode.RANDOM -> R.drawable.svg_ic_random
                PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> R.drawable.svg_ic_single_cycle
                else -> R.drawable.svg_ic_repeat
            }
        )
    }
}
