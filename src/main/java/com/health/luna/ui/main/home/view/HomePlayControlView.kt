/*
 * Drives a bottom play bar that mirrors two playback sources, a single-track PlayerManager session
 * and a set of MultiplePlayersManager noise players. It lets the user open the matching screen,
 * toggle play, collect, list or close what is playing. attach() subscribes to LiveData from both
 * managers and to app-wide events, and each update goes through currentState() into updateState(),
 * which draws the bar for state 0 or 1 or hides it. The click handlers in init read the same
 * manager state directly, so they act on whatever is current at click time. animateVisibility()
 * slides or toggles the bar and uses the view tag as a lock between overlapping requests.
 */
package com.health.luna.ui.main.home.view

import com.blankj.utilcode.util.Utils

import androidx.core.content.ContextCompat

import app.activity.ActivityStackManager
import util.startRotationLoop
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.aids.StoryDetailsActivity
import com.health.luna.business.sleep.dialog.MyMusicInputNameDialog
import com.health.luna.databinding.LayoutHomeBottomMusicNewBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.kunminx.player.bean.dto.ChangeMusic
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog
import com.health.luna.ui.noise.dialog.NoiseDialog
import com.kunminx.player.helper.MediaPlayerHelper
import app.event.CollectChangedEvent
import event.PlayStateEvent
import event.VisibilityEvent
import imageload.ImageLoadListener
import kotlinx.coroutines.Dispatchers
import app.ui.metrics.DisplayUtils
import app.settings2.AppSettings
import home.listener.PlayControlSlideRunnable
import app.time.TimeUtils
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * A play bar built on SleepRecordView. Construction inflates the layout and binds the five click
 * handlers, but nothing is observed or drawn until attach() runs.
 */
class HomePlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : SleepRecordView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    val binding: LayoutHomeBottomMusicNewBinding =
        LayoutHomeBottomMusicNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Spin animation for the play/stop button. It is cancelled when a new playback time arrives
     * and started again, with the refresh icon, when the time stops changing.
     */
    var rotateAnimator: ObjectAnimator? = null
    /**
     * Holds the looping cover rotation from startRotationLoop(). It is replaced each time playback
     * starts and cancelled on pause, state change, refresh or detach.
     */
    var iconAnimator: ObjectAnimator? = null
    /**
     * The entry point passed to attach(). openFrom falls back to it when a click finds nothing
     * playing, and only a Home_Bar origin posts PlayStateEvent.
     */
    var originOpenFrom: OpenFrom = OpenFrom.Home_Bar
    /**
     * The origin passed to the screens opened from this bar; each viewControl click rewrites it
     * from what is playing.
     */
    var openFrom: OpenFrom = OpenFrom.Home_Bar
    /**
     * Called at the start of states 0 and 1 in updateState(), so the host can react whenever the
     * bar has something to show.
     */
    var showMusicView: (() -> Unit)? = null

    init {
        // Picks the entry point first and then the screen. Running noise players take priority
        // over the music player, and a playing track's album name is parsed as a MusicCategory id.
        ViewClickBinder.bind(binding.viewControl) {
            val isSleepNoiseRunning = MultiplePlayersManager.getPlayerCount() > 0
            if (isSleepNoiseRunning) {
                openFrom = OpenFrom.WhiteNoise
            } else {
                val isPlayingMusic = PlayerManager.isPlayerActive()

                if (isPlayingMusic) {
                    // Example: album name "2" finds the category whose id is 2, and a null name
                    // compares against 0. Categories not listed below leave openFrom at its
                    // previous value.
                    val currentMusicCategory = MusicCategory.entries.find {
                        it.id == PlayerManager.getCurrentAlbum()?.name?.toInt() ?: 0
                    }
                    if (currentMusicCategory == MusicCategory.MEDITATION) {
                        openFrom = OpenFrom.Meditation
                    } else if (currentMusicCategory == MusicCategory.STORY) {
                        openFrom = OpenFrom.StoryDetails
                    } else if (currentMusicCategory == MusicCategory.NOISE || currentMusicCategory == MusicCategory.SOOTHING || currentMusicCategory == MusicCategory.ASMR || currentMusicCategory == MusicCategory.CLASSICAL || currentMusicCategory == MusicCategory.PRENATAL) {
                        openFrom = OpenFrom.HealingMusic
                    }
                } else {
                    openFrom = originOpenFrom
                }
            }
            // The player count is read again here; with noise running, the noise dialog opens
            // instead of any screen.
            val isSleepNoiseRunning2 = MultiplePlayersManager.getPlayerCount() > 0

            if (isSleepNoiseRunning2) {
                // Only a FragmentActivity context can show the dialog; with any other context the
                // click does nothing.
                if (context is FragmentActivity) {
                    NoiseDialog().show(context.supportFragmentManager, "")
                }
            } else {
                // SleepMusicPlayerActivity opens when the sleep monitor is off or music is active.
                // If the bar already sits inside that activity, or the monitor runs with no active
                // music, control falls through to the sleep monitor screen.
                if (!AppSettings.sleepMonitorRunning || PlayerManager.isPlayerActive()) {
                    if (context !is SleepMusicPlayerActivity) {
                        SleepMusicPlayerActivity.start(
                            context, openFrom
                        )
                        return@bind
                    }
                }
                if (currentActivity != null) {
                    SleepAlarms.openSleepMonitor(currentActivity!!, openFrom)
                }
            }
        }
        // Toggles the current item in MyMusicRepository. An existing collect is removed at once;
        // otherwise the click is reported and a new collect is recorded, and the tint is refreshed
        // after each change.
        ViewClickBinder.bind(binding.collectImage) {
            // The same flag that makes currentState() return 1 or 2 also selects which kind of
            // collect is looked up.
            val isSleepPlayer = PlayerManager.player.c
            val currentCollect = MyMusicRepository.findCurrentCollect(isSleepPlayer)
            if (currentCollect != null) {
                MyMusicRepository.removeCollect(currentCollect)
                updateCollectIcon(isSleepPlayer)
            } else {
                if (isSleepPlayer) {
                    EventReport.reportEventPairs("Collect_Click", "From" to "WhiteNoise")
                } else {
                    // Categories other than 1, 2 and 3 report nothing but are still collected
                    // below.
                    when (MyMusicRepository.getCurrentMusicCategory()) {
                        1 -> {
                            EventReport.reportEventPairs("Collect_Click", "From" to "HealingMusic")
                        }

                        2 -> {
                            EventReport.reportEventPairs("Collect_Click", "From" to "Meditation")
                        }

                        3 -> {
                            EventReport.reportEventPairs("Collect_Click", "From" to "SleepStories")
                        }
                    }
                }
                // When the top activity is not an AppCompatActivity, no collect is recorded,
                // although the click was already reported.
                if (currentActivity != null) {
                    // Only this branch asks for a name. Recording and the tint update wait for the
                    // dialog's callback, so nothing is stored until it calls back.
                    if (isSleepPlayer) {
                        MyMusicInputNameDialog().apply {
                            listener = MyMusicInputNameDialog.NameListener { content ->
                                MyMusicRepository.recordNamedPlayback(content, isSleepPlayer)
                                updateCollectIcon(isSleepPlayer)
                            }
                        }.showIfManagerReady(currentActivity!!.supportFragmentManager)
                    } else {
                        // Music is recorded straight away, without asking for a name.
                        MyMusicRepository.recordNamedPlayback("", false)
                        updateCollectIcon(false)
                    }
                }
            }
        }
        // For locked content, a cover click opens its details screen instead. Only content whose
        // lock() is SKIP, or a source of another type, reaches the play/pause toggle below.
        ViewClickBinder.bind(binding.iconBgImage) {
            val music = PlayerManager.getCurrentMusic()?.source
            if (music is MusicData) {
                if (music.lock() == LockType.SKIP) {
                    // SKIP music is also marked as played before being toggled.
                    MusicRepository.addPlayedId(music.id)
                } else {
                    SleepMusicPlayerActivity.start(context, openFrom)
                    return@bind
                }
            } else if (music is ChapterEntity) {
                if (music.lock() == LockType.SKIP) {

                } else {
                    StoryDetailsActivity.Launcher.start(music.storyId, context)
                    return@bind
                }
            } else if (music is MeditationBarEntity) {
                if (music.lock() == LockType.SKIP) {

                } else {
                    MeditationDetailsActivity.start(context, null, music.idx, false)
                    return@bind
                }
            }
            // With the flag false, the single player is paused when active and otherwise handed to
            // player.k(). With the flag true, the noise players are stopped or restarted, and
            // nothing happens when none exist.
            if (!PlayerManager.player.c) {
                if (PlayerManager.isPlayerActive()) {
                    PlayerManager.pausePlayback()
                } else {
                    PlayerManager.player.k()
                }
            } else {
                // 白噪音点击 暂停和播放操作
                if (MultiplePlayersManager.getPlayerCount() > 0) {
                    if (MultiplePlayersManager.isActive()) {
                        MultiplePlayersManager.stopPlayback()
                    } else {
                        MultiplePlayersManager.startNoise()
                    }
                }
            }
        }
        // placeId names the ad placement for this close. It defaults to the music placement and is
        // narrowed by the kind of source.
        ViewClickBinder.bind(binding.closeImage) {
            val music = PlayerManager.getCurrentMusic()
            var placeId = "PlayBarClose_Music"
            var isAlbum = PlayerManager.player.c
            if (!isAlbum) {
                if (music?.source is MeditationBarEntity) {
                    placeId = "PlayBarClose_Music_Meditation"
                } else if (music?.source is ChapterEntity) {
                    placeId = "PlayBarClose_Music_Story"
                } else if (currentState() == 1) {
                    placeId = "PlayBarClose_Music_Noise"
                }
            } else {
                placeId = "PlayBarClose_Music_Noise"
            }
            // Deferred so it can run either at once or after the interstitial; it reads player
            // state when it runs, not when the click happened.
            val doPlayStop = {
                if (!PlayerManager.player.c) {
                    // 音乐播放 停止操作
                    if (PlayerManager.isPlayerActive() || PlayerManager.isPlaying()) {
                        // Runs only while the track is active or playing. Setting player.c to true
                        // here means currentState() stops returning 0, so later updates show the
                        // noise state or hide the bar.
                        PlayerManager.lastAlbumId = null
                        PlayerManager.meditationCategory = null
                        PlayerManager.player.c = true
                        MediaPlayerHelper.c().v.a.stop()
                        MediaPlayerHelper.c().v.a.reset()
                        // abandonAudioFocus matches by listener, so the player's own q instance is
                        // passed back.
                        val am = PlayerManager.player.p
                        am.abandonAudioFocus(PlayerManager.player.q)
                        if (PlayerManager.player.a.b == null) {
                            PlayerManager.player.d()
                        }
                        PlayerManager.player.g.postValue(PlayerManager.player.o)
                        PlayerManager.player.d = true
                        PlayerManager.player.l(-1, true)
                        MediaPlayerHelper.c().x = 1000
                        MediaPlayerHelper.B.w = null
                        PlayerManager.player.k?.let {
                            it.a(false)
                        }
                    }
                    // 音乐点击关闭 刷新结果置空
                    PlayerManager.refreshResult.postValue(null)
                }
                if (MultiplePlayersManager.getPlayerCount() > 0) {
                    // Noise players are stopped independently of the music branch, so one close
                    // ends both sources.
                    MultiplePlayersManager.stopAll()
                    MultiplePlayersManager.clearEvent.postValue(null)
                }
                animateVisibility(false, false)
            }
            // No ad while a paid item was unlocked within the last 10 minutes
            val showAd = (PlayerManager.player.c && MultiplePlayersManager.getPlayerCount() > 0) ||
                when (val sourceMusic = PlayerManager.getCurrentMusic()?.source) {
                    is MusicData -> !(sourceMusic.payStatus != 0 && TimeUtils.currentTimeMillis() - sourceMusic.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10L))
                    is ChapterEntity -> !(sourceMusic.payStatus != 0 && TimeUtils.currentTimeMillis() - sourceMusic.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10L))
                    is MeditationBarEntity -> !(sourceMusic.payStatus != 0 && TimeUtils.currentTimeMillis() - sourceMusic.lastUnlockTime() <= TimeUnit.MINUTES.toMillis(10L))
                    else -> false
                }
            // Example: a MusicData with payStatus 1 unlocked four minutes ago gives 240000 ms <=
            // 600000 ms, so showAd is false and the bar closes at once. With payStatus 0, or an
            // unlock eleven minutes ago, the ad path is tried. An unknown source type shows no ad
            // unless noise is running with the flag set.
            if (!showAd || ActivityStackManager.getCurrentActivity() !is AppCompatActivity) {
                doPlayStop()
            } else {
                // The stop is passed to showInterIfAllowed as its callback, so when the bar closes
                // depends on AdControl.
                AdControl.showInterIfAllowed(ActivityStackManager.getCurrentActivity() as AppCompatActivity, placeId) {
                    doPlayStop()
                }
            }
        }
        // Opens the list that matches the current source: the album playlist for the single
        // player, the noise dialog otherwise. Nothing happens without an AppCompatActivity on top.
        ViewClickBinder.bind(binding.musicListImage) {
            currentActivity?.let {
                val isSleepMusic = !PlayerManager.player.c
                if (isSleepMusic) {
                    val dataRt = PlayerManager.getAlbumMusics()
                    val hasData = !dataRt.isNullOrEmpty()
                    // An empty or null album list shows a toast instead of an empty dialog.
                    if (!hasData) {
                        ToastUtils.showShort(R.string.App_Sleep_Content75)
                    }
                    if (hasData) { // 有播放列表
                        MusicPlaylistBottomDialog().apply {
                            dismissListener = MusicPlaylistBottomDialog.DismissListener {}
                        }.showSafely(currentActivity!!.supportFragmentManager)
                    }
                } else {
                    if (currentActivity != null) {
                        NoiseDialog().show(currentActivity!!.supportFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Re-reads the activity stack on every access, so separate uses can see different activities.
     * It is null unless the top activity is an AppCompatActivity.
     */
    private val currentActivity: AppCompatActivity?
        get() {
            return if (ActivityStackManager.getCurrentActivity() != null && ActivityStackManager.getCurrentActivity() is AppCompatActivity) {
                ActivityStackManager.getCurrentActivity() as AppCompatActivity
            } else {
                null
            }
        }

    /**
     * Wires the bar up once it is in place. Every observer is bound to lifecycleScope except the
     * CollectChangedEvent one, which is bound to the current activity. Calling it twice adds a
     * second set of observers.
     */
    fun attach(lifecycleScope: LifecycleOwner, openFrom: OpenFrom) {
        this.openFrom = openFrom
        originOpenFrom = openFrom

        // An object, not a lambda: a lambda that captures nothing is one shared instance, and
        // LiveData refuses one observer for the play bars of two screens.
        PlayerManager.getChangeMusicResult().observe(lifecycleScope, object : Observer<ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>> { override fun onChanged(changeResult: ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>) {
            // Only single-player changes are saved. The last music id and history are updated for
            // every track, but lastAlbumId only for categories other than meditation and story;
            // example: musicId "42" elsewhere sets lastAlbumId to 42. Exceptions, including a
            // non-numeric id, are swallowed.
            try {
                if (PlayerManager.player.c) {
                } else {
                    MyMusicRepository.saveLastMusicId(changeResult.musicId)
                    MyMusicRepository.recordPlayToHistory()

                    if (changeResult.u == MusicCategory.MEDITATION.id.toString() || changeResult.u == MusicCategory.STORY.id.toString()) {
                    } else changeResult.musicId?.toInt()?.apply {
                        PlayerManager.lastAlbumId = this
                    }
                }
            } catch (e: Exception) {
            }
        } })
        // Pause results cancel any pending swap back to the play icon before redrawing.
        PlayerManager.getPauseResult().observe(lifecycleScope) {
            binding.playOrStopImage.removeCallbacks(hideRunnable)
            updateState(currentState())
        }
        // Emissions of player.g also reset the cover angle before the redraw.
        PlayerManager.player.g.observe(lifecycleScope) {
            binding.playOrStopImage.removeCallbacks(hideRunnable)
            binding.iconBgImage.setRotation(0f)
            updateState(currentState())
        }
        // Stops the cover rotation without redrawing, leaving the bar's icons as they are.
        PlayerManager.refreshResult.observe(lifecycleScope) {
            binding.iconBgImage.setRotation(0f)
            binding.iconBgImage.clearAnimation()
            iconAnimator?.cancel()
        }
        // These holders live as long as the observer below and keep the last music id and the last
        // seen value of w between emissions. Each attach() call gets its own pair.
        val musicIdRef = Ref.ObjectRef<String>()
        val nowTimeRef = Ref.ObjectRef<String>()
        nowTimeRef.element = "00:00"
        // A changed w shows the pause icon and schedules hideRunnable to show the play icon after
        // 2000 ms. An unchanged w, when rotateAnimator exists and is stopped, shows the refresh
        // icon and starts it.
        PlayerManager.getPlayingMusicResult().observe(lifecycleScope) { playingMusic ->
            val value = PlayerManager.getPlayingMusicResult().value
            if (value != null) {
                if (nowTimeRef.element != value.w) {
                    rotateAnimator?.cancel()
                    binding.playOrStopImage.setRotation(0f)
                    binding.playOrStopImage.setImageResource(R.drawable.svg_play_controller_pause)
                    binding.playOrStopImage.removeCallbacks(hideRunnable)
                    binding.playOrStopImage.postDelayed(hideRunnable, 2000)
                    nowTimeRef.element = value.w
                } else if (rotateAnimator?.isRunning == false) {
                    iconAnimator?.cancel()
                    binding.playOrStopImage.setImageResource(R.drawable.svg_refresh)
                    rotateAnimator?.start()
                }
            }
            // Redraws state 0 on a new music id. The id is remembered only while the player is
            // active, so an id seen while inactive triggers the check again on the next emission.
            if (musicIdRef.element != playingMusic.musicId || rotateAnimator?.isRunning == false) {
                if (PlayerManager.isPlayerActive()) {
                    musicIdRef.element = playingMusic.musicId
                    updateState(0)
                }
            }
        }
        // Every noise event redraws from currentState(); play-done and noise-id events first
        // refresh the collected noise list and save history.
        MultiplePlayersManager.getPlayStateLiveData().observe(lifecycleScope) {
            updateState(currentState())
        }
        MultiplePlayersManager.playingEntitiesLiveData.observe(lifecycleScope) {
            updateState(currentState())
        }
        MultiplePlayersManager.playDoneEvent.observe(lifecycleScope) {
            MyMusicRepository.updateCollectNoiseList()
            MyMusicRepository.saveNoisePlayHistory()
            updateState(currentState())
        }
        MultiplePlayersManager.noiseIdEvent.observe(lifecycleScope) {
            MyMusicRepository.updateCollectNoiseList()
            MyMusicRepository.saveNoisePlayHistory()
            updateState(currentState())
        }
        MultiplePlayersManager.resetEvent.observe(lifecycleScope) { updateState(currentState()) }
        // Subscribed only when an AppCompatActivity is on top at attach time; otherwise collect
        // changes refresh the bar only through other events.
        if (currentActivity != null) {
            val activity = currentActivity!!
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                activity,
                CollectChangedEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: CollectChangedEvent ->
                updateState(currentState())
            }
        }

        // Draws the bar immediately from the current state rather than waiting for an emission.
        updateState(currentState())
        // Queued on the view's message queue, so it runs after attach() returns.
        post(
            PlayControlSlideRunnable(
                this, openFrom
            )
        )
    }

    /**
     * Example: a 200 px bar, if viewDpToPx(90) yields 270 px, gives 470 px, enough to move the bar
     * fully below its place.
     */
    fun getTargetTranslationY(): Float {
        return height.toFloat() + DisplayUtils.viewDpToPx(90, this)
    }

    /**
     * Uses the view tag as a lock: null means idle, true means a slide is running, and false means
     * a retry is already queued.
     */
    fun animateVisibility(show: Boolean, direction: Boolean) {
        // Returns early when the bar is already in the requested state, unless direction is true
        // and a slide is still running. Example: show true on a visible, shown bar with tag null
        // does nothing.
        if (show == (visibility == VISIBLE) && (!direction || tag == null) && show == isShown) {
            return
        }
        // A request during a slide sets the lock to false and retries after 300 ms, the slide
        // duration. Any further request while that retry is pending is dropped.
        if (tag != null) {
            if (tag == false) {
                return
            }
            tag = false
            postDelayed({ this.animateVisibility(show, direction) }, 300L)
            return
        }
        // Showing restores full opacity at once; hiding fades the bar out in parallel with the
        // slide.
        if (show) {
            visibility = VISIBLE
            alpha = 1f
        } else {
            animate().alpha(0f).start()
        }
        // Show slides from the offscreen offset to 0, and hide slides from 0 to the offset.
        val target0 = if (show) getTargetTranslationY() else 0f
        val target1 = if (show) 0f else getTargetTranslationY()
        tag = true
        // The home bar skips the slide and switches visibility at once, releasing the lock
        // immediately.
        if (openFrom == OpenFrom.Home_Bar) {
            visibility = if (show) VISIBLE else GONE
            tag = null
        } else {
            // Both onAnimationEnd overloads set the final visibility and release the lock, so the
            // result is the same whichever one the framework calls.
            val listener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = if (show) VISIBLE else GONE
                    tag = null
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    visibility = if (show) VISIBLE else GONE
                    tag = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationPause(animation: Animator) {
                    super.onAnimationPause(animation)
                }
            }
            // 300 ms matches the retry delay used above.
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, target0, target1).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addListener(listener)
                start()
            }
        }
    }

    /**
     * Swaps the button back to the play icon. It is posted 2000 ms after a new playback time and
     * removed before each repost, so at most one is pending.
     */
    private val hideRunnable = Runnable {
        binding.playOrStopImage.setImageResource(R.drawable.svg_play_controller_play)
    }

    /**
     * Redraws the bar for a state from currentState(): 1 for noise, 0 for the single player,
     * anything else hides it. Only a bar attached with a Home_Bar origin announces the state, as
     * PlayStateEvent(true) for 0 and 1 and false otherwise.
     */
    fun updateState(currentState: Int) {
        if (originOpenFrom == OpenFrom.Home_Bar) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(PlayStateEvent(currentState <= 1), PlayStateEvent::class.java.name)
        }
        when (currentState) {
            1 -> {
                showMusicView?.invoke()
                binding.apply {
                    iconAnimator?.cancel()
                    playOrStopImage.removeCallbacks(hideRunnable)
                    animateVisibility(true, true)
                    // The icon reflects whether noise is active, and the cover spins only while it
                    // is.
                    if (MultiplePlayersManager.isActive()) {
                        playOrStopImage.setImageResource(R.drawable.svg_play_controller_pause)
                    } else {
                        playOrStopImage.setImageResource(R.drawable.svg_play_controller_play)
                    }
                    // Noise collects are looked up with true and music ones with false, the same
                    // flag used in the collect click.
                    updateCollectIcon(true)
                    playOrStopImage.clearAnimation()
                    rotateAnimator?.cancel()
                    iconBgImage.setImageResource(R.drawable.ic_white_noise_bg)
                    vMask.visibility = VISIBLE
                    vMask.setBackgroundResource(R.drawable.sleep_bg_radius50_home_bottom_noise)

                    // Clears the blurred music cover set in state 0 so it does not show behind the
                    // noise background.
                    bgMusicImage.setImageResource(0)
                    bgMusicImage.background = null
                    val currentCollect = MyMusicRepository.findCurrentCollect(true)
                    // A matching collect's name takes priority over the players' own name; the
                    // subtitle lists all playing names.
                    musicNameText.text = if (currentCollect != null) currentCollect.name else MultiplePlayersManager.getPlayingName()
                    sleepTimeTitleText.visibility = VISIBLE
                    sleepTimeTitleText.text = MultiplePlayersManager.getPlayingNames()
                    if (MultiplePlayersManager.isActive()) {
                        iconAnimator = iconBgImage.startRotationLoop()
                    }

                }
            }

            0 -> {
                showMusicView?.invoke()
                binding.apply {
                    // An active player gets the pause icon and a fresh rotation loop. Earlier
                    // loops are cancelled first so only one runs.
                    if (PlayerManager.isPlayerActive()) {
                        playOrStopImage.setImageResource(R.drawable.svg_play_controller_pause)
                        iconAnimator?.cancel()
                        rotateAnimator?.cancel()
                        iconAnimator = iconBgImage.startRotationLoop()
                    } else {
                        rotateAnimator?.cancel()
                        playOrStopImage.setRotation(0f)
                        iconAnimator?.cancel()
                        playOrStopImage.setImageResource(R.drawable.svg_play_controller_play)
                    }
                    updateCollectIcon(false)
                    // With direction false, a call made during a running slide returns early if
                    // the bar is already visible, instead of queueing a retry.
                    animateVisibility(true, false)
                    Glide.with(iconBgImage).load(
                        PlayerManager.getCurrentMusic()?.coverUrl
                    ).into(iconBgImage)
                    // The background reuses the cover URL, blurred by BlurTransformation (imported
                    // under another alias) with radius 25 and sampling 2.
                    val requestBuilder = Glide.with(bgMusicImage)
                        .load(PlayerManager.getCurrentMusic()?.coverUrl)
                        .transform(
                            RoundedTransformation(
                                25, 2
                            )
                        )
                    requestBuilder.listener(CoverLoadListener(

                    )).into(bgMusicImage)
                    vMask.visibility = VISIBLE
                    vMask.setBackgroundResource(R.drawable.bg_radius50_home_bottom_music)
                    // The name comes from the last playing-music value; with none yet, the title
                    // is blank.
                    val musicName = PlayerManager.getPlayingMusicResult().getValue()?.n ?: ""
                    musicNameText.text = musicName
                    sleepTimeTitleText.visibility = GONE
                }
            }

            else -> {
                // Any other state stops the cover spin and hides the bar.
                iconAnimator?.cancel()
                animateVisibility(false, false)
            }
        }
    }

    /**
     * Tints the collect button with a fixed ARGB constant when the current item is collected,
     * otherwise with R.color.sleep_t4 from the application context.
     */
    fun updateCollectIcon(isSleepPlayer: Boolean) {
        val currentCollect = MyMusicRepository.findCurrentCollect(isSleepPlayer)
        var color =
            if (currentCollect != null) 0xffffc147.toInt() else ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_t4)
        binding.collectImage.setColorFilter(color)
    }

    /**
     * Cancels the cover loop so it does not keep running once the bar leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconAnimator?.cancel()
    }

    /**
     * Every visibility change, including those from animateVisibility(), posts a VisibilityEvent
     * app-wide.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(VisibilityEvent(), VisibilityEvent::class.java.name)
    }

    companion object {
        // 0: single music session, 1: noise players running, 2: nothing to show
        fun currentState(): Int {
            // The flag is checked first, so with it false the result is 0 even if noise players
            // exist. Example: flag true with two noise players gives 1, and flag true with none
            // gives 2.
            return if (!PlayerManager.player.c) {
                0
            } else if (MultiplePlayersManager.getPlayerCount() > 0) {
                1
            } else {
                2
            }
        }
    }

    class CoverLoadListener : ImageLoadListener<Drawable> {
        override fun onLoadFailed(e: GlideException?) {
        }

        override fun onResourceReady(resource: Drawable?) {
        }
    }
}
