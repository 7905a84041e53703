/*
 * Plays a mix of looping noise tracks together, with one MediaPlayer per file path kept in
 * MultipleMediaPlayersHelper.players, and runs a sleep countdown that can end the mix.
 * playWhiteNoises is the entry point. On a coroutine it checks which tracks are already on disk
 * and downloads the missing ones. Then, on the main thread, it hands them to setPlayEntities,
 * which builds and prepares the players and asks the controller for audio focus. playEntities, the
 * player map and the countdown fields are shared mutable state, touched from the application
 * scope, the main thread and the Timer thread. pauseAll keeps the players; stopAll releases them.
 */
package com.health.luna.player.multiple

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.IBinder
import androidx.camera.camera2.interop.d_2
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.model.NoisePlayEntity
import com.health.luna.player.PlayerManager
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.repository.NoiseRepository
import com.health.luna.ui.dialog.MusicTimerType
import com.health.luna.utils.LogUtil
import com.kunminx.player.helper.MediaPlayerHelper
import app.event.TimerChangedEvent
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import app.activity.ActivityStackManager
import app.breathe.BreatheSoundPaths
import scope.ApplicationScope
import app.settings2.AppSettings

object MultiplePlayersManager {
    /**
     * The noises in the current mix. setPlayEntities appends to it, and pauseAll and stopAll clear
     * it, so a restart pauses first to replace the mix instead of adding to it.
     */
    val playEntities = ArrayList<NoisePlayEntity>()
    val controller = MultiplePlayerController()
    val playingEntitiesLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Carries the id of a noise that removeWhiteNoise took out, including the last one, which
     * stops the whole mix.
     */
    val noiseIdEvent: MutableLiveData<Int> = MutableLiveData()
    var timer: Timer? = null
    val playDoneEvent = MutableLiveData<Unit>()
    val timerRemainingLiveData: MutableLiveData<Long> = MutableLiveData()
    val clearEvent: MutableLiveData<Unit> = MutableLiveData()
    /** Posted after a saved noise mix is deleted, so the play bars redraw. */
    val resetEvent: MutableLiveData<Unit?> = MutableLiveData()
    /**
     * The value -1 means the countdown end is derived from AppSettings.musicTimerStartTime plus
     * the chosen minutes. Any other value is a frozen remaining time, which startTimer lowers by
     * 1000 on each tick.
     */
    private var timerRemainingMillis = -1L
    /**
     * Holds noise ids as strings, or "mix__" followed by durationMinute for a mix, while their
     * download is running.
     */
    val downloadingKeys: LinkedHashSet<String> = LinkedHashSet()
    /**
     * These flows have no replay, so a value emitted while nothing collects is lost. playIdFlow
     * marks a download start, playStateFlow a download result as (success, id), and stopIdFlow the
     * moment tracks reach the players.
     */
    private val playIdFlow = MutableSharedFlow<Int>()
    val playIdLiveFlow = playIdFlow.asSharedFlow()
    private val playStateFlow = MutableSharedFlow<Pair<Boolean, Int>>()
    val playStateLiveFlow = playStateFlow.asSharedFlow()
    private val stopIdFlow = MutableSharedFlow<Int>()
    val stopIdLiveFlow = stopIdFlow.asSharedFlow()

    /**
     * pendingStartTime and loopEnabled are only overwritten while unset or on a restart, and
     * stopAll puts both back.
     */
    var pendingStartTime = -1L
    var playStartTime = -1L
    var loopEnabled = false

    /**
     * Jobs launched by playWhiteNoises, split by their restart flag. A restart cancels the jobs in
     * both lists, and each job removes itself when it finishes.
     */
    private val restartJobs = mutableListOf<Job>()
    private val playJobs = mutableListOf<Job>()

