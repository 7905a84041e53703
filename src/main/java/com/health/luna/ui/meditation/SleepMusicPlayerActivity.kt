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
import com.common.android.flowbus.EventBusCore
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivitySleepMusicPlayerBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.DefaultLockCallback
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.track.Tracker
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

import adcallback.AdShowCallback

import event.HomeTabEvent
import event.MusicTimerEvent
import app.event.PageLocationEvent

import click.bindClick as onClick
import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.Dispatchers

import lock.ILockCallback

import music.MusicCache

import poly.ad.model.Platform

import prefs.AppPrefs

import screen.ScreenUtil

import statusbar.StatusBarUtil

import systembar.SystemBarUtil

class SleepMusicPlayerActivity : BaseActivity<BaseViewModel>() {

    private var currentMusicId: String? = null
    /**
     * This is null when the extra is missing or isn't an OpenFrom.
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
         * Shows a toast and returns false when the controller's album list is null or empty. Every
         * playback and playlist control checks this first and does nothing on false.
         */
        private fun SleepMusicPlayerActivity.hasPlayableMusic(): Boolean {
            val hasMusic = !PlayerManager.player.albumMusics.isNullOrEmpty()
            if (!hasMusic) {
                ToastUtils.showShort(R.string.App_Sleep_Content75)
            }
            return hasMusic
        }
    }

    lateinit var mViewBind: ActivitySleepMusicPlayerBinding

    override fun createContentView(): View {
        mViewBind = ActivitySleepMusicPlayerBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    private fun updateTimerText(binding: ActivitySleepMusicPlayerBinding) {
        var timerText = getString(R.string.App_Sleep_Content61)
        // Any stored type other than the three minute values keeps the default Content61 text.
        when (AppPrefs.getMusicTimerType()) {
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
        StatusBarUtil.setDarkFont(this, false)
        SystemBarUtil.transparentStatusBar(this)
        SystemBarUtil.addStatusBarPadding(0, mViewBind.llBack)
        SystemBarUtil.addStatusBarPadding(0, mViewBind.tvTimePause)
        // The show event is tracked only when a source was passed in.
        if (from != null) {
            Tracker.trackEvent("Music_Show", "From" to from!!.agentStr)
        }
        val binding = mViewBind
        binding.bannerView.bind(this, OpenFrom.PlayPage)
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.ivList.onClick {
            Tracker.track("Music_MusicList_Click")
            if (!hasPlayableMusic()) return@onClick
            MusicPlaylistBottomDialog().apply {
                this.callback = { }
            }.showDialog(supportFragmentManager)
        }
        updateTimerText(binding)
        binding.tvTimePause.onClick {
            Tracker.track("Music_Countdown_Click")
            // The preference must hold a MusicTimerType constant name. The callback below stores
            // type.name, so the value round-trips.
            val timerType = MusicTimerType.valueOf(AppPrefs.getMusicTimerType())
            MusicTimerBottomDialog(timerType) { type ->
                AppPrefs.setMusicTimerType(type.name)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(MusicTimerEvent(), MusicTimerEvent::class.java.name)
            }.showDialog(supportFragmentManager)
        }
        binding.ivPrevious.onClick {
            if (!hasPlayableMusic()) return@onClick
            Tracker.track("Music_Back_Click")
            PlayerManager.playPrevious()
        }
        binding.ivPlay.onClick {
            if (!hasPlayableMusic()) return@onClick
            Tracker.track(if (PlayerManager.isPlaying()) "Music_Stop_Click" else "Music_Go_Click")
            PlayerManager.togglePlayback()
        }
        binding.ivNext.onClick {
            if (!hasPlayableMusic()) return@onClick
            Tracker.track("Music_Next_Click")
            PlayerManager.playNext()
        }
        binding.ivMode.onClick {
            Tracker.track("Music_OpenMusicStyle_Click")
            val controller = PlayerManager.player
            val playMode = controller.i
            val playingInfoManager = controller.a
            val currentMode = playingInfoManager.d
            // Cycles list -> single -> random -> list
            playingInfoManager.d =
                when (currentMode) {
                    PlayingInfoManager.RepeatMode.LIST_CYCLE -> PlayingInfoManager.RepeatMode.SINGLE_CYCLE
                    PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> PlayingInfoManager.RepeatMode.RANDOM
                    else -> PlayingInfoManager.RepeatMode.LIST_CYCLE
                }
            playMode.postValue(playingInfoManager.d)
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(this,
            MusicTimerEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false) {
            // Re-reads the preference on each MusicTimerEvent, which the timer dialog posts after
            // saving. This keeps the label in step with the choice.
            updateTimerText(binding)
        }

        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeks only when the finger lifts, so dragging doesn't start a seek on every progress
            // change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                MediaPlayerHelper.c().v.a.seekTo(seekBar.progress)
            }
        })

        with(PlayerManager) {
            // A true result clears currentMusicId, so the next playing emission counts as a new
            // track and switches the icon back to pause.
            controller.pauseResult.observe(this@SleepMusicPlayerActivity) { isEnd ->
                if (isEnd == true) {
                    currentMusicId = null
                    updatePlayIcon(!isEnd)
                }
            }
            controller.changeMusicResult.observe(this@SleepMusicPlayerActivity) {
                updateCover(it)
                updateProgress(null)
            }
            controller.playModeResult.observe(this@SleepMusicPlayerActivity) {
                updateRepeatIcon(it)
            }
            getPlayingMusic().observe(this@SleepMusicPlayerActivity) { music ->
                updateProgress(music)
                // The icon is set only on the first emission for a track while it plays, not on
                // every progress tick.
                if (currentMusicId != music.u && PlayerManager.isPlaying()) {
                    currentMusicId = music.u
                    updatePlayIcon(true)
                }
            }
        }
        // Renders the current state right away instead of waiting for the observers. The repeat
        // icon is taken from the saved preference.
        updateProgress(PlayerManager.getPlayingMusic().value)
        updateRepeatIcon(PlayingInfoManager.RepeatMode.valueOf(AppPrefs.getRepeatMode()))
        updatePlayIcon(PlayerManager.isPlaying())
        updateCover(PlayerManager.player.changeMusicResult.value)
    }

    /**
     * For a meditation track with payStatus 0, an interstitial is tried once per key. Either ad
     * callback finishes the activity, and the early return skips the default back handling.
     */
    override fun onBackPressed() {
        val currentMusicItem = PlayerManager.getCurrentMusic()
        val currentMusicAlbumItem = PlayerManager.getCurrentMusic()
        val musicData = currentMusicAlbumItem?.data
        if (musicData is MeditationBarEntity && musicData.payStatus == 0) {
            // The key joins the place name with the current track's n, so each track gets its own
            // once-only slot.
            val type = "MeditationBack" + currentMusicItem?.n
            if (AdControl.shownPlaces.indexOf(type) == -1) {
                AdControl.showInterstitial(this@SleepMusicPlayerActivity, "MeditationBack", object : AdShowCallback() {
                    override fun onClose() {
                        if (from == OpenFrom.Home) {
                            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                                .postEvent(HomeTabEvent(7), HomeTabEvent::class.java.name)
                        }
                        finish()
                    }

                    override fun onShowEnd(showSuccess: Boolean) {
                        if (from == OpenFrom.Home) {
                            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                                .postEvent(HomeTabEvent(7), HomeTabEvent::class.java.name)
                        }
                        finish()
                    }

                    override fun onShown(platform: Platform, adId: String, ecpm: Double) {
                        super.onShown(platform, adId, ecpm)
                        // The key is recorded only after an ad is actually shown, so a failed show
                        // doesn't use up the slot.
                        AdControl.shownPlaces.add(type)
                    }
                })
                return
            }
        }
        // When the screen was opened from Home, it posts HomeTabEvent(7) before leaving, just as
        // the ad path does.
        if (from == OpenFrom.Home) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(HomeTabEvent(7), HomeTabEvent::class.java.name)
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Puts back the default lock callback, so the unlock dialogs below can only be shown while
        // this screen is in the foreground.
        PlayerManager.player.mILockCallback = DefaultLockCallback()
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.player.mILockCallback = object : ILockCallback {
            // Returns true when playback is taken over. In that case the runnable runs only after
            // the ad unlock completes. Returning false lets playback go ahead at once.
            override fun checkLock(runnable: Runnable): Boolean {
                val run:
                        (placeId: String, lockType: LockType, openFrom: OpenFrom, callback: () -> Unit) -> Unit =
                    { placeId, lockType, openFrom, callback ->
                        if (lockType == LockType.AD) {
                            CommonAdUnlockDialog.newInstance(placeId, {
                                callback()
                                runnable.run()
                                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                                    .postEvent(PageLocationEvent(MainActivity.PageLocation.Aids_Meditation),
                                        PageLocationEvent::class.java.name)
                            }, openFrom).showSafely(this@SleepMusicPlayerActivity.supportFragmentManager)
                        }
                    }
                val musicItem = PlayerManager.getCurrentMusic()
                val extra = musicItem?.data
                when (extra) {
                    is MusicData -> {
                        when {
                            // Unlocked MusicData is marked as played and falls through to return
                            // false.
                            extra.lock() == LockType.SKIP -> MusicCache.markPlayed(extra.id)

                            else -> {
                                run("Aids", extra.lock(), OpenFrom.PlayPage) {
                                    extra.saveUnlockTime()
                                }
                                return true
                            }
                        }
                    }

                    is MeditationBarEntity -> {
                        // A MeditationBarEntity with SKIP needs no unlock and also returns false.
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
        // With no playing music, the times and progress are reset to zero.
        if (music == null) {
            mViewBind.tvCurrentTime.text = "00:00"
            mViewBind.tvTotalTime.text = "00:00"
            mViewBind.sbProgress.progress = 0
        } else {
            mViewBind.tvCurrentTime.text = music.w
            mViewBind.tvTotalTime.text = music.x
            mViewBind.sbProgress.progress = music.z
            mViewBind.sbProgress.max = music.y
        }
    }

    private fun updateCover(it: ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>?) {
        // With no track, the placeholder cover is shown and the name and mask are cleared.
        if (it == null) {
            mViewBind.ivCover.visibility = View.GONE
            mViewBind.ivCoverNull.visibility = View.VISIBLE
            mViewBind.tvMusicName.text = ""
            mViewBind.vMask.visibility = View.GONE
        } else {
            mViewBind.ivCover.visibility = View.VISIBLE
            Glide.with(mViewBind.ivCover).load(it.img)
                .into(mViewBind.ivCover)
            mViewBind.ivCoverNull.visibility = View.GONE

            // Blurred background sized to the screen's aspect ratio
            Glide.with(mViewBind.ivBg)
                .load(it.img)
                .override(ScreenUtil.dp2px(this, 200),
                    (ScreenUtil.dp2px(this, 200).toFloat() * Resources.getSystem().displayMetrics.heightPixels / ScreenUtil.getScreenWidth(
                        this)).toInt())
                .transform(BlurTransformation(25, 2))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The dark mask stays hidden when the blurred background fails to load.
                        // Returning false lets Glide go on with its normal failure handling.
                        mViewBind.vMask.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource1: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The mask shows only once a blurred background is actually on screen.
                        // Returning false lets Glide set the drawable itself.
                        mViewBind.vMask.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(mViewBind.ivBg)
            // Falls back to the track name when no album value is available.
            mViewBind.tvAlbumName.text = PlayerManager.player.a.g?.u ?: it.n
            mViewBind.tvMusicName.text = it.n
        }
    }

    private fun updatePlayIcon(playSong: Boolean) {
        mViewBind.ivPlay.setImageResource(if (playSong) R.drawable.svg_pause_white else R.drawable.svg_play_white)
    }

    private fun updateRepeatIcon(repeatMode: Enum<PlayingInfoManager.RepeatMode>?) {
        mViewBind.ivMode.setImageResource(
            when (repeatMode) {
                PlayingInfoManager.RepeatMode.RANDOM -> R.drawable.svg_ic_random
                PlayingInfoManager.RepeatMode.SINGLE_CYCLE -> R.drawable.svg_ic_single_cycle
                else -> R.drawable.svg_ic_repeat
            }
        )
    }
}
