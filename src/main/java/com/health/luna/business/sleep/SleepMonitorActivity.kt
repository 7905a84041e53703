package com.health.luna.business.sleep

import app.activity.ActivityStackManager
import ads.NoOpAdCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.callback3.EnableRecordSpan
import app.callback3.SleepAlarmClickListener
import app.callback3.SleepMonitorResultCallback
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.record.SoundRecordManager
import com.health.luna.databinding.ActivitySleepMonitorBinding
import com.health.luna.databinding.LayoutSleepAnalyzingBinding
import com.health.luna.databinding.LayoutSleepLoadingBinding
import com.health.luna.databinding.LayoutSleepQuitBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MeditationLockChecker
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import com.hjq.permissions.XXPermissions
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.tencent.mmkv.MMKV
import click.bindClick as onClick
import app.vast.VastTrackingHelper
import ui.pager.DensityUtils
import ui.pager.DensityUtils as DimenUtils
import events.SleepAlarmEvent
import app.event.SleepClassifySavedEvent
import events.SleepLabelEvent
import app.event.SleepMonitorStopEvent
import events.SleepPageOpenEvent
import app.event.TimeRefreshEvent
import app.event.CollectChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import lock.ILockCallback
import app.settings2.AppSettings
import app.time.TimeUtils
import util.MmkvStore
import util.StatusBarPaddingListener
import util.WindowInsetsHelper
/**
 * The stub-backed lazy bindings below inflate from mViewBind, so getLayoutView must have assigned
 * mViewBind before any of them is read.
 */
class SleepMonitorActivity : BaseActivity<SleepHomeViewModel>() {

    /**
     * Starts as "SleepEnd" and is switched to "SystemReturn" by onBackPressed.
     */
    var exitSource = "SleepEnd"
    lateinit var mViewBind: ActivitySleepMonitorBinding

    /**
     * Becomes true only inside the initializer of layoutSleepAnalyzingBinding, so every
     * analyzing-page helper that checks it does nothing until that lazy has been read once.
     */
    var isAnalyzing = false

    /**
     * Guards addMusicObserve against registering the same observers twice. onPause resets it so
     * the next onResume registers them again.
     */
    var isMusicObserving = false

    /**
     * Set by showLoadingPage and showAnalyzingPage and cleared by the stop event. exitPage uses it
     * to choose between the "SleepExit" and "SleepBack" ad placements.
     */
    var isLoading = false

    /**
     * A ViewStub can be inflated only once, so every access goes through this lazy, which inflates
     * the loading stub on first read.
     */
    private val layoutSleepLoadingBinding by lazy {
        LayoutSleepLoadingBinding.bind(mViewBind.loadingStub.inflate())
    }