    init {
        ApplicationScope.launch {
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // Reset the remaining time and restart the countdown on each event
            core.observeWithoutLifecycle(TimerChangedEvent::class.java.name, false) { _: TimerChangedEvent ->
                timerRemainingMillis = -1L
                startTimer()
            }
        }
        val context = CustomApp.getContextWrapper()
        // stopAll calls this listener with false when the mix ends.
        controller.playbackListener = d_2(context, 20)
        controller.audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Both callbacks are empty, so binding with this connection changes nothing here.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {

        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * Runs on the main thread. On the first add to an empty mix, it installs the prepare listener,
     * starts the countdown and halts the single-track player, so only the noises hold audio.
     */
    fun setPlayEntities(entities: List<NoisePlayEntity>) {
        if (playEntities.isEmpty()) {
            // Players start once prepared (stopAll drops this listener).
            MultipleMediaPlayersHelper.callback = PrepareStateListener(controller)
            startTimer()
            // Stop the single music player before the noises start
            if (PlayerManager.isPlaying() || PlayerManager.player.c) {
                PlayerManager.lastAlbumId = null
                PlayerManager.meditationCategory = null
                val controller = PlayerManager.player
                controller.c = true
                MediaPlayerHelper.c().v.a.stop()
                MediaPlayerHelper.c().v.a.reset()
                controller.p.abandonAudioFocus(controller.q)
                if (controller.a.b == null) {
                    controller.d()
                }
                controller.g.postValue(controller.o)
                controller.d = true
                controller.l(-1, true)
                MediaPlayerHelper.c().x = 1000
                MediaPlayerHelper.B.w = null
                controller.k?.a(false)
            }
            // Posting null tells album observers that no album is playing.
            PlayerManager.playingAlbumLiveData.postValue(null)
        }

        playEntities.addAll(entities)

        // Covers every entity in the mix, including those added by earlier calls; paths that
        // already have a player are skipped below.
        val playPathList = ArrayList<String>().apply {
            addAll(playEntities.map {
                it.pathOrUrl
            })
        }

        if (playPathList.isNotEmpty()) {
            for (path in playPathList) {
                // Only paths with a supported audio format get a player
                var supported = false
                for (format in MultipleMediaPlayersHelper.supportedFormats) {
                    // The extension check is case-insensitive: "Rain.MP3" matches a lowercase
                    // "mp3" entry.
                    if (path.lowercase(Locale.getDefault()).endsWith(format)) {
                        supported = true
                    }
                }
                val players = MultipleMediaPlayersHelper.players
                if (!supported) {
                    MultipleMediaPlayersHelper.callBack(
                        MultipleMediaPlayersHelper.CallBackState.FORMATE_NOT_SURPORT,
                        players
                    )
                    continue
                }
                // A path that already has a player keeps it, so adding a noise twice never creates
                // a second player.
                if (players.containsKey(path)) {
                    continue
                }
                try {
                    val player = MediaPlayer()
                    player.setOnCompletionListener(MultipleMediaPlayersHelper)
                    player.setOnErrorListener(MultipleMediaPlayersHelper)
                    player.setOnInfoListener(MultipleMediaPlayersHelper)
                    player.setOnPreparedListener(MultipleMediaPlayersHelper)
                    player.setOnSeekCompleteListener(MultipleMediaPlayersHelper)
                    player.setOnBufferingUpdateListener(MultipleMediaPlayersHelper)
                    player.setDataSource(path)
                    // prepareAsync returns at once, and the players start from the prepared
                    // callback. Looping makes each track repeat until it is paused or released.
                    player.prepareAsync()
                    player.isLooping = true
                    val volume = MultipleMediaPlayersHelper.volume
                    player.setVolume(volume, volume)
                    players[path] = MultipleMediaPlayersHelper.PlayerHolder(player)
                } catch (e: Exception) {
                    MultipleMediaPlayersHelper.callBack(
                        MultipleMediaPlayersHelper.CallBackState.ERROR,
                        players
                    )
                }
            }
            // Runs once after the loop, even if some paths were skipped or failed.
            controller.requestAudioFocusAndPlay()
        }
    }

    /**
     * Clears the mix list but keeps the prepared players. getPlayerCount stays above 0, so a later
     * playWhiteNoises treats the mix as continuing.
     */
    fun pauseAll() {
        MyMusicRepository.saveNoisePlayHistory()
        playEntities.clear()
        controller.isPaused = true
        controller.isEnded = false
        MultipleMediaPlayersHelper.pausePlayers()
        playStartTime = -1L
    }

    /**
     * Ends the mix for good: it saves history, releases every player, drops audio focus, tells the
     * UI, and puts the countdown and start fields back.
     */
    fun stopAll() {
        MyMusicRepository.saveNoisePlayHistory()
        playEntities.clear()
        controller.isEnded = true
        MultipleMediaPlayersHelper.pausePlayers()
        // A stopped mix keeps no players (a player count above 0 reads as a mix in use)
        MultipleMediaPlayersHelper.players.run { values.forEach { it.player.release() }; clear() }
        // audioManager is set in init, so it is present here.
        controller.audioManager!!.abandonAudioFocus(controller.focusListener)
        controller.uiObserver.stopEvent.postValue(Unit)
        controller.isIdle = true
        MultipleMediaPlayersHelper.callback = null
        controller.playbackListener?.a(false)
        timer?.cancel()
        playStartTime = -1L
        pendingStartTime = -1L
        loopEnabled = false
    }

    /**
     * Order does not matter for a match. A saved mix with ids [1, 3] matches playing ids [3, 1],
     * because the sizes are equal and each saved id is among those playing. Without a match, the
     * generic title string is returned.
     */
    fun getPlayingName(): String {
        val noiseList = NoiseRepository.mixesCache.loadCacheList()
        // A mix matches when it holds exactly the noises that are playing
        noiseList.forEachIndexed { index, mix ->
            if ((mix.list.size == playEntities.size && mix.list.all { noise ->
                    playEntities.any { played ->
                        played.id == noise.id
                    }
                })) {
                return NoiseRepository.mixesCache.loadCacheList()[index].name ?: ""
            }
        }
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        return context.getString(R.string.App_Music2)
    }

    /**
     * Joins a display name for each noise, localized by the service language and falling back to
     * name. For example, "Rain,Wind,", with the trailing comma removed, gives "Rain,Wind".
     */
    fun getPlayingNames(): String {
        val names = StringBuilder()
        playEntities.forEach {
            if (it.nameMap.isNullOrEmpty()) {
                names.append(it.name).append(",")
            } else {
                names.append(it.nameMap[LocaleUtils.getServiceLanguage()] ?: it.name).append(",")
            }
        }
        return if (names.isNotEmpty()) {
            if (names.lastIndexOf(",") == names.length - 1) names.deleteCharAt(names.length - 1)
            names.toString()
        } else {
            ""
        }
    }

    fun isActive(): Boolean {
        return MultiplePlayerController.isAnyPlaying()
    }

    /**
     * Freezes the remaining time before pausing, so the next startTimer goes on from where it
     * stopped instead of from musicTimerStartTime.
     */
    fun stopPlayback() {
        initTimerRemaining()
        controller.pause()
        timer?.cancel()
    }

    /** True while the noises are paused. */
    fun getPlayStateLiveData(): MutableLiveData<Boolean> {
        return controller.uiObserver.pausedState
    }

    /** The headset key paused the noises: the countdown keeps its remaining time, as in stopPlayback. */
    fun notifyPaused() {
        initTimerRemaining()
        timer?.cancel()
    }

    /** The headset key resumed the noises: the countdown goes on, as in startNoise. */
    fun notifyResumed() {
        startTimer()
    }

    /**
     * startTimer cancels any running timer first, so the repeated call still leaves only one
     * ticking timer.
     */
    fun startNoise() {
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Noise)
        controller.play()
        startTimer()
        startTimer()
    }

    fun getPlayerCount(): Int {
        return MultipleMediaPlayersHelper.players.size
    }

    /**
     * The call callback receives 0 when downloads begin, 1 when a download ends (success or
     * failure), and 2 once the tracks are handed to the players. When durationMinute is given, it
     * replaces the first noise id in the emitted values and the downloading key.
     */
    fun playWhiteNoises(
        entities: ArrayList<NoisePlayEntity>, restart: Boolean = false,
        self: Boolean = false,
        startTime: Long = -1,
        durationMinute: Int? = null,
        call: ((Int) -> Unit)? = null) {

        //是新播放
        if (restart) {
            restartJobs.forEach { it.cancel() }
            restartJobs.clear()
            playJobs.forEach {
                it.cancel()
            }
            playJobs.clear()
        }
        var job = ApplicationScope.launch {
            // With no players, this is a new mix: if a countdown type is chosen, its start is
            // reset to now and the frozen value cleared.
            if (getPlayerCount() == 0) {
                if (MusicTimerType.valueOf(AppSettings.noiseTimerType) != MusicTimerType.CANCEL || isActive()) {
                    timerRemainingMillis = -1L
                    AppSettings.musicTimerStartTime = System.currentTimeMillis()
                }
            }
            // Without a restart, a call whose first noise is already in the mix does nothing.
            if (!restart) {
                entities.first().let { first ->
                    if (playEntities.any { first.id == it.id }) {
                        return@launch
                    }
                }
            }

            val downloadList = arrayListOf<NoisePlayEntity>()
            // One blank url aborts the whole call before any download or playback.
            entities.forEach { entity ->
                val url = entity.url
                if (url.isNullOrBlank()) {
                    LogUtil.debugWithTag("url 不能为空", "MultiplePlayersManager")
                    return@launch
                }
                File(BreatheSoundPaths.getFolderPath("noise"), entity.fileName).let {
                    // A file counts as present only when it exists and is non-empty. Otherwise it
                    // is marked -1 and queued for download.
                    if (it.exists() && it.length() > 0) {
                        entity.downloadStatus = 0
                    } else {
                        entity.downloadStatus = -1
                        downloadList.add(entity)
                    }
                }
            }
            if (downloadList.isEmpty()) {
                if (pendingStartTime == -1L || restart) {
                    pendingStartTime = startTime
                }
                if (!loopEnabled || restart) {
                    loopEnabled = self
                }
                // Pausing and adding both run on the main thread, where setPlayEntities and the
                // LiveData updates belong.
                withContext(Dispatchers.Main) {
                    if (restart) {
                        pauseAll()
                    }
                    setPlayEntities(entities)
                    call?.invoke(2)
                }
                stopIdFlow.emit(durationMinute ?: entities.first().id)
                playDoneEvent.postValue(null)
            } else {
                // Marks the ids as downloading before the download starts, so the UI can show
                // progress and removeDownloadingId has keys to clear.
                withContext(Dispatchers.Main) {
                    call?.invoke(0)
                    if (durationMinute != null) {
                        playIdFlow.emit(durationMinute)
                        downloadingKeys.add("mix__$durationMinute")
                    } else {
                        playIdFlow.emit(downloadList.first().id)
                        downloadList.forEach {
                            downloadingKeys.add(it.id.toString())
                        }
                    }
                }

                val removeDownloadingId = {
                    if (durationMinute == null) {
                        downloadList.forEach {
                            downloadingKeys.remove(it.id.toString())
                        }
                    } else {
                        downloadingKeys.remove("mix__$durationMinute")
                    }
                }

                //下载完成之后播放
                try {
                    // The result handler clears the downloading keys, then finishes on the main
                    // thread with the same steps as the local-file branch.
                    NoiseDownload.multipleDownLoad(downloadList.toTypedArray()) { result, _ ->
                        removeDownloadingId()
                        launch(Dispatchers.Main) {
                            // A job cancelled by a later restart reports failure and plays
                            // nothing, so it cannot override the newer request.
                            if (!isActive) {
                                ApplicationScope.launch {
                                    removeDownloadingId()
                                    playStateFlow.emit(Pair(false, durationMinute ?: downloadList.first().id))
                                }
                                return@launch
                            }
                            // A result of -1 shows a toast and reports failure, and the mix is
                            // left unchanged.
                            if (result == -1) {
                                ToastUtils.showShort(R.string.App_AddFree_2)
                                call?.invoke(1)
                                playStateFlow.emit(Pair(false, durationMinute ?: downloadList.first().id))
                                return@launch
                            }
                            if (pendingStartTime == -1L || restart) {
                                pendingStartTime = startTime
                            }
                            if (!loopEnabled || restart) {
                                loopEnabled = self
                            }
                            if (restart) {
                                pauseAll()
                            }
                            call?.invoke(1)
                            playStateFlow.emit(Pair(true, durationMinute ?: downloadList.first().id))
                            setPlayEntities(entities)
                            call?.invoke(2)
                            stopIdFlow.emit(durationMinute ?: entities.first().id)
                            playDoneEvent.value = null
                        }
                    }
                } catch (e: CancellationException) {
                    ApplicationScope.launch {
                        removeDownloadingId()
                        playStateFlow.emit(Pair(false, durationMinute ?: downloadList.first().id))
                    }
                }
            }

            // Drop this job from its list once it has finished
            if (restart) {
                restartJobs.firstOrNull { coroutineContext.job == it }?.let {
                    restartJobs.remove(it)
                }
            } else {
                playJobs.firstOrNull { coroutineContext.job == it }?.let {
                    playJobs.remove(it)
                }
            }
        }
        // Kept so a later restart can cancel this request.
        if (restart) {
            restartJobs.add(job)
        } else {
            playJobs.add(job)
        }
    }

    /**
     * Removing the last noise stops everything through stopAll. Otherwise only that noise's player
     * is stopped, released and removed from the map.
     */
    fun removeWhiteNoise(id: Int) {
        ApplicationScope.launch {
            if (getPlayerCount() == 0) return@launch
            if (playEntities.size == 1) {
                timer?.cancel()
                stopAll()
                noiseIdEvent.postValue(id)
                return@launch
            }

            // The loop returns right after removing the match, so the list is not iterated further
            // after the change.
            playEntities.forEach { noise ->
                if (noise.id == id) {
                    val path = noise.pathOrUrl
                    val players = MultipleMediaPlayersHelper.players
                    for (entry in players.entries) {
                        if (entry.key != path) {
                            continue
                        }
                        if (entry.value.isActive()) {
                            try {
                                entry.value.player.stop()
                                entry.value.player.reset()
                            } catch (e: Exception) {
                                // ignored, the player is released below
                            }
                        }
                        entry.value.player.release()
                        players.remove(entry.key)
                        break
                    }
                    playEntities.remove(noise)
                    noiseIdEvent.postValue(id)
                    return@launch
                }
            }
        }
    }

    /**
     * Freezes the countdown as a remaining duration. For example, with MIN30 started at T and now
     * at T+10 min, it stores 1,200,000 ms. It only computes while the value is -1, so pausing
     * twice keeps the first value.
     */
    fun initTimerRemaining() {
        val type = MusicTimerType.valueOf(AppSettings.noiseTimerType)
        if (type == MusicTimerType.CANCEL) {
            timerRemainingMillis = -1L
            return
        }
        var minute: Long = 0
        when (type) {
            MusicTimerType.MIN15 -> {
                minute = 15
            }
            MusicTimerType.MIN30 -> {
                minute = 30
            }
            MusicTimerType.MIN60 -> {
                minute = 60
            }

            else -> {
            }
        }
        val time = System.currentTimeMillis()
        if (timerRemainingMillis == -1L) {
            timerRemainingMillis = minute * 60 * 1000 + AppSettings.musicTimerStartTime - time
        }
    }

    /**
     * Ticks every second: publishes the remaining time and stops all players once the timer has run out.
     */
    fun startTimer() {
        // Cancelling first keeps a single Timer alive. With no timer type chosen and nothing
        // playing, none is started.
        timer?.cancel()
        val timerType = MusicTimerType.valueOf(AppSettings.noiseTimerType)
        if (timerType == MusicTimerType.CANCEL && !isActive()) return

        // The task runs at once and then every 1000 ms on the Timer's own thread.
        timer = Timer(false)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // With no timer type chosen, each tick returns without doing anything, and the
                // timer keeps running.
                when (timerType) {
                    MusicTimerType.MIN15 -> 15
                    MusicTimerType.MIN30 -> 30
                    MusicTimerType.MIN60 -> 60
                    else -> return
                }.let { startTimerMin ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // The end time is either absolute (start plus the chosen minutes) or now plus
                    // the frozen remainder. For example, with a remainder of 1,200,000, left is
                    // 1,200,000 on this tick and the remainder becomes 1,199,000.
                    val endTime = timerRemainingMillis.let { if (it == -1L) startTimerMin * 60000 + AppSettings.musicTimerStartTime else it + currentTimeMillis }
                    // A clock earlier than the stored start also counts as expired.
                    if (currentTimeMillis >= AppSettings.musicTimerStartTime && currentTimeMillis < endTime) {
                        val remaining = timerRemainingMillis
                        if (remaining != -1L) {
                            timerRemainingMillis = remaining - 1000L
                        }
                        val left = endTime - currentTimeMillis
                        timerRemainingLiveData.postValue(if (left >= 0L) left else 0L)
                    } else {
                        // On expiry it cancels the timer, stops the mix on the main thread, clears
                        // the frozen value, cancels the notification with id 9000 and posts 0.
                        timer?.cancel()
                        ApplicationScope.launch(Dispatchers.Main) {
                            stopAll()
                        }
                        timerRemainingMillis = -1L
                        NotificationManagerCompat.from(Utils.getApp()).cancel(9000)
                        timerRemainingLiveData.postValue(0L)
                    }
                }
            }
        }, 0, 1000)
    }

}