    /**
     * Inflates the analyzing stub on first read and wires all of its controls and event observers.
     * Any code that merely reads this property therefore switches the activity into analyzing
     * mode.
     */
    internal val layoutSleepAnalyzingBinding by lazy {
        // Must be set before the helpers below run, because updatePermissionState,
        // updateDurationText, setSleepActualTime and updateCollectView all return early while it
        // is false.
        isAnalyzing = true
        val binding = LayoutSleepAnalyzingBinding.bind(mViewBind.analyzingStub.inflate())
        // The widget guide becomes due the first time the analyzing page is shown
        val guideCount = try {
            // Falls back to the default MMKV instance when the cached one is null. Any exception
            // while reading counts as 0, which makes the guide due.
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.decodeInt("key_app_widget_guide_count", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (guideCount == 0) {
            // Writes 1 to AppSettings only if it differs, and then persists the same value to MMKV
            // under the same key that was read above.
            if (AppSettings.appWidgetGuideCount != 1) {
                AppSettings.appWidgetGuideCount = 1
                try {
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("key_app_widget_guide_count", 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Keep the top area clear of the status bar
        val topView: View = binding.llAnalyzingTop
        if (topView is ViewGroup) {
            // If the view is not yet attached, the status-bar inset cannot be measured, so the
            // padding is deferred to StatusBarPaddingListener, which gets the same view and a 0 dp
            // base.
            if (topView.isAttachedToWindow) {
                val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(topView.context)
                val top = DimenUtils.dpToPx(0) + statusBarHeight
                topView.setPadding(topView.paddingLeft, top, topView.paddingRight, topView.paddingBottom)
            } else {
                topView.addOnAttachStateChangeListener(StatusBarPaddingListener(topView, 0, topView))
            }
        }
        binding.tvAlarm.text = SleepHomeViewModel.formatTime(AppSettings.wakeupAlarm)
        updatePermissionState(binding)
        // The tip is computed on the IO dispatcher, and the text is assigned back on Main because
        // views may only be touched on the UI thread. The job is bound to lifecycleScope, so it is
        // dropped if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val sleepTip = SleepMonitorController.getSleepTip()
            withContext(Dispatchers.Main) {
                binding.tvSleepTimeTip.text = sleepTip
            }
        }
        updateDurationText(binding)
        setSleepActualTime(binding)
        binding.llAlarm.setOnClickListener(
            SleepAlarmClickListener(this, binding)
        )

        binding.ivBack.setOnClickListener(
            SleepExitClickListener(this, 0)
        )
        binding.tvQuitSleep.setOnClickListener(
            SleepActionClickListener(this, 0)
        )
        val llAlarm = binding.llAlarm
        // Visibility follows wakeAlarmOn now, and again on every SleepAlarmEvent observed below.
        llAlarm.visibility = if (!AppSettings.wakeAlarmOn) View.GONE else View.VISIBLE
        val tvAlarm = binding.tvAlarm
        // These observers are tied to this activity from the CREATED state and run on
        // Main.immediate, so the captured views are updated on the UI thread.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepAlarmEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepAlarmEvent ->
            llAlarm.visibility = if (AppSettings.wakeAlarmOn) View.VISIBLE else View.GONE
        }
        // The alarm label text comes from the event itself rather than being reformatted here.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepLabelEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: SleepLabelEvent ->
            tvAlarm.text = event.alarmText
        }

        binding.llNoise.onClick {
            startMusicList()
        }
        // Previous, play and next act only when the album holds music. Otherwise hasPlayingMusic
        // opens the music list instead.
        binding.ivMusicPre.onClick {
            if (hasPlayingMusic()) {
                PlayerManager.playPrevious()
            }
        }
        binding.ivPlay.onClick {
            if (hasPlayingMusic()) {
                PlayerManager.togglePlayback()
            }
        }
        binding.ivMusicNext.onClick {
            if (hasPlayingMusic()) {
                PlayerManager.playNext()
            }
        }
        binding.tvSleepTimeTip.onClick {
            startActivity(Intent(this, SleepTipActivity::class.java))
        }
        // The icon swaps which of the two time views is visible, so exactly one of elapsed time
        // and actual sleep time is shown at any moment. The two taps below do the same swap from
        // either side.
        binding.ivTimeIcon.onClick {
            if (binding.tvSleepTime.visibility == View.VISIBLE) {
                binding.tvSleepTime.visibility = View.GONE
                binding.tvSleepActualTime.visibility = View.VISIBLE
            } else {
                binding.tvSleepTime.visibility = View.VISIBLE
                binding.tvSleepActualTime.visibility = View.GONE
            }
        }
        binding.tvSleepTime.onClick {
            binding.tvSleepTime.visibility = View.GONE
            binding.tvSleepActualTime.visibility = View.VISIBLE
        }

        binding.tvSleepActualTime.onClick {
            binding.tvSleepActualTime.visibility = View.GONE
            binding.tvSleepTime.visibility = View.VISIBLE
        }
        // Toggles the noise mix: it stops playback while it is active and starts the noise
        // otherwise.
        binding.ivNoisePlay.onClick {
            if (MultiplePlayersManager.isActive()) {
                MultiplePlayersManager.stopPlayback()
            } else {
                MultiplePlayersManager.startNoise()
            }
        }
        binding.llPlayer.setOnClickListener(app.callback3.SleepActionClickListener(this, 0))
        binding.ivMenu.onClick {
            startMusicList()
        }
        binding.ivNoiseList.onClick {
            AidsActivity.AidsLauncher.start(this, OpenFrom.WhiteNoise)
        }
        // Initial sync of icons and the banner. The noise icon here uses the player count, while
        // the observers in addMusicObserve later drive it from the pause state.
        updateCollectView(binding)
        updatePlayerIcon(binding, PlayerManager.isPlaying())
        updateNoiseIcon(binding, MultiplePlayersManager.getPlayerCount() > 0)
        AdControl.showBanner(binding.viewBanner, "Sleep", null)
        binding
    }

    /**
     * The quit stub is wired with argument 1 for both listeners, where the analyzing page passes
     * 0.
     */
    private val layoutSleepQuitBinding by lazy {
        val binding = LayoutSleepQuitBinding.bind(mViewBind.quitStub.inflate())
        binding.btnContinue.setOnClickListener(SleepExitClickListener(this, 1))
        binding.tvQuit.setOnClickListener(SleepActionClickListener(this, 1))
        binding
    }

    /**
     * Returns true when the album list is non-empty. On a null or empty list it opens the music
     * list as a side effect and returns false.
     */
    private fun hasPlayingMusic(): Boolean {
        val has = PlayerManager.getAlbumMusics().isNullOrEmpty().not()
        if (has.not()) {
            startMusicList()
        }
        return has
    }

    /**
     * Holds every set built by createAnimationSet, so that showLoadingPage and onDestroy can
     * cancel them all.
     */
    private val animationSets = arrayListOf<AnimationSet>()

    /**
     * Changes the icon only while the noise row is visible. hasMedia true shows the pause
     * drawable, and false shows the play drawable.
     */
    private fun updateNoiseIcon(binding: LayoutSleepAnalyzingBinding, hasMedia: Boolean) {
        if (binding.llNoise.visibility == View.VISIBLE) {
            val res = if (hasMedia) {R.drawable.svg_pause2} else {R.drawable.svg_play2}
            binding.ivNoisePlay.setImageResource(res)
        }
    }

    /**
     * Same rule as updateNoiseIcon, for the single-player row: playing shows the pause drawable.
     */
    private fun updatePlayerIcon(binding: LayoutSleepAnalyzingBinding, playing: Boolean) {
        if (binding.llPlayer.visibility == View.VISIBLE) {
            val res = if (playing) {R.drawable.svg_pause2} else {R.drawable.svg_play2}
            binding.ivPlay.setImageResource(res)
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED. The result is handled by SleepMonitorResultCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SleepMonitorResultCallback(this))

    /**
     * With no current sleep entity (id -1), shows the short-duration label followed by a zero
     * hour/minute time. Otherwise loadSleepActualTime fills the view from the IO dispatcher.
     */
    private fun setSleepActualTime(binding: LayoutSleepAnalyzingBinding) {
        if (isAnalyzing) {
            if (AppSettings.sleepCurEntityId == -1L) {
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                binding.tvSleepActualTime.text = context.getString(
                    R.string.App_Sleep_Short_Duration
                ) + getString(R.string.App_Time2, "0", "0")
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    loadSleepActualTime(binding)
                }
            }
        }
    }

    /**
     * Splits the milliseconds since sleepMonitorStartTime into whole hours and leftover minutes.
     * For example, 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour and (5,400,000 % 3,600,000) /
     * 60,000 = 30 minutes. Both numbers are then enlarged to 60 dp.
     */
    private fun updateDurationText(binding: LayoutSleepAnalyzingBinding) {
        if (isAnalyzing) {
            val hours: String
            val minute: String
            val timeSpanText = if (AppSettings.sleepCurEntityId == -1L) {
                hours = "0"
                minute = "0"
                getString(R.string.App_Time2, "0", "0")
            } else {
                val hourSpan = TimeUtils.currentTimeMillis() - AppSettings.sleepMonitorStartTime
                hours = (hourSpan / (60 * 60 * 1000)).toString()
                minute = ((hourSpan % (60 * 60 * 1000)) / (60 * 1000)).toString()
                getString(R.string.App_Time2, hours, minute)
            }
            binding.tvSleepTime.text = SpannableStringBuilder(timeSpanText).apply {
                // indexOf for hours and lastIndexOf for minutes keep the two spans apart when both
                // values are equal, such as 0 and 0, as long as App_Time2 places hours before
                // minutes.
                val hourSpan = timeSpanText.indexOf(hours)
                val minuteSpan = timeSpanText.lastIndexOf(minute)
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dpToPx(60).toInt()),
                    hourSpan,
                    hourSpan+hours.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dpToPx(60).toInt()),
                    minuteSpan,
                    minuteSpan+minute.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * Picks ivCollectNoise when any noise player exists, otherwise ivCollectNotnoise when the
     * player's c flag is false, otherwise no icon. With no icon, both views are hidden.
     */
    internal fun updateCollectView(binding: LayoutSleepAnalyzingBinding) {
        if (isAnalyzing) {
            val icon: ImageView? = if (MultiplePlayersManager.getPlayerCount() > 0) {
                binding.ivCollectNoise
            } else if (PlayerManager.player.c.not()){
                binding.ivCollectNotnoise
            } else {
                null
            }
            if (icon == null) {
                binding.ivCollectNoise.visibility = View.INVISIBLE
                binding.ivCollectNotnoise.visibility = View.INVISIBLE
            } else if (MultiplePlayersManager.getPlayerCount() <= 0 && PlayerManager.player.c){
                icon.visibility = View.INVISIBLE
            } else {
                icon.visibility = View.VISIBLE
                // isMusic is passed as true exactly when noise players exist. The same flag
                // selects which current item MyMusicRepository.findCurrentCollect looks up.
                val isMusic = MultiplePlayersManager.getPlayerCount() > 0
                var isFavor = false
                icon.setColorFilter(
                    if (MyMusicRepository.findCurrentCollect(isMusic) != null) {
                        isFavor = true
                        // Highlight color of a collected item
                        -16057
                    } else {
                        android.support.v4.media.c_2.getColor(R.color.sleep_t4)
                    }
                )
                // The click action receives a fresh BooleanRef seeded with the current favorite
                // state, together with isMusic and this activity, each time this view is
                // refreshed.
                icon.onClick(CollectViewClickAction(Ref.BooleanRef().also { it.element = isFavor }, isMusic, this))
            }
        }
    }

    /**
     * With RECORD_AUDIO granted, shows the volume line starting at 0 dB. Without it, shows a
     * prompt whose action part carries EnableRecordSpan.
     */
    private fun updatePermissionState(binding: LayoutSleepAnalyzingBinding) {
        if (isAnalyzing) {
            if (XXPermissions.isGranted(this@SleepMonitorActivity, "android.permission.RECORD_AUDIO")) {
                binding.tvCurrentVolume.visibility = View.VISIBLE
                binding.tvAudioPermission.visibility = View.GONE
                updateVolumeText(binding, 0)
            } else {
                binding.tvCurrentVolume.visibility = View.GONE
                binding.tvAudioPermission.visibility = View.VISIBLE
                if (isAnalyzing) {
                    val flagSpan = EnableRecordSpan(this)
                    val tipContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    val tip = tipContext.getString(R.string.App_Sleep22)
                    val actionContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    val action = actionContext.getString(R.string.App_Sleep23)
                    val spannableString = SpannableString("$tip $action")
                    // The span starts at tip.length, so it covers the separating space and the
                    // action text. The LinkMovementMethod set below is what delivers taps to that
                    // span.
                    spannableString.setSpan(flagSpan, tip.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvAudioPermission.text = spannableString
                    binding.tvAudioPermission.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Draws behind the status bar and the display cutout with a transparent status bar. The
     * navigation bar gets the sleep start color here, and onResume later switches it to
     * transparent and hidden.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.run {
            systemUiVisibility = systemUiVisibility or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
        EventReport.reportEventSimple("Sleep")
        // Removing the "SleepBack" count means handleBack and exitPage take the ad path again on
        // the first exit of this visit.
        AdControl.showCounts.remove("SleepBack")
        val pageOpenEvent = SleepPageOpenEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(pageOpenEvent, SleepPageOpenEvent::class.java.name)
        // The source is reported only when the extra is an OpenFrom. A missing extra or one of
        // another type is ignored.
        intent.getSerializableExtra("extra_key_from")
            ?.run { this as? OpenFrom }
            ?.let { openFrom -> 
                EventReport.reportEventPairs("RecordeSleep_Show",
                    "From" to openFrom.agentStr
                )
            }
        // The loading title depends on the time of day: a morning text, an afternoon text, or a
        // default text for every other hour.
        if (VastTrackingHelper.isMorning(TimeUtils.currentTimeMillis())) {
            layoutSleepLoadingBinding.tvTitle.text = resources.getString(R.string.App_Sleep_morning)
        } else if (VastTrackingHelper.isAfternoon(TimeUtils.currentTimeMillis())) {
            layoutSleepLoadingBinding.tvTitle.text = resources.getString(R.string.App_Sleep_afternoon)
        } else {
            layoutSleepLoadingBinding.tvTitle.text = resources.getString(R.string.App_Sleep_Content13)
        }
        // Observed only while RESUMED. Clearing isLoading makes exitPage use the "SleepExit"
        // placement. exitPage still returns without acting while monitoring continues.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepMonitorStopEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepMonitorStopEvent ->
            isLoading = false
            exitPage()
        }
        // The permission check below runs even when monitoring is already on, so the permission
        // screen can open over the analyzing page.
        if (SleepMonitorController.isMonitoring) {
            showAnalyzingPage()
        }
        if (XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO").not()) {
            permissionLauncher.launch(Intent(this, PermissionAudioSettingActivity::class.java))
        } else if (SleepMonitorController.isMonitoring.not()) {
            checkSleepTip()
        }
    }

    /**
     * The branch is chosen once per registration: single-player observers plus a lock callback
     * when no noise players exist, noise observers otherwise. The volume observer is added in both
     * cases.
     */
    internal fun addMusicObserve() {
        if (isMusicObserving.not()) {
            LogUtil.debug("MultiplePlayersManager==================${MultiplePlayersManager.getPlayerCount()}")
            // The branch is fixed by MultiplePlayersManager.getPlayerCount() at registration time. Only one
            // set of player observers is attached per resume.
            if (MultiplePlayersManager.getPlayerCount() <= 0) {
                // Replaces the player's lock callback for as long as this screen is resumed, and
                // onPause restores a MeditationLockChecker. checkLock returns true after handing
                // the runnable to UnlockHelper.showUnlock for a locked item. It returns false when
                // the item's lock is SKIP, its source is another type, or there is no current
                // music.
                PlayerManager.player.l = object : ILockCallback {
                    override fun checkLock(runnable: Runnable): Boolean {
                        val run: (String, LockType, OpenFrom, () -> Unit) -> Unit =
                            { type, lockType, openFrom, startPlay ->
                                UnlockHelper.showUnlock(this@SleepMonitorActivity, type, lockType, openFrom, runnable, startPlay)
                            }
                        val music = PlayerManager.getCurrentMusic()
                        when (val item = music?.source) {
                            is MusicData -> {
                                if (item.lock() != LockType.SKIP) {
                                    // For music items, the played id is recorded at once when
                                    // unlocked, or through the startPlay callback given to the
                                    // unlock flow when locked.
                                    run.invoke("Aids", item.lock(), OpenFrom.MusicList) {
                                        MusicRepository.addPlayedId(item.id)
                                    }
                                    return true
                                } else {
                                    MusicRepository.addPlayedId(item.id)
                                }
                            }
                            is ChapterEntity -> {
                                if (item.lock() != LockType.SKIP) {
                                    run.invoke("Story", item.lock(), OpenFrom.StoryDetails) {   }
                                    return true
                                }
                            }
                            is MeditationBarEntity -> {
                                if (item.lock() != LockType.SKIP) {
                                    run.invoke("Meditation", item.lock(), OpenFrom.Meditation) {
                                        
                                    }
                                    return true
                                }
                            }
                        }
                        return false
                    }
                }
                // A value of false from this LiveData means playing, which shows the pause icon.
                PlayerManager.getPauseResult().observe(
                    this@SleepMonitorActivity
                ) { paused ->
                    updatePlayerIcon(layoutSleepAnalyzingBinding, paused.not())
                }
                // When the player's c flag is false, the item is added to play history.
                // lastAlbumId is also updated unless u matches the meditation or story category
                // id. Any exception here, such as toInt on a non-numeric musicId, is swallowed so
                // that the two view updates after the try still run.
                PlayerManager.getPlayingMusicResult().observe(
                    this@SleepMonitorActivity
                ) { music ->
                    try {
                        if (PlayerManager.player.c.not()) {
                            MyMusicRepository.recordPlayToHistory()
                            if (music.u != MusicCategory.MEDITATION.id.toString() && music.u != MusicCategory.STORY.id.toString() ) {
                                PlayerManager.lastAlbumId = music.musicId?.toInt()
                            }
                        }
                    } catch (e: Exception) {}
                    updateMusicInfo(music)
                    updateCollectView(layoutSleepAnalyzingBinding)
                }
                // Shows the item name only when info is present and the c flag is false. Otherwise
                // it resets to the play icon and the default title.
                PlayerManager.getChangeMusicResult().observe(
                    this@SleepMonitorActivity
                ) { info: ChangeMusic<*, *, *>? ->
                    val binding = layoutSleepAnalyzingBinding
                    if (info != null && PlayerManager.player.c.not()) {
                        binding.tvMusicName.text = info.n
                    } else {
                        binding.ivPlay.setImageResource(R.drawable.svg_play2)
                        binding.tvMusicName.text = getString(R.string.App_Sleep_Content59)
                    }
                    updatePlayerView()
                }
            } else {
                // In noise mode, play-state, resume, noise-id and stop updates all refresh the
                // row. The noise icon also follows the pause state while analyzing.
                MultiplePlayersManager.getPlayStateLiveData().observe(
                    this@SleepMonitorActivity
                ) { paused ->
                    updatePlayerView()
                    if (isAnalyzing) {
                        updateNoiseIcon(layoutSleepAnalyzingBinding, paused.not())
                    }
                }
                val multipleController = MultiplePlayersManager.controller
                multipleController.uiObserver.resumeState.observe(
                    this@SleepMonitorActivity
                ) {
                    updatePlayerView()
                }
                MultiplePlayersManager.noiseIdEvent.observe(
                    this@SleepMonitorActivity
                ) {
                    updateCollectView(layoutSleepAnalyzingBinding)
                }
                multipleController.uiObserver.stopEvent.observe(
                    this@SleepMonitorActivity
                ) {
                    updatePlayerView()
                }
            }
            // Volume text is updated only while the analyzing page is active and the volume line
            // is shown, which is the case only with audio permission.
            SoundRecordManager.volumeLiveData.observe(
                this@SleepMonitorActivity
            ) {
                if (isAnalyzing && layoutSleepAnalyzingBinding.tvCurrentVolume.visibility == View.VISIBLE) {
                    updateVolumeText(layoutSleepAnalyzingBinding, it)
                }
            }
            isMusicObserving = true
        }
    }

    /**
     * If a "SleepBack" count already exists, quits directly. Otherwise it marks the voice line
     * closed and asks for an interstitial, then triggers the quit click from the callback's
     * setMuted override.
     */
    fun handleBack() {
        if (AdControl.showCounts["SleepBack"] != null) {
            layoutSleepAnalyzingBinding.tvQuitSleep.performClick()
        } else {
            if (isAnalyzing) {
                layoutSleepAnalyzingBinding.voicLine.setDrawClose(true)
            }
            AdControl.showInterIfAllowed(this, "SleepBack", object : NoOpAdCallback() {
                override fun setMuted(z: Boolean) {
                    layoutSleepAnalyzingBinding.tvQuitSleep.performClick()
                }
            })
        }
    }

    /**
     * Fades from alpha 0 to 1 while sliding up from one own-height below to the resting place,
     * over 1500 ms with interpolators not shared. Every set is recorded in animationSets before it
     * is returned.
     */
    fun createAnimationSet(): AnimationSet {
        val animationSet = AnimationSet(false)
        animationSet.duration = 1500;
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSets.add(animationSet)
        return animationSet
    }

    /**
     * Does nothing while monitoring continues. Otherwise it finishes, first through an
     * interstitial callback when no "SleepBack" count exists and the app is in the foreground. The
     * placement is "SleepExit" when isLoading is false, and "SleepBack" otherwise.
     */
    fun exitPage() {
        val isMonitoring = SleepMonitorController.isMonitoring
        if (isMonitoring) {
            return
        } else {
            val exitTime = TimeUtils.currentTimeMillis()
            val next: () -> Unit = {
                finish()
            }
            if (AdControl.showCounts["SleepBack"] == null &&
                ActivityStackManager.isForeground(true)
            ) {
                if (isAnalyzing) {
                    layoutSleepAnalyzingBinding.voicLine.setDrawClose(true)
                }
                AdControl.showInterIfAllowed(this, if (isLoading.not()) "SleepExit" else "SleepBack", object : NoOpAdCallback() {
                    override fun setMuted(z: Boolean) = next()
                })
            } else {
                next()
            }
        }
    }

    /**
     * Removes every observer that addMusicObserve may have registered, whichever branch it took,
     * and restores a MeditationLockChecker. Clearing the flag lets onResume register again.
     */
    override fun onPause() {
        super.onPause()
        PlayerManager.getPauseResult().removeObservers(this)
        PlayerManager.getPlayingMusicResult().removeObservers(this)
        val controller = PlayerManager.player
        PlayerManager.getChangeMusicResult().removeObservers(this)
        MultiplePlayersManager.getPlayStateLiveData().removeObservers(this)
        MultiplePlayersManager.controller.run {
            uiObserver.resumeState.removeObservers(this@SleepMonitorActivity)
            uiObserver.stopEvent.removeObservers(this@SleepMonitorActivity)
        }
        MultiplePlayersManager.noiseIdEvent.removeObservers(this)
        SoundRecordManager.volumeLiveData.removeObservers(this)
        controller.l = MeditationLockChecker()
        isMusicObserving = false
    }

    /**
     * Re-applies immersive flags and hides the navigation bar on each resume. When analyzing, it
     * re-attaches observers, refreshes the alarm text and permission state, and closes the screen
     * once monitoring has stopped while the analyzing page is visible.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.run {
            systemUiVisibility = systemUiVisibility or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        window.navigationBarColor = Color.TRANSPARENT
        actionBar?.hide()
        if (isAnalyzing) {
            addMusicObserve()
            layoutSleepAnalyzingBinding.tvAlarm.text = SleepHomeViewModel.formatTime(AppSettings.wakeupAlarm)
            updatePermissionState(layoutSleepAnalyzingBinding)
            if (!AppSettings.sleepMonitorRunning && layoutSleepAnalyzingBinding.root.visibility == View.VISIBLE) {
                finish()
            }
        }
    }

    /**
     * Request 100 is the tip screen opened by checkSleepTip. RESULT_OK continues to the loading
     * page, RESULT_CANCELED finishes, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingPage()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
    }

    /**
     * The system back button is routed to handleBack on the analyzing page and to exitPage
     * elsewhere, after recording "SystemReturn" as the exit source.
     */
    override fun onBackPressed() {
        exitSource = "SystemReturn"
        if (isAnalyzing) {
            handleBack()
        } else {
            exitPage()
        }
    }

    /**
     * Cancels and forgets every tracked animation set before the activity is destroyed.
     */
    override fun onDestroy() {
        animationSets.forEach { 
            it.cancel()
        }
        animationSets.clear()
        super.onDestroy()
    }

    /**
     * All three refreshes are delivered only while RESUMED, and each acts only when the analyzing
     * page exists.
     */
    override fun createObserver() {
        super.createObserver()

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepClassifySavedEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepClassifySavedEvent ->
            if (isAnalyzing) {
                setSleepActualTime(layoutSleepAnalyzingBinding)
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            TimeRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: TimeRefreshEvent ->
            if (isAnalyzing) {
                updateDurationText(layoutSleepAnalyzingBinding)
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CollectChangedEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: CollectChangedEvent ->
            if (isAnalyzing) {
                updateCollectView(layoutSleepAnalyzingBinding)
            }
        }
    }

    /**
     * Assigns mViewBind, which the stub-backed lazy bindings depend on.
     */
    override fun getLayoutView(): View {
            mViewBind = ActivitySleepMonitorBinding.inflate(layoutInflater)
            return mViewBind.root
        }

    /**
     * A null music item or an empty name leaves the current title and cover unchanged. Otherwise
     * the name is set and the cover is loaded by Glide into the image view.
     */
    internal fun updateMusicInfo(music: ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>?) {
        val binding = layoutSleepAnalyzingBinding
        if (music != null && music.n.isNullOrEmpty().not()) {
            binding
                .tvMusicName
                .text = music.n
            Glide.with(binding.ivMusicCover)
                .load(music.img)
                .into(binding.ivMusicCover)
        }
    }

    /**
     * Shows the noise row when any noise player exists, and the single-player row otherwise. The
     * Lottie animation plays only while the noise mix is active.
     */
    fun updatePlayerView() {
        val binding = layoutSleepAnalyzingBinding
        if (MultiplePlayersManager.getPlayerCount() > 0) {
            binding.llPlayer.visibility = View.GONE
            binding.llNoise.visibility = View.VISIBLE
            if (MultiplePlayersManager.isActive()) {
                binding.viewLottie.run {
                    playAnimation()
                }
            } else {
                binding.viewLottie.run {
                    pauseAnimation()
                }
            }
            binding.tvNoiseName.text = MultiplePlayersManager.getPlayingName()
        } else {
            binding.llPlayer.visibility = View.VISIBLE
            binding.llNoise.visibility = View.GONE
        }
    }

    /**
     * Builds "<label> Ndb" and colors everything from the end of the label. For example, vol 42
     * gives "<label> 42db" with " 42db" in color c6. The same value is pushed to the voice line
     * view.
     */
    private fun updateVolumeText(binding: LayoutSleepAnalyzingBinding, vol: Int) {
        if (isAnalyzing.not()) {
            return
        }
        val flagSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.c6))
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        val volumeLabel = context.getString(R.string.App_Sleep20)
        val spannableString = SpannableString("$volumeLabel ${vol}db")
        spannableString.setSpan(flagSpan, volumeLabel.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCurrentVolume.text = spannableString
        binding.voicLine.setVolume(vol)
    }

    /**
     * Reading layoutSleepAnalyzingBinding here inflates the analyzing stub on first use and sets
     * isAnalyzing. The player view and music info are synced from the current LiveData value
     * before observers attach.
     */
    fun showAnalyzingPage() {
        layoutSleepLoadingBinding.root.visibility = View.GONE
        layoutSleepAnalyzingBinding.root.let { 
            it.visibility = View.VISIBLE
        }
        isLoading = true
        updatePlayerView()
        updateMusicInfo(PlayerManager.getPlayingMusicResult().value)
        addMusicObserve()
    }

    /**
     * Stores the current time in MMKV, then cancels and clears any earlier animation sets so that
     * only the two new ones remain tracked.
     */
    fun showLoadingPage() {
        EventReport.reportEventSimple("RecordeSleep_Loading_Show")
        val usedTime = TimeUtils.currentTimeMillis()
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("key_used_sleep_monitor", usedTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        layoutSleepLoadingBinding.root.visibility = View.VISIBLE
        layoutSleepLoadingBinding.root.requestLayout()
        isLoading = true

        animationSets.also { list ->
            list.forEach { set ->
                set.cancel()
            }
            list.clear()
        }

        layoutSleepLoadingBinding.run {
            tvTitle.apply {
                val animationSet = createAnimationSet()
                animationSet.start()
                animation = animationSet
            }
            tvContent.apply {
                val animationSet = createAnimationSet()
                animationSet.start()
                animationSet.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                    // The content animation's end is the point where the loading page hands over
                    // to startRecordAfterDelay.
                    override fun onAnimationEnd(animation: Animation?) {
                        // Launched in lifecycleScope so the switch to the analyzing page and the
                        // record start do not run once the activity's scope is cancelled.
                        lifecycleScope.launch {
                            startRecordAfterDelay()
                        }
                    }
                    override fun onAnimationStart(animation: Animation?) {

                    }
                })
                animation = animationSet
            }
        }
    }

    /**
     * Its callers here are analyzing-page controls, so the binding read inside the coroutine is
     * already inflated at that point.
     */
    fun startMusicList() {
        lifecycleScope.launch {
            // After a 300 ms delay, the destination is chosen by whether the noise row is visible
            // at that moment. Runs on lifecycleScope.
            delay(300)
            if (layoutSleepAnalyzingBinding.llNoise.visibility == View.VISIBLE) {
                AidsActivity.AidsLauncher.start(
                    this@SleepMonitorActivity as Context,
                    OpenFrom.WhiteNoise
                )
            } else {
                AidsActivity.AidsLauncher.start(
                    this@SleepMonitorActivity as Context,
                    OpenFrom.MusicList
                )
            }
        }
    }

    /**
     * A zero start time, or a stored "never_show_sleep_tip" flag, goes straight to the loading
     * page. Otherwise the tip screen opens for request 100, which onActivityResult handles.
     */
    internal fun checkSleepTip() {
        if (AppSettings.sleepMonitorStartTime == 0L) {
            showLoadingPage()
            return
        }
        MmkvStore.getBoolean("never_show_sleep_tip", false).let {
            if (it) {
                showLoadingPage()
            } else {
                startActivityForResult(Intent(this, SleepTipActivity::class.java), 100)
            }
        }
    }

    companion object {
        /**
         * Finishes any existing instance first, so a fresh one opens with the OpenFrom extra that
         * initView reports.
         */
        fun start(activity: Context, openFrom: OpenFrom) {
            ActivityStackManager.finishActivity(SleepMonitorActivity::class.java)
            activity.startActivity(
                Intent(activity, SleepMonitorActivity::class.java).apply {
                    putExtra("extra_key_from", openFrom)
                    LogUtil.debugWithTag("=SleepMonitorActivity=3", "FloLog")
                }
            )
        }
    }
}
